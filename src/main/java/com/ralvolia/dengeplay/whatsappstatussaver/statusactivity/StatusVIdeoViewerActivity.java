/*
 * Shows one status video with a media controller and offers three actions. Save copies the file,
 * under its own name, into a fixed folder on external storage. Share opens a chooser for any app,
 * and Repost opens one limited to WhatsApp. Ad settings read from AppConfig decide whether a
 * banner appears and whether going back shows an ad first.
 */
package com.ralvolia.dengeplay.whatsappstatussaver.statusactivity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.core.content.FileProvider;

import androidx.appcompat.app.AppCompatActivity;

import com.ralvolia.dengeplay.R;

import app.ads.AdManager;
import app.ads.AppConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;

/**
 * Plays one local video from the intent (extra "video") and offers saving, sharing and reposting
 * it to WhatsApp, like StatusImageViewerActivity does for images. "atype" "0" (a file that is
 * already local, e.g. from the gallery) hides the download button.
 */
public class StatusVIdeoViewerActivity extends AppCompatActivity {
    public VideoView videoView;

    public ImageButton imgBtnDownload;

    public LinearLayout btnDownload, btnShare, btnRePost;

    public String mediaType = "";
    public String videoPath = "";
    /**
     * The package given to shareFile by the repost button.
     */
    public String whatsAppPackage = "com.whatsapp";
    public String saveDirectory = "";

    public void shareFile(String mimeType, String path, String packageName) {
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(path));
        } else {
            uri = Uri.fromFile(new File(path));
        }

        Intent intentShareFile = new Intent(Intent.ACTION_SEND);
        intentShareFile.setType(mimeType);
        intentShareFile.putExtra(Intent.EXTRA_STREAM, uri);
        // A package (repost) restricts the chooser to targets inside it.
        if (packageName != null) intentShareFile.setPackage(packageName);
        // Only the stream is shared; the type is hard-coded as "video/mp4" by both callers.
        startActivity(Intent.createChooser(intentShareFile, "Share via"));
    }

    @Override
    public void onBackPressed() {
        AdManager adManager = new AdManager();
        String adEnabled = AppConfig.statusViewerAdEnabled;
        String adType = AppConfig.statusViewerBackAdType;

        // The same back settings as the image viewer.
        if (adEnabled.equals("1") && adType.equals("1")) {
            // Back type "1" uses backWithAd and "2" uses backWithAlternateAd. Ads off, or any
            // other type, finishes without an ad.
            adManager.backWithAd(StatusVIdeoViewerActivity.this);
        } else if (adEnabled.equals("1") && adType.equals("2")) {
            adManager.backWithAlternateAd(StatusVIdeoViewerActivity.this);
        } else {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_status_video);

        // The same banner settings as the image viewer.
        if (AppConfig.statusViewerAdEnabled.equals("1")) {
            AdManager adManager = new AdManager();
            // Only banner types "1" and "2" show a banner; any other value leaves the containers
            // empty.
            if (AppConfig.statusViewerBannerType.equals("1")) {
                adManager.showBanner(StatusVIdeoViewerActivity.this, getWindow().getDecorView().findViewById(android.R.id.content), R.id.banner_container, R.id.ad_view_container, R.id.admobad, R.id.startappbannerlayout);
            } else if (AppConfig.statusViewerBannerType.equals("2")) {
                adManager.showBannerAlt(StatusVIdeoViewerActivity.this, getWindow().getDecorView().findViewById(android.R.id.content), R.id.banner_container, R.id.ad_view_container, R.id.admobad, R.id.startappbannerlayout);
            }
        }

        videoPath = getIntent().getStringExtra("video");
        mediaType = getIntent().getStringExtra("atype");
        videoView = findViewById(R.id.videoView);
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoPath(videoPath);
        videoView.start();

        // Saved copies go into this folder under external storage, keeping the source file's name.
        saveDirectory = Environment.getExternalStorageDirectory() + "/WhatsAppStatusesDir1/Media/WhatsApp/";

        View.OnClickListener saveListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One listener serves both the download row and the image button, so either one
                // saves the same file.
                copyFile(new File(videoPath), new File(saveDirectory, new File(videoPath).getName()));
            }
        };
        btnDownload = findViewById(R.id.btn_download);
        btnDownload.setOnClickListener(saveListener);
        imgBtnDownload = findViewById(R.id.img_btn_download);
        imgBtnDownload.setOnClickListener(saveListener);

        btnShare = findViewById(R.id.btn_share);
        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareFile("video/mp4", videoPath, null);
            }
        });

        btnRePost = findViewById(R.id.btn_re_post);
        btnRePost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareFile("video/mp4", videoPath, whatsAppPackage);
            }
        });

        // Only the row layout is hidden; imgBtnDownload keeps its listener.
        if ("0".equals(mediaType)) {
            btnDownload.setVisibility(View.GONE);
        }
    }

    /**
     * Copies the whole source over the target, creating its folders first. A failure shows no
     * toast.
     */
    public void copyFile(File sourceLocation, File targetLocation) {
        // The target's parent folders are created before the output stream opens, which needs them
        // to exist.
        targetLocation.getParentFile().mkdirs();
        try (FileChannel inChannel = new FileInputStream(sourceLocation).getChannel();
             FileChannel outChannel = new FileOutputStream(targetLocation).getChannel()) {
            // Transfers from position 0 for the source's full size, so the target ends up the same
            // length as the source.
            outChannel.transferFrom(inChannel, 0, inChannel.size());
            Toast.makeText(getApplicationContext(), "Video Saved", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
