/*
 * Hosts the video list. It inflates the list layout, builds a VideoAdapter on the row layout
 * tab_child, and attaches it to a single-column grid. Once the view exists, it registers itself as
 * the host VideoListingActivity's listFragment and calls refreshListing.
 */
package app.videolist.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;

import com.ralvolia.dengeplay.AllVideoActictivity.activity.VideoListingActivity;
import com.ralvolia.dengeplay.R;

import app.video.folders.VideoAdapter;

public class VideoListFragment extends Fragment {
    public View rootView;
    public RecyclerView recyclerView;
    public VideoAdapter videoAdapter;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.tab_videolist, container, false);
        videoAdapter = new VideoAdapter(
                getActivity(), R.layout.tab_child);
        recyclerView = this.rootView.
                findViewById(R.id.ListView);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(),1));
        recyclerView.setAdapter(videoAdapter);

        return rootView.getRootView();
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    /**
     * The host must be a VideoListingActivity, because any other activity makes these casts throw
     * ClassCastException.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        ((VideoListingActivity)getActivity()).listFragment = this;
        ((VideoListingActivity)getActivity()).refreshListing();

    }
}
