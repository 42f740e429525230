/*
 * Shows one folder's photos from the static photos list, which is filled before this screen opens
 * and which onCreate and onResume both read. onCreate may show a banner ad, titles the toolbar
 * with the folder of the first photo, gives the list to the adapter and sorts it by date. onResume
 * refreshes the adapter, or closes the screen once the list is null or empty. The back key may go
 * through an ad before closing, depending on AppConfig flags.
 */
package com.ralvolia.dengeplay.gallery.activitys;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;

import com.ralvolia.dengeplay.R;
import com.mlsdev.animatedrv.AnimatedRecyclerView;

import app.ads.AdManager;
import app.ads.AppConfig;
import app.gallery.album.MediaDateComparator;
import app.gallery.album.PhotoListAdapter;
import photo.cleanup.PhotoItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class InnerPhotoAlubActivity extends AppCompatActivity {
    /**
     * Static list shared with the rest of the app. It must be assigned before this activity
     * starts, because the title, the adapter and the close check all read it.
     */
    public static ArrayList<PhotoItem> photos;
    public AnimatedRecyclerView recyclerView;
    public PhotoListAdapter adapter;
    public Toolbar toolbar;
    public static RelativeLayout noItemLayout;

    @Override
    public void onBackPressed() {
        AdManager adManager = new AdManager();
        String adsOn = AppConfig.innerAlbumAdsOn;
        String adType = AppConfig.innerAlbumBackAdType;
        // Ads run only when innerAlbumAdsOn is "1". Type "1" leads to backWithAd and type "2" to
        // backWithAlternateAd, and this method does not call finish on those paths. Example: flag
        // "1" with type "3" finishes at once.
        if (adsOn.equals("1")){
            if(adType.equals("1")){
                adManager.backWithAd(this);
            }
            else  if(adType.equals("2")){
                adManager.backWithAlternateAd(this);
            }else
                finish();
        }else
            finish();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inner_photo_alub);
        String adsOn = AppConfig.innerAlbumAdsOn;
        String bannerType = AppConfig.innerAlbumBannerType;
        // A banner is shown only for flag "1" with banner type "1" or "2". Any other type leaves
        // the containers unused.
        if (adsOn.equals("1")){
            AdManager adManager = new AdManager();
            if(bannerType.equals("1")){
                adManager.showBanner(this, getWindow().getDecorView().findViewById(android.R.id.content)
                        , R.id.banner_container, R.id.ad_view_container, R.id.admobad, R.id.startappbannerlayout);
            }
            else  if(bannerType.equals("2")){
                adManager.showBannerAlt(this, getWindow().getDecorView().findViewById(android.R.id.content)
                        , R.id.banner_container, R.id.ad_view_container, R.id.admobad, R.id.startappbannerlayout);
            }
        }

        toolbar = findViewById(R.id.toolbar);
        TextView title = toolbar.findViewById(R.id.titleToolbar);
        if(photos!=null&&photos.size()>0){
            // The title is the parent folder's name. Example: "/sdcard/DCIM/Camera/a.jpg" gives
            // parent "/sdcard/DCIM/Camera" and title "Camera". If the list is empty, the layout's
            // title stays.
            File file=new File(photos.get(0).path);
            file=new File(file.getParent());
            title.setText(file.getName());
        }
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.mi_ic_previous));
        getSupportActionBar().setHomeButtonEnabled(true);
        noItemLayout=findViewById(R.id.noItemFoundLayout);
        recyclerView = findViewById(R.id.recycler_view);
        adapter = new PhotoListAdapter(this);
        recyclerView.setAdapter(adapter);
        if(photos!=null&&photos.size()>0){
            // The adapter gets the same list object, so the in-place sort below also reorders what
            // the adapter shows.
            adapter.photos = photos;
            try {
                Collections.sort(photos, new MediaDateComparator(adapter));
            } catch (Exception e) {
                // keep the unsorted order if sorting fails
            }
        }
        // notify the adapter that its data set changed
        adapter.mObservable.notifyChanged();
        // The layout animation runs on the list's next layout pass.
        recyclerView.scheduleLayoutAnimation();
    }



    @Override

    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case android.R.id.home:
                // The home arrow finishes directly and skips the ad logic of onBackPressed.
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so a null or empty list closes the screen as
        // soon as it opens.
        if(photos!=null&&photos.size()>0){
            if(adapter!=null){
                adapter.mObservable.notifyChanged();
            }
        }else{
            finish();
        }


    }

}
