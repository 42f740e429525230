/*
 * Shows one status image passed by file path, and lets the user save a copy into a fixed folder,
 * share it through a chooser, or send it to a single app package. Share and repost turn the path
 * into a FileProvider URI on Android M and later, or a file URI below that. Both take the MIME
 * type from the file extension. Banner and back-press ads follow AppConfig strings, sharing one
 * enabled flag. The "atype" extra decides whether the download button is visible.
 */
package com.ralvolia.dengeplay.whatsappstatussaver.statusactivity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import androidx.appcompat.app.AppCompatActivity;

import com.ralvolia.dengeplay.R;

import app.ads.AdManager;
import app.ads.AppConfig;
import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

public class StatusImageViewerActivity extends AppCompatActivity {
    public ImageView imageView;

    public ImageButton imgBtnDownload;

    public LinearLayout btnDownload, btnShare, btnRePost;

    public String mediaType = "";
    public String imagePath = "";
    public String whatsAppPackage = "";
    public String saveDirectory = "";

    /**
     * Opens a system chooser with the file as EXTRA_STREAM. On M and later, getUriForFile needs a
     * provider whose authority is this package name plus ".provider" and whose paths cover the
     * file. Otherwise it throws IllegalArgumentException.
     */
    public void shareFile(String mimeType, String path) {
        File file = new File(path);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", file);
        } else {
            uri = Uri.fromFile(file);
        }

        Intent intentShareFile = new Intent(Intent.ACTION_SEND);
        intentShareFile.setType(mimeType);      //setting type

        intentShareFile.putExtra(Intent.EXTRA_STREAM, uri);

