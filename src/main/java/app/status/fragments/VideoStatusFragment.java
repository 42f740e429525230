package app.status.fragments;

import androidx.recyclerview.widget.RecyclerView;

import app.statussaver.adapter.VideoStatusAdapter;

/**
 * Videos tab: lists the status videos from WhatsApp's status folder; a row opens the video viewer.
 */
public class VideoStatusFragment extends ImageStatusFragment {
    @Override
    public RecyclerView.Adapter createAdapter() {
        return new VideoStatusAdapter(getActivity(), items);
    }

    @Override
    public void addItems() {
        addFiles(statusFolder(), ".mp4", 1);
    }
}
