package app.status.fragments;

import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;

import com.ralvolia.dengeplay.R;

import app.statussaver.adapter.ImageStatusAdapter;
import app.statussaver.model.StatusItem;

import java.io.File;
import java.util.ArrayList;

/**
 * Image tab: lists the status images WhatsApp keeps in its hidden status folder. The Videos and
 * Saved tabs extend it with their own folder, types and adapter.
 */
public class ImageStatusFragment extends Fragment {
    public RecyclerView recyclerView;
    public RecyclerView.Adapter adapter;
    public final ArrayList<StatusItem> items = new ArrayList<>();

    /** WhatsApp's own status folder, read by the Image and Videos tabs. */
    public static File statusFolder() {
        return new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_status, container, false);
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        adapter = createAdapter();
        recyclerView.setAdapter(adapter);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The folder is read when the tab starts, and again when it is shown.
        reload();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // So that files saved meanwhile (e.g. from the neighbouring tab) show up.
        if (isVisibleToUser && adapter != null) reload();
    }

    public void reload() {
        items.clear();
        addItems();
        adapter.notifyDataSetChanged();
    }

    public RecyclerView.Adapter createAdapter() {
        return new ImageStatusAdapter(getActivity(), items);
    }

    public void addItems() {
        addFiles(statusFolder(), ".jpg", 0);
    }

    /**
     * Adds the files in folder whose names end with extension. A missing folder adds nothing.
     */
    public void addFiles(File folder, String extension, int type) {
        File[] files = folder.listFiles();
        if (files == null) return;
        for (File file : files) {
            String name = file.getName();
            if (file.isFile() && name.endsWith(extension)) {
                StatusItem item = new StatusItem();
                item.path = file.getAbsolutePath();
                // Without the extension: the adapters add it back to find the saved copy.
                item.fileName = name.substring(0, name.length() - extension.length());
                item.type = type;
                items.add(item);
            }
        }
    }
}
