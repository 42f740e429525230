/*
 * Hosts the video album grid in the same way as the photo fragment, but uses video-specific ad
 * flags, VideoAlbumAdapter and MediaLoadCallback. A load message through the static handler hides
 * the progress layout. It then either puts the result list into the adapter's static list and
 * animates the grid, or shows the no-items layout. The view fields are public because
 * MediaLoadCallback writes to them, so they must be set before the handler is created.
 */
package app.gallery.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.ralvolia.dengeplay.R;
import com.mlsdev.animatedrv.AnimatedRecyclerView;

import app.gallery.album.VideoAlbumAdapter;
import app.ads.AdManager;
import app.ads.AppConfig;

public class VideoAlbumFragment extends Fragment {
    public VideoAlbumAdapter adapter;
    public AnimatedRecyclerView recyclerView;
    public Activity activity;
    public RelativeLayout progressLayout;
    public RelativeLayout noItemLayout;
    /**
     * Static, so a loader can post here without holding the fragment; each onCreateView replaces
     * it with one bound to the newest instance.
     */
    public static Handler handler;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {

            // Null until onCreateView runs, so hints that arrive before the view exists are
            // ignored.
            if (adapter != null) {

                adapter.notifyDataSetChanged();
            }

        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = (Activity) context;
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, MenuInflater inflater) {
        menu.clear();
        // Uses the photo album menu resource; the sort item it contains is hidden later in
        // onPrepareOptionsMenu.
        inflater.inflate(R.menu.photoalbum_fragment_menu, menu);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fargment_video_layout, container, false);

        String videoAdsEnabled = AppConfig.videoAdsEnabled;
        String videoAdsType = AppConfig.videoAdsType;
        // Banner only when videoAdsEnabled is "1"; type "1" calls showBanner, "2" calls
        // showBannerAlt, and any other value shows nothing.
        if (videoAdsEnabled.equals("1")) {
            AdManager adManager = new AdManager();

            if (videoAdsType.equals("1")) {

                adManager.showBanner(getActivity(), view, R.id.banner_container,
                        R.id.ad_view_container, R.id.admobad,
                        R.id.startappbannerlayout);

            } else if (videoAdsType.equals("2")) {

                adManager.showBannerAlt(getActivity(), view, R.id.banner_container,
                        R.id.ad_view_container, R.id.admobad,
                        R.id.startappbannerlayout);
            }
        }

        // Needed so the fragment's onCreateOptionsMenu and onPrepareOptionsMenu are called.
        setHasOptionsMenu(true);

        progressLayout = view.findViewById(R.id.progressLayout);
        noItemLayout = view.findViewById(R.id.noItemFoundLayout);
        recyclerView = view.findViewById(R.id.recyclerviewer);
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));

        adapter = new VideoAlbumAdapter(getActivity());
        recyclerView.setAdapter(adapter);

        // Created after progressLayout, noItemLayout, recyclerView and adapter are set, because
        // MediaLoadCallback uses all four of them.
        handler = new Handler(new MediaLoadCallback(this));
        return view;
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        menu.findItem(R.id.ic_sort).setVisible(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the adapter on every resume, so data changed while the fragment was away is
        // redrawn.
        setUserVisibleHint(true);
    }
}
