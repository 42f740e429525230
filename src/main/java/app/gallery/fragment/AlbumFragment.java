/*
 * Shows the device's media folders as a scrollable list with a fast scroller, optional banner ads
 * and a sort dialog. Creating the view starts PhotoAlbumService with action "Allphotos" and
 * publishes the static refreshHandler, whose AlbumDataHandler applies a folder map sent to it as a
 * what-100 message. refreshAlbums drops folders whose item list is empty and rebuilds the
 * adapter's sorted names. It runs when the page becomes visible, and once on resume when
 * needsRefresh is set. The sort menu opens a dialog whose listeners share one-element arrays for
 * the chosen filter and order, which are saved on apply.
 */
package app.gallery.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;

import com.ralvolia.dengeplay.R;
import com.ralvolia.dengeplay.gallery.services.PhotoAlbumService;
import com.futuremind.recyclerviewfastscroll.FastScroller;

import app.ads.AdManager;
import app.ads.AppConfig;
import app.gallery.album.FolderListAdapter;
import photo.cleanup.PhotoItem;
import common.util.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class AlbumFragment extends Fragment {
    public Activity activity;
    public RecyclerView recyclerView;
    public FolderListAdapter adapter;
    public FastScroller fastScroller;
    public RelativeLayout noItemLayout;
    public RelativeLayout progressLayout;

    /**
     * Maps folder name to that folder's items. AlbumDataHandler sets it from each what-100 message
     * while an adapter exists, even when the payload is null or empty.
     */
    public HashMap<String, ArrayList<PhotoItem>> albumMap = null;
    /**
     * Static, so each onCreateView replaces it with a handler bound to the newest fragment
     * instance.
     */
    public static Handler refreshHandler;
    /**
     * Requests one pruning pass on the next call of onResume, which clears it.
     */
    public static boolean needsRefresh;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            refreshAlbums();
            if (this.adapter != null) {
                this.adapter.mObservable.notifyChanged();
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must be an Activity. It is used later for the layout manager, the
        // service start and the sort dialog.
        activity = (Activity) context;
    }

    /**
     * Removal goes through iterator.remove because removing from the map directly inside the loop
     * would throw ConcurrentModificationException. Nothing happens for a null or empty map.
     * Example: {A:[x], B:[]} becomes {A:[x]}, and folderNames becomes ["A"].
     */
    public void refreshAlbums() {
        if (albumMap != null && albumMap.size() > 0) {
            Iterator<Map.Entry<String, ArrayList<PhotoItem>>> iterator = albumMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, ArrayList<PhotoItem>> entry = iterator.next();
                if (entry.getValue().size() <= 0) {
                    iterator.remove();
                }
            }
            if (adapter != null) {
                // The row names follow the pruned map, as after a folder delete.
                adapter.folderNames = albumMap.keySet().toArray(new String[albumMap.size()]);
                adapter.sortFolders();
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first keeps items already in the menu from showing next to this fragment's
        // menu.
        menu.clear();
        inflater.inflate(R.menu.photoalbum_fragment_menu, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fargment_photoalbum_layout, container, false);
        String adsShowHide = AppConfig.adsShowHide;
        String adsType = AppConfig.adsType;
        // Ads appear only when adsShowHide is "1". adsType "1" and "2" pick one of two banner
        // methods, and any other value shows no banner.
        if (adsShowHide.equals("1")) {
            AdManager adManager = new AdManager();
            if (adsType.equals("1")) {
                adManager.showBanner(
                        getActivity(),
                        view,
                        R.id.banner_container,
                        R.id.ad_view_container,
                        R.id.admobad, R.id.startappbannerlayout
                );
            } else if (adsType.equals("2")) {
                adManager.showBannerAlt(
                        getActivity(),
                        view,
                        R.id.banner_container,
                        R.id.ad_view_container,
                        R.id.admobad, R.id.startappbannerlayout
                );
            }
        }
        // Without this call the fragment's onCreateOptionsMenu and onPrepareOptionsMenu are not
        // invoked.
        setHasOptionsMenu(true);
        new Handler(new ScanDoneHandler(this));

        progressLayout = view
                .findViewById(R.id.progressLayout);
        noItemLayout = view
                .findViewById(R.id.noItemFoundLayout);

        recyclerView = view
                .findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        fastScroller = view
                .findViewById(R.id.fastscroll);

        adapter = new FolderListAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        fastScroller.setRecyclerView(recyclerView);

        // Set only after the layouts and the adapter exist, because AlbumDataHandler dereferences
        // progressLayout, adapter and noItemLayout.
        refreshHandler = new Handler(new AlbumDataHandler(this));

        // On Android O and later the service starts through startForegroundService, which obliges
        // it to call startForeground soon after. Earlier versions use plain startService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            activity.startForegroundService(
                    new Intent(activity, PhotoAlbumService.class).putExtra("action", "Allphotos"));
        } else {
            activity.startService(
                    new Intent(activity, PhotoAlbumService.class).putExtra("action", "Allphotos"));
        }


        return view;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        try {
            // If the inflated menu has no ic_sort item, findItem returns null, and the resulting
            // exception is caught and printed.
            MenuItem sort = menu.findItem(R.id.ic_sort);
            sort.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    final Dialog sortDialog = new Dialog(activity);
                    sortDialog.setContentView(R.layout.dialog_sorting);

                    // One-element arrays let the listener objects and the apply handler share and
                    // update the same chosen value.
                    final String[] selectedFilter = new String[1];
                    // "Filter" and "Asc" are the same keys that FilterApplyListener writes.
                    selectedFilter[0] = AppUtils.getPreference(activity, "Filter", "Name");
                    final String[] selectedSort = new String[1];
                    selectedSort[0] = AppUtils.getPreference(activity, "Asc", "Ascending");

                    RadioGroup radioFilterGroup = sortDialog.findViewById(R.id.rgFilter);
                    RadioButton radioName = sortDialog.findViewById(R.id.rbName);
                    RadioButton radioNoMedia = sortDialog.findViewById(R.id.rbNoMedia);
                    RadioGroup radioSortGroup = sortDialog.findViewById(R.id.rgSort);
                    RadioButton radioAsc = sortDialog.findViewById(R.id.rbAsc);
                    RadioButton radioDesc = sortDialog.findViewById(R.id.rbDesc);
                    TextView tvSelect = sortDialog.findViewById(R.id.tvSelect);

                    // These preset checks are overridden right below. Any saved filter other than
                    // exactly "Name" selects NoMedia, and any saved order other than exactly
                    // "Ascending" selects descending.
                    radioNoMedia.setChecked(true);
                    radioAsc.setChecked(true);

                    if (selectedFilter[0].equals("Name")) {
                        radioName.setChecked(true);
                    } else {
                        radioNoMedia.setChecked(true);
                    }

                    if (selectedSort[0].equals("Ascending")) {
                        radioAsc.setChecked(true);
                    } else {
                        radioDesc.setChecked(true);
                    }

                    // Listeners are attached only after the initial checks, so setting those
                    // checks cannot overwrite the loaded values.
                    radioFilterGroup.setOnCheckedChangeListener(new FilterChangeListener(AlbumFragment.this, selectedFilter));

                    radioSortGroup.setOnCheckedChangeListener(new SortChangeListener(AlbumFragment.this, selectedSort));

                    tvSelect.setOnClickListener(new FilterApplyListener(AlbumFragment.this, selectedFilter, selectedSort, sortDialog));

                    sortDialog.show();
                    // Returning false leaves the click unconsumed, so normal menu dispatch such as
                    // onOptionsItemSelected still follows.
                    return false;
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }


    }

    @Override
    public void onResume() {
        this.mCalled = true;
        if (needsRefresh) {
            needsRefresh = false;
            refreshAlbums();
        }
        // Re-sorts and redraws on every resume, even when no pruning pass ran.
        if (adapter != null) {
            adapter.sortFolders();
            if (adapter != null) {
                adapter.mObservable.notifyChanged();
            }
        }
    }

}
