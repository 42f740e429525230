/*
 * RecyclerView adapter that lists video folders: each row shows the last segment of a path from
 * folderPaths and the size of that path's list in videosByFolder, and a tap goes to a
 * FolderClickListener for that position. Rows whose position is a multiple of four are built as
 * AdViewHolder, which loads a native ad once when the holder is created; binding then only shows
 * or hides the ad container by type. folderPaths and videosByFolder must both be set before the
 * list is laid out.
 */
package app.video.folders;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdManager;
import app.ads.AppConfig;
import app.videolist.model.FolderInfo;

import com.ralvolia.dengeplay.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FolderAdapter extends RecyclerView.Adapter {

    public static FolderInfo videoCache;
    /**
     * Every path in folderPaths needs a key here, since binding calls size() on the looked-up
     * list.
     */
    public HashMap<String, List<String>> videosByFolder;
    public ArrayList<String> folderPaths;
    public List<String> selectedPaths = new ArrayList<String>();
    public Activity activity;

    public FolderAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // Both types inflate the same layout; type 1 differs only in using AdViewHolder.
        if (viewType == 1) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.tab_folderlist_parent, parent, false);
            viewHolder = new AdViewHolder(v);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tab_folderlist_parent, parent, false);
            viewHolder = new FolderViewHolder(view);
        }
        return viewHolder;
    }

    // every fourth row also carries an ad
    @Override
    public int getItemViewType(int position) {
        // Position 0 counts, so rows 0, 4 and 8 get type 1 and rows 1 to 3 get type 2.
        if (position % 4 == 0) return 1;
        return 2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds for both types because AdViewHolder extends FolderViewHolder.
        final FolderViewHolder folderViewHolder = (FolderViewHolder) holder;

        if (getItemViewType(position) == 1) {
            folderViewHolder.adContainer.setVisibility(View.VISIBLE);
        } else {
            folderViewHolder.adContainer.setVisibility(View.GONE);
        }


        String folderPath = folderPaths.get(position);
        int videoCount = videosByFolder.get(folderPaths.get(position)).size();
        // Takes the text after the last slash: "/sdcard/Movies" gives "Movies", and a path with no
        // slash gives lastIndexOf -1 and stays whole.
        String name = folderPath.substring(folderPath.lastIndexOf("/") + 1);
        folderViewHolder.videoCount.setText(Integer.toString(videoCount));
        folderViewHolder.title.setText(name);

        folderViewHolder.folderItem.setOnClickListener(new FolderClickListener(this, position));

    }


    @Override
    public int getItemCount() {
        return folderPaths.size();
    }


    public class FolderViewHolder extends RecyclerView.ViewHolder {
        public TextView videoCount, title;
        public LinearLayout folderItem, adContainer;

        public FolderViewHolder(View v) {
            super(v);
            title = v.findViewById(R.id.parent_txt);
            videoCount = v.findViewById(R.id.videocount);
            folderItem = v.findViewById(R.id.folderitenvi);
            adContainer = v.findViewById(R.id.cardad);

        }
    }

    public class AdViewHolder extends FolderViewHolder {

        public AdViewHolder(View v) {
            super(v);
            String folderAdsActive = AppConfig.folderAdsEnabled;
            String folderAdType = AppConfig.folderNativeAdType;

            // Ads load only when the flag is "1"; type "1" calls showNative, "2" calls
            // showNativeAlt, and any other type loads nothing.
            if (folderAdsActive.equals("1")) {

                AdManager adManager = new AdManager();

                if (folderAdType.equals("1")) {
                    adManager.showNative(activity, v, R.id.fbnativead_container, R.id.admobnativead_container, R.id.startappnative);
                } else if (folderAdType.equals("2")) {
                    adManager.showNativeAlt(activity, v, R.id.fbnativead_container, R.id.admobnativead_container, R.id.startappnative);
                }

            }

        }
    }


}
