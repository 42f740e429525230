/*
 * Shows a dialog that browses external storage as a flat list of files and folders, starting at
 * the storage root. listDirectory reads one folder, writes its path into the static pathLabel and
 * returns FileEntry items that fill the static directoryAdapter. Tapping the path label or the
 * reply icon lists the parent of the shown path and refills that adapter in place. The text of
 * pathLabel is the only record of the current folder, so onCreateView must bind it before the
 * first listing. On dismiss the fragment notifies the player through playerCallback, cast to
 * VideoPlayActivity.
 */
package com.ralvolia.dengeplay.UI.activities.videos;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.fragment.app.DialogFragment;

import app.video.player.FileEntry;
import app.video.player.FileListAdapter;
import app.video.player.ReplyClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SubtiteDialogFragment extends DialogFragment implements View.OnClickListener {

    @BindView(com.ralvolia.dengeplay.R.id.iv_reply)
    public ImageView ivReply;

    @BindView(com.ralvolia.dengeplay.R.id.rv_directory_path)
    public RecyclerView rvDirectory;

    /**
     * Static, so it is shared by every instance; listDirectory writes to it and onClick reads the
     * current folder back from it, so it must be assigned before either runs.
     */
    public static TextView pathLabel;

    /**
     * onClick swaps this adapter's items in place, so the RecyclerView keeps the same adapter
     * while the user moves up through folders.
     */
    public static FileListAdapter directoryAdapter;

    /**
     * onDismiss casts this to VideoPlayActivity, so it must hold that activity by the time the
     * dialog closes.
     */
    public static PlayerCallback playerCallback;

    public interface PlayerCallback
    {

    }

    /**
     * Lists only the direct children, in whatever order listFiles gives, without sorting. If the
     * path is not a readable folder, listFiles returns null and the result is empty, yet the label
     * still shows the path.
     */
    public static List<FileEntry> listDirectory(String path) {
        List<FileEntry> entries = new ArrayList();
        File[] files = new File(path).listFiles();
        pathLabel.setText(path);
        if (files != null) {
            for (File file : files) {
                // Entries with an empty name are dropped; every other folder and file is kept.
                if (file != null && file.getName() != null && !file.getName().isEmpty()) {
                    if (file.isDirectory()) {
                        addFileEntry(entries, file);
                    } else {
                        // files are listed whatever their extension
                        addFileEntry(entries, file);
                    }
                }
            }
        }
        return entries;
    }

    /**
     * Example: "movie.en.srt" gives "srt", while "readme" and ".hidden" give "" because there is
     * no dot, or the only dot is at index 0. A trailing dot, as in "clip.", also gives "".
     */
    public static String getFileExtension(String url) {
        if (url.lastIndexOf(".") == -1 || url.lastIndexOf(".") == 0) {
            return "";
        }
        return url.substring(url.lastIndexOf(".") + 1);
    }

    /**
     * Copies the name, full path and directory flag so the adapter needs no File objects.
     */
    public static void addFileEntry(List<FileEntry> entries, File file) {
        FileEntry entry = new FileEntry();
        entry.name = file.getName();
        entry.path = file.getPath();
        entry.isDirectory = file.isDirectory();
        entries.add(entry);
    }
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(com.ralvolia.dengeplay.R.layout.subtitle_dialog_view,container);
        ButterKnife.bind(this,view);

        pathLabel = view.findViewById(com.ralvolia.dengeplay.R.id.tv_root_path);
        // Sets the label to the root before listing; listDirectory then writes the same path
        // again.
        pathLabel.setText(Environment.getExternalStorageDirectory().toString());

        directoryAdapter = new FileListAdapter(listDirectory(Environment.getExternalStorageDirectory().toString()));
        rvDirectory.setLayoutManager(new LinearLayoutManager(getContext()));
        rvDirectory.setAdapter(directoryAdapter);

        pathLabel.setOnClickListener(this);
        ivReply.setOnClickListener(new ReplyClickListener(this));
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case com.ralvolia.dengeplay.R.id.iv_reply:
            case com.ralvolia.dengeplay.R.id.tv_root_path:
                // At the storage root, with case ignored, nothing happens, so this path never goes
                // above the root. Example: label "/storage/emulated/0/Movies" lists
                // "/storage/emulated/0".
                if (pathLabel.getText() == null || Environment.getExternalStorageDirectory().toString().equalsIgnoreCase(pathLabel.getText().toString())) {
                } else {
                    List<FileEntry> entries = listDirectory(new File(pathLabel.getText().toString()).getParentFile().getPath());
                    // Clearing before addAll replaces the old folder's rows rather than appending
                    // to them.
                    directoryAdapter.items.clear();
                    directoryAdapter.items.addAll(entries);
                    directoryAdapter.notifyDataSetChanged();
                    return;
                }
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        ((VideoPlayActivity)playerCallback).onDialogDismissed();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Rect rect = new Rect();
        ((Activity) getContext()).getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
    }
}
