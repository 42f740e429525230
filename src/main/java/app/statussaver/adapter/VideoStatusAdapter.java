/*
 * Shows status video files as thumbnails in a RecyclerView, with per-row actions to save the file
 * to a fixed external-storage folder, share it through the system chooser, save it and ask the
 * media scanner to index it, or open it in StatusVIdeoViewerActivity, possibly after an
 * interstitial ad. Each handler reads the item at the holder's current adapter position from the
 * shared items list. Saving runs through copyFolder, which recurses into directories and calls
 * copyFile per file, with toasts reporting success or failure.
 */
package app.statussaver.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralvolia.dengeplay.R;
import com.ralvolia.dengeplay.whatsappstatussaver.statusactivity.StatusVIdeoViewerActivity;

import app.ads.AdManager;
import app.ads.AppConfig;
import app.statussaver.model.StatusItem;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;

/**
 * Raw adapter type, so the bound holder is cast to VideoViewHolder; that is valid because
 * onCreateViewHolder creates no other kind.
 */
public class VideoStatusAdapter extends RecyclerView.Adapter{
    /**
     * Held by reference, so the caller's changes to the list are what the adapter reads; the list
     * must not be null.
     */
    public ArrayList<StatusItem> items;
    public Activity activity;


    public VideoStatusAdapter(Activity activity, ArrayList<StatusItem> items) {
        this.items = items;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        VideoViewHolder holder = (VideoViewHolder) viewHolder;

        // Glide loads from the item's file path into the row's thumbnail; no listener is set here
        // because the holder constructor attaches them once.
        Glide.with(activity)
                .load(items.get(position).path)
                .into(holder.thumbnail);
    }

