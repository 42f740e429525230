/*
 * Handles a tap on a folder row: it takes that folder's video paths from the adapter, stores them
 * as the adapter's selectedPaths and sends them under "key" to SubListingActivity. AppConfig
 * decides whether the intent goes to an AdManager interstitial call or is started straight away.
 */
package app.video.folders;

import android.content.Intent;
import android.view.View;

import app.ads.AdManager;
import app.ads.AppConfig;

import com.ralvolia.dengeplay.AllVideoActictivity.SubListingActivity;

import java.util.ArrayList;

public class FolderClickListener implements View.OnClickListener {
    public final FolderAdapter adapter;
    public final int position;

    public FolderClickListener(FolderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        Intent i = new Intent(adapter.activity, SubListingActivity.class);
        adapter.selectedPaths = adapter.videosByFolder.get(adapter.folderPaths.get(position));
        // The cast requires the stored list to be an ArrayList, otherwise a ClassCastException is
        // thrown.
        i.putExtra("key", (ArrayList<String>) adapter.selectedPaths);

        // open the folder, with an ad first if the ad settings ask for one
        String folderAdsActive = AppConfig.folderAdsEnabled;
        String folderAdType = AppConfig.folderClickAdType;
        // Type values other than "1" and "2" still open the folder, just without an ad.
        if (folderAdsActive.equals("1")) {
            AdManager adManager = new AdManager();

            if (folderAdType.equals("1")) {
                adManager.showInterstitial(adapter.activity, i);
            } else if (folderAdType.equals("2")) {
                adManager.showInterstitialAlt(adapter.activity, i);
            } else {
                adapter.activity.startActivity(i);
            }

        } else {
            adapter.activity.startActivity(i);
        }

    }
}
