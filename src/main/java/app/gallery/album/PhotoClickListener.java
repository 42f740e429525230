/*
 * Handles a tap on one media tile. In selection mode it toggles that item. Otherwise it passes the
 * adapter's list and the tapped index to SlideShowActivity through static fields and opens it,
 * possibly behind an interstitial ad.
 */
package app.gallery.album;

import android.content.Intent;
import android.view.View;

import com.ralvolia.dengeplay.gallery.activitys.SlideShowActivity;

import app.ads.AdManager;
import app.ads.AppConfig;

public class PhotoClickListener implements View.OnClickListener {
    public final PhotoListAdapter photoAdapter;
    public final PhotoListAdapter.PhotoViewHolder holder;
    public final int position;

    public PhotoClickListener(PhotoListAdapter photoAdapter, PhotoListAdapter.PhotoViewHolder holder, int position) {
        this.photoAdapter = photoAdapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The tag holds the position stored by onBindViewHolder and serves as the slideshow start
        // index, while toggling uses the position given to the constructor.
        int tappedPosition = (int) v.getTag();
        if (photoAdapter.selectionMode) {
            photoAdapter.toggleSelection(holder, position);
        } else {
            // The slideshow receives the adapter's own list reference.
            SlideShowActivity.mediaList = photoAdapter.photos;
            SlideShowActivity.currentPosition = tappedPosition;
            Intent slideshowIntent = new Intent(photoAdapter.activity, SlideShowActivity.class);

            slideshowIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            String slideShowAdEnabled = AppConfig.slideShowAdEnabled;
            String slideShowAdType = AppConfig.slideShowAdType;
            // Uses the same string check as the folder screen. When enabled is "1", type "1" or
            // "2" picks the AdManager method; in every other case the slideshow starts directly.
            if (slideShowAdEnabled.equals("1")) {
                AdManager adManager = new AdManager();
                if (slideShowAdType.equals("1")) {
                    adManager.showInterstitial(photoAdapter.activity, slideshowIntent);
                }else if(slideShowAdType.equals("2")){
                    adManager.showInterstitialAlt(photoAdapter.activity, slideshowIntent);
                }else{
                    photoAdapter.activity.startActivity(slideshowIntent);
                }

            } else {
                photoAdapter.activity.startActivity(slideshowIntent);
            }
        }
    }
}
