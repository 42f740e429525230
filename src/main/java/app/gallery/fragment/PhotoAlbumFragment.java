/*
 * Hosts the photo album grid. onCreateView inflates the layout, may show a banner depending on
 * AppConfig, and connects a three-column grid to a PhotoAlbumAdapter. It then replaces the static
 * handler with one backed by AlbumLoadHandler. The public view fields are set before the handler
 * is replaced, so any message that handler delivers finds them filled in. onResume sends a
 * visibility hint, so the adapter is refreshed whenever the fragment comes back.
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

import app.gallery.album.PhotoAlbumAdapter;
import app.ads.AdManager;
import app.ads.AppConfig;

/**
 * Shows photo albums in a three-column grid. Load results arrive through the static handler and
 * are handled by AlbumLoadHandler.
 */
public class PhotoAlbumFragment extends Fragment {
    public PhotoAlbumAdapter adapter;
    public AnimatedRecyclerView recyclerView;
    public Activity activity;
    public RelativeLayout progressLayout;
    public RelativeLayout noItemLayout;

    /**
     * Static and overwritten on each onCreateView, so only the fragment instance whose view was
     * created most recently receives messages.
     */
    public static Handler handler;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {

            // The adapter is null until onCreateView has run, so a hint that arrives earlier is
            // skipped.
            if (adapter != null) {

                adapter.notifyDataSetChanged();
            }

        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Assumes the host context is an Activity; the grid layout manager built in onCreateView
        // uses this field.
        this.activity = (Activity) context;
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, MenuInflater inflater) {
        // Clearing first removes items added by the activity or by other fragments, so only this
        // fragment's menu is shown.
        menu.clear();
        inflater.inflate(R.menu.photoalbum_fragment_menu, menu);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fargment_photo_layout, container, false);

        String adsEnabled = AppConfig.adsEnabled;
        String adsType = AppConfig.adsType;
        // Ads are shown only when the flag is "1". The type then picks showBanner for "1" or
        // showBannerAlt for "2"; any other type shows no banner.
        if (adsEnabled.equals("1")) {

            AdManager adManager = new AdManager();

            if (adsType.equals("1")) {

                adManager.showBanner(getActivity(), view, R.id.banner_container, R.id.ad_view_container, R.id.admobad, R.id.startappbannerlayout);

            } else if (adsType.equals("2")) {

                adManager.showBannerAlt(getActivity(), view, R.id.banner_container, R.id.ad_view_container, R.id.admobad, R.id.startappbannerlayout);
            }
        }

        // Without this call, the options menu callbacks in this class are not invoked.
        setHasOptionsMenu(true);

        progressLayout = view.findViewById(R.id.progressLayout);
        noItemLayout = view.findViewById(R.id.noItemFoundLayout);
        recyclerView = view.findViewById(R.id.recyclerviewer);
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        adapter = new PhotoAlbumAdapter(getActivity());
        recyclerView.setAdapter(adapter);

        // Assigned last, after every field the callback may read has been set.
        handler = new Handler(new AlbumLoadHandler(this));

        return view;
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        // Hides the sort item that the menu resource brings in.
        menu.findItem(R.id.ic_sort).setVisible(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forces a refresh on every resume, whatever hints the pager has sent.
        setUserVisibleHint(true);
    }
}
