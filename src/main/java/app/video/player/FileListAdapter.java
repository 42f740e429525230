/*
 * Adapter over a mutable list of directory entries that lets the user browse folders and pick a
 * subtitle file. Binding sets the name and icon. A tap on a folder replaces the list's contents
 * with that folder's listing. A tap on a file passes its path, with its format, to the player
 * activity held by the dialog fragment.
 */
package app.video.player;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvolia.dengeplay.R;
import com.ralvolia.dengeplay.UI.activities.videos.CaptionsView;
import com.ralvolia.dengeplay.UI.activities.videos.DirectoryViewHolder;
import com.ralvolia.dengeplay.UI.activities.videos.SubtiteDialogFragment;
import com.ralvolia.dengeplay.UI.activities.videos.VideoPlayActivity;

import java.util.List;

/**
 * Rows of the subtitle file dialog. A folder opens in place; an .srt or .vtt file goes to the
 * player, other files do nothing.
 */
public class FileListAdapter extends RecyclerView.Adapter<DirectoryViewHolder> {
    /**
     * The constructor keeps the caller's list itself, so a folder tap, which clears and refills
     * this same instance, changes the caller's list too.
     */
    public List<FileEntry> items;

    public FileListAdapter(List<FileEntry> items) {
        this.items = items;
    }

    @Override
    public DirectoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new DirectoryViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.subtitle_directory_item, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(DirectoryViewHolder holder, int i) {
        // Final so the click listener below sees the entry bound at this position, even after the
        // row is rebound.
        final FileEntry entry = items.get(i);
        holder.tvDirName.setText(entry.name);
        holder.ivFolder.setImageResource(entry.isDirectory ? R.drawable.ic_folder : R.drawable.ic_subtitle_file);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (entry.isDirectory) {
                    List<FileEntry> entries = SubtiteDialogFragment.listDirectory(entry.path);
                    // The list is refilled in place and followed by a full refresh, because every
                    // row changes when a new folder opens.
                    items.clear();
                    items.addAll(entries);
                    notifyDataSetChanged();
                    return;
                }
                // Lower-casing first lets "A.SRT" match like "a.srt"; only srt and vtt get a
                // format, and any other extension does nothing.
                String extension = SubtiteDialogFragment.getFileExtension(entry.path).toLowerCase();
                if (extension.equals("srt")) {
                    ((VideoPlayActivity) SubtiteDialogFragment.playerCallback).loadSubtitleFile(entry.path, CaptionsView.SubtitleFormat.SUBRIP);
                } else if (extension.equals("vtt")) {
                    ((VideoPlayActivity) SubtiteDialogFragment.playerCallback).loadSubtitleFile(entry.path, CaptionsView.SubtitleFormat.WEBVTT);
                }
            }
        });
    }
}