    /**
     * Every row, whatever viewType, inflates item_videos, which must provide imageView,
     * btn_download, btn_share and img_btn_download.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_videos, parent, false);
        return new VideoViewHolder(view);
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder{
        public ImageView thumbnail;
        public LinearLayout downloadButton,shareButton;
        public ImageButton imgDownloadButton;

        public VideoViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.imageView);

            downloadButton = itemView.findViewById(R.id.btn_download);
            downloadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // A negative position means the row is mid-removal or not yet laid out, so the
                    // click is ignored rather than reading index -1.
                    if (getAdapterPosition() < 0) return;
                    StatusItem item=getOuterAdapter().items.get(getAdapterPosition());
                    // Saves the file under its own name in the fixed folder, e.g. a source ending
                    // /clip.mp4 becomes clip.mp4 there, without a media-scan broadcast.
                    copyFolder(item.path, Environment.getExternalStorageDirectory() + "/WhatsAppStatusesDir1/Media/WhatsApp/");
                }
            });

            shareButton = itemView.findViewById(R.id.btn_share);
            shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (getAdapterPosition() < 0) return;
                    StatusItem item=getOuterAdapter().items.get(getAdapterPosition());

                    // Only lower-case .jpg and .mp4 endings have a MIME type here; any other name
                    // leaves the tap without effect.
                    if(item.path.endsWith(".jpg")){
                        shareFile("image/jpeg",item.path);
                    }else if(item.path.endsWith(".mp4")){
                        shareFile("video/mp4",item.path);
                    }
                }
            });

            imgDownloadButton = itemView.findViewById(R.id.img_btn_download);
            imgDownloadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getAdapterPosition() < 0) return;
                    StatusItem item=getOuterAdapter().items.get(getAdapterPosition());
                    if(item.path.endsWith(".jpg")){
                        copyFolder(item.path, Environment.getExternalStorageDirectory() + "/WhatsAppStatusesDir1/Media/WhatsApp/");
                        // The scanned path is rebuilt from item.fileName plus ".jpg", so it
                        // matches the saved copy only when fileName is the source name without
                        // extension; it is sent even when the copy failed.
                        activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/WhatsAppStatusesDir1/Media/WhatsApp/"+item.fileName+".jpg"))));
                    }else if(item.path.endsWith(".mp4")){
                        copyFolder(item.path, Environment.getExternalStorageDirectory() + "/WhatsAppStatusesDir1/Media/WhatsApp/");
                        // Same rule as above with ".mp4": the scan targets fileName + ".mp4" in
                        // the save folder.
                        activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/WhatsAppStatusesDir1/Media/WhatsApp/"+item.fileName+".mp4"))));
                    }
                }
            });

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (getAdapterPosition() < 0) return;
                    StatusItem item=getOuterAdapter().items.get(getAdapterPosition());
                    Intent intent = new Intent(activity, StatusVIdeoViewerActivity.class);
                    intent.putExtra("video",item.path);
                    // type travels as a String built with + "", and atype is always "1"; the path
                    // goes under the key "video".
                    intent.putExtra("type",item.type+"");
                    intent.putExtra("atype",1+"");

                    String adStatus = AppConfig.videoViewerAdStatus;
                    String adType = AppConfig.videoViewerAdType;

                    // Ad path runs only when videoViewerAdStatus is "1": adType "1" uses
                    // showInterstitial, "2" showInterstitialAlt, anything else starts the viewer
                    // at once. Null config values throw on equals.
                    if (adStatus.equals("1")) {
                        AdManager adManager = new AdManager();
                        if (adType.equals("1")) {

                            adManager.showInterstitial(activity, intent);

                        } else if (adType.equals("2")) {

                            adManager.showInterstitialAlt(activity, intent);

                        } else {

                            activity.startActivity(intent);
                        }

                    } else {

                        activity.startActivity(intent);
                    }

                }
            });
        }

        /**
         * Lets the anonymous click listeners refer to the enclosing adapter explicitly when
         * reading items.
         */
        final VideoStatusAdapter getOuterAdapter() {
            return VideoStatusAdapter.this;
        }
    }

    /**
     * Makes parent folders and an empty target if absent, then transfers source.size() bytes from
     * offset 0, truncating any existing file. Setup exceptions escape to copyFolder's catch;
     * errors during the transfer end in the "Video not saved" toast.
     */
    public void copyFile(File sourceFile, File destFile) throws IOException {
        if(!destFile.getParentFile().exists()) destFile.getParentFile().mkdirs();
        if(!destFile.exists()) destFile.createNewFile();

        try {
            FileChannel source = new FileInputStream(sourceFile).getChannel();
            FileChannel destination = null;
            try {
                destination = new FileOutputStream(destFile).getChannel();
                destination.transferFrom(source, 0, source.size());
                Toast.makeText(activity, "Video Saved", Toast.LENGTH_SHORT).show();
                destination.close();
            } catch (Throwable e) {
                if (source != null) source.close();
                if (destination != null) destination.close();
                throw e;
            }
            source.close();
        } catch (Throwable ignored) {
            Toast.makeText(activity, "Video not saved", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * A directory named d copied to dest becomes dest/d, with each child copied into it
     * recursively; a file becomes dest/name via copyFile. A null result from list() or any other
     * exception stops the copy, prints the trace and shows a toast, keeping files already written.
     */
    public void copyFolder(String source, String dest) {
        try {
            File oldLocation = new File(source);
            File newLocation = new File(dest, oldLocation.getName());

            if ( oldLocation.isDirectory( ) ) {

                String[] files = oldLocation.list();

                for (String fileName : files) {
                    File srcFile = new File(oldLocation, fileName);
                    copyFolder(srcFile.getPath( ), newLocation.getPath( ));
                }
            } else {
                copyFile( oldLocation, newLocation );
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity, "Video not saved", Toast.LENGTH_SHORT).show();
        }
    }

    public void shareFile(String type, String path) {
        File file = new File(path);

        Uri uri;
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            uri=Uri.fromFile(file);
        }else{
            uri=FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
        }

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(type);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Wrapping in createChooser makes the system show the app picker on every share.
        activity.startActivity(Intent.createChooser(intent, "Share via"));
    }
}