        startActivity(Intent.createChooser(intentShareFile, "Share via"));
    }

    /**
     * Uses the same URI and MIME handling as shareFile, but setPackage limits the targets to the
     * given package. The chooser therefore lists only that app's matching activities.
     */
    public void repostFile(String mimeType, String path, String packageName) {

        Intent intentShareFile = new Intent(Intent.ACTION_SEND);
        intentShareFile.setType(mimeType);      //setting type

        File file = new File(path);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", file);
        } else {
            uri = Uri.fromFile(file);
        }

        intentShareFile.putExtra(Intent.EXTRA_STREAM, uri);
        intentShareFile.setPackage(packageName);//package is package name of an app
        startActivity(Intent.createChooser(intentShareFile, "Share via"));
    }

    @Override
    public void onBackPressed() {
        // Back goes through AdManager only when statusViewerAdEnabled is "1" and
        // statusViewerBackAdType is "1" or "2". Every other case finishes at once.
        AdManager adManager= new AdManager();
        String adEnabled=AppConfig.statusViewerAdEnabled;
        String adType=AppConfig.statusViewerBackAdType;

        if (adEnabled.equals("1"))
        {
            if (adType.equals("1"))
            {
                adManager.backWithAd(StatusImageViewerActivity.this);
            }else if (adType.equals("2"))
            {
                adManager.backWithAlternateAd(StatusImageViewerActivity.this);
            }else finish();        }else
        {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_status_image);




        // The banner shares its enabled flag with the back ad but has its own type setting. A type
        // other than "1" or "2" shows no banner. The content root view is passed along with the
        // four container ids.
        String bannerEnabled = AppConfig.statusViewerAdEnabled;
        String bannerType = AppConfig.statusViewerBannerType;
        if (bannerEnabled.equals("1")) {
            AdManager adManager = new AdManager();
            if (bannerType.equals("1")) {
                adManager.showBanner(StatusImageViewerActivity.this, getWindow().getDecorView().findViewById(android.R.id.content), R.id.banner_container, R.id.ad_view_container, R.id.admobad, R.id.startappbannerlayout);
            } else if (bannerType.equals("2")) {

                adManager.showBannerAlt(StatusImageViewerActivity.this, getWindow().getDecorView().findViewById(android.R.id.content), R.id.banner_container, R.id.ad_view_container, R.id.admobad, R.id.startappbannerlayout);
            }
        }



        imageView = findViewById(R.id.imageView);

        Intent intent = getIntent();
        if (intent != null) {
            // Either extra may be null, and the image loads only when a path is present.
            imagePath = intent.getStringExtra("image");
            mediaType = intent.getStringExtra("atype");
            if (imagePath != null) {
                Glide.get(StatusImageViewerActivity.this).requestManagerRetriever.get(this).load(imagePath).into(imageView);
            }
        }

        // copyPath appends the source's own name. So "/s/a.jpg" is saved as saveDirectory followed
        // by "a.jpg", replacing any file of that name.
        saveDirectory = Environment.getExternalStorageDirectory() + "/WhatsAppStatusesDir1/Media/WhatsApp/";

        whatsAppPackage = "com.whatsapp";
        // Both download controls run the same copy of the current path into saveDirectory.
        btnDownload = findViewById(R.id.btn_download);
        btnDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyPath(imagePath, saveDirectory);
            }
        });
        imgBtnDownload = findViewById(R.id.img_btn_download);
        imgBtnDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyPath(imagePath, saveDirectory);

            }
        });

        btnShare = findViewById(R.id.btn_share);
        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The type comes only from the extension, matched case-sensitively. Paths ending
                // in ".jpg" or ".mp4" are shared, while "x.png" or "x.JPG" does nothing.
                if (imagePath.endsWith(".jpg")) {
                    shareFile("image/jpeg", imagePath);
                }
                if (imagePath.endsWith(".mp4")) {
                    shareFile("video/mp4", imagePath);
                }
            }
        });

        btnRePost = findViewById(R.id.btn_re_post);
        btnRePost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The file is sent only to the package in whatsAppPackage, following the same
                // extension rule as the share button.
                if (imagePath.endsWith(".jpg")) {
                    repostFile("image/jpeg", imagePath, whatsAppPackage);
                }
                if (imagePath.endsWith(".mp4")) {
                    repostFile("video/mp4", imagePath, whatsAppPackage);
                }
            }
        });

        // "0" hides the download button, with the icon button inside it, and "1" shows it. Other
        // values keep the layout default.
        if (mediaType.equals("0")) {
            btnDownload.setVisibility(View.GONE);
        } else if (mediaType.equals("1")) {
            btnDownload.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Creates missing parent folders and the target file, then copies the whole source from offset
     * 0, overwriting the target. Any failure, including opening either file, shows "Picture not
     * saved". The "Picture Saved" toast also shows for videos.
     */
    public void copyFile(final File sourceLocation, final File targetLocation) throws IOException {
        if (!targetLocation.getParentFile().exists())
            targetLocation.getParentFile().mkdirs();

        // An IOException from createNewFile or mkdirs is thrown out of this method rather than
        // caught below. copyPath's catch then prints it and shows the failure toast.
        if (!targetLocation.exists())
            targetLocation.createNewFile();

        try {
            // If the source cannot be opened, the inner try never starts, so no channel is left
            // open.
            FileChannel inChannel = new FileInputStream(sourceLocation).getChannel();
            FileChannel outChannel = null;
            try {
                outChannel = new FileOutputStream(targetLocation).getChannel();
                outChannel.transferFrom(inChannel, 0, inChannel.size());
                Toast.makeText(getApplicationContext(), "Picture Saved", Toast.LENGTH_SHORT).show();
            } finally {
                // The finally block closes both channels before the outer catch runs on a failure.
                if (inChannel != null)
                    inChannel.close();
                if (outChannel != null)
                    outChannel.close();
            }
        } catch (Throwable ignored) {
            Toast.makeText(getApplicationContext(), "Picture not saved", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Copies a file, or a folder tree, into targetLocation under the source's own name. E.g.
     * folder "/a/d" holding "f.jpg", copied to "/x", ends up as "/x/d/f.jpg". An empty folder
     * creates nothing, and errors are printed and show "Picture not saved".
     */
    public void copyPath(final String sourceLocation, final String targetLocation) {
        try {
            File source = new File(sourceLocation);
            // The target keeps the source's name under targetLocation. For a folder, it becomes
            // the parent passed to each recursive call.
            File target = new File(targetLocation, source.getName());
            if (source.isDirectory()) {
                // list() returns null for a folder it cannot read, and the resulting
                // NullPointerException lands in the catch below. Each file copied inside a folder
                // shows its own toast.
                for (String fileName : source.list()) {
                    final File srcFile = new File(source, fileName);
                    copyPath(srcFile.getPath(), target.getPath());
                }
            } else {
                copyFile(source, target);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), "Picture not saved", Toast.LENGTH_SHORT).show();
        }

    }
}
