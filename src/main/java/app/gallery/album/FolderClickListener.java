/*
 * Handles a tap on one folder tile. In selection mode it toggles that folder. Otherwise it
 * publishes the folder's items through static fields and opens the album screen, possibly behind
 * an interstitial ad.
 */
package app.gallery.album;

import android.content.Intent;
import android.view.View;

import com.ralvolia.dengeplay.gallery.activitys.InnerPhotoAlubActivity;
import com.ralvolia.dengeplay.gallery.activitys.SlideShowActivity;

import app.ads.AdManager;
import app.ads.AppConfig;

public class FolderClickListener implements View.OnClickListener {
    public final FolderListAdapter folderAdapter;
    public final FolderListAdapter.FolderViewHolder holder;
    public final int position;
    public final String folderName;

    public FolderClickListener(FolderListAdapter folderAdapter, FolderListAdapter.FolderViewHolder holder, int position, String folderName) {
        this.folderAdapter = folderAdapter;
        this.holder = holder;
        this.position = position;
        this.folderName = folderName;
    }

    @Override
    public void onClick(View view) {
        if (folderAdapter.selectionMode) {
            folderAdapter.toggleSelection(holder, position);
        } else {
            // The next screens read their data from these static fields, so the fields must be set
            // before the intent is started.
            InnerPhotoAlubActivity.photos = FolderListAdapter.albumMap.get(folderName);
            SlideShowActivity.mediaList = VideoAlbumAdapter.videos;
            SlideShowActivity.currentPosition = position;
            Intent intent = new Intent(folderAdapter.activity, InnerPhotoAlubActivity.class);
            String albumAdEnabled = AppConfig.albumAdEnabled;
            String albumAdType = AppConfig.albumAdType;
            // The ad flags are compared as strings. When enabled is "1", type "1" or "2" goes to
            // the matching AdManager method, while a type such as "3" starts the activity
            // directly. Any other enabled value also starts it directly.
            if(albumAdEnabled.equals("1")){
                AdManager adManager = new AdManager();
                if(albumAdType.equals("1")){
                    adManager.showInterstitial(folderAdapter.activity, intent);
                }else if(albumAdType.equals("2")){
                    adManager.showInterstitialAlt(folderAdapter.activity, intent);
                }else{
                    folderAdapter.activity.startActivity(intent);
                }

            }else{
                folderAdapter.activity.startActivity(intent);
            }


        }
    }
}
