package com.ralvolia.dengeplay.gallery.services;

import android.app.Service;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.os.Message;
import android.provider.MediaStore;

import androidx.core.app.NotificationCompat;

import photo.cleanup.PhotoItem;

import app.gallery.fragment.AlbumFragment;
import app.gallery.fragment.PhotoAlbumFragment;
import app.gallery.fragment.VideoAlbumFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Collects images and videos from the media store, groups those also found on external storage by
 * parent folder name, and sends each result to its fragment handler.
 */
public class PhotoAlbumService extends Service {
    public String action = null;
    public ArrayList<String> filePaths=new ArrayList<>();
    public HashMap<String,ArrayList<PhotoItem>> albums;
    public ArrayList<PhotoItem> videos,images;
    /** Runs the scans off the main thread, one after another, for every instance. */
    public static final ExecutorService scanner = Executors.newSingleThreadExecutor();

    /**
     * sizeLabel receives the size as text (e.g. "1 MB"), lastModified the modification date as
     * text, and extension the text after the last dot.
     */
    public final PhotoItem createItem(File f){
        PhotoItem item= new PhotoItem();
        item.title=f.getName();
        item.path=f.getAbsolutePath();
        File parent=new File(f.getParent());
        item.albumName=parent.getName();
        item.folderPath=parent.getPath();
        try {
            File file = new File(f.getPath());
            // Sizes are truncated: 1,572,864 bytes is 1536 KB, shown as "1 MB"; 1,048,575 bytes
            // gives "1023 KB".
            if(file.length() / 1024 >= 1024){
                item.sizeLabel=file.length() / 1024 /1024+" MB";
            }
            else{
                item.sizeLabel=file.length() / 1024+" KB";
            }

            Date dateCreated =new Date(file.lastModified());
            item.lastModified=dateCreated.toString();
            item.dateAdded=dateCreated;
        } catch (Exception e) {
            item.sizeLabel="unknown";
        }
        String path=f.toString();
        // With no dot, lastIndexOf gives -1 and the whole path is kept.
        item.extension=path.substring(path.lastIndexOf(".")+1);
        return item;
    }
    /**
     * Returns 0 for image, 1 for video, -1 otherwise, by name suffix only; matching is
     * case-sensitive, so "A.JPG" gives -1.
     */
    public int getMediaType(File file) {

        if (file.getName().endsWith(".jpg")
                || file.getName().endsWith(".png")
                || file.getName().endsWith(".jpeg")
                || file.getName().endsWith(".gif")) {

            // Found a jpg, png or gif. Return the type.
            return 0;

        }else if (file.getName().endsWith(".mp4")
                || file.getName().endsWith(".avi")
                || file.getName().endsWith(".3gp")
                || file.getName().endsWith(".wmv")
                || file.getName().endsWith(".mkv")
                || file.getName().endsWith(".flv")) {

            // Found a video file
            return 1;
        }
        // Unsupported file. do nothing. return.
        return -1;
    }
    /**
     * images, videos and albums must already exist, as the scan that onStartCommand starts creates
     * them; filePaths is never cleared, so each call appends again.
     */
    public final ArrayList<String> loadMediaPaths() {
        String[] PROJECTION_BUCKET = {
                MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME
        };
        // Retrieve all the Images on the device.
        Cursor cursor = getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                PROJECTION_BUCKET, null, null, null);
        int index_data = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA);
        while (cursor.moveToNext()) {
            String absoluteFilePath = cursor.getString(index_data);
            filePaths.add(absoluteFilePath);
            images.add(createItem(new File(absoluteFilePath)));
        }
        cursor.close();
        Cursor cursorVideos = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, null);
        int dataIndex = cursorVideos.getColumnIndex(MediaStore.Video.Media.DATA);
        while (cursorVideos.moveToNext()) {
            // data end with .3gp or .mp4 or etc..
            String data = cursorVideos.getString(dataIndex);
            filePaths.add(data);
            videos.add(createItem(new File(data)));
        }
        cursorVideos.close();

        File root = new File(Environment.getExternalStorageDirectory().getAbsolutePath());
        // scanAlbums only keeps files already in images or videos, so both queries must finish
        // first; the match relies on PhotoItem equality.
        albums=scanAlbums(root);

        Message msg=new Message();
        msg.what=100;
        msg.obj=albums;

        AlbumFragment.refreshHandler.sendMessage(msg);

        Message photomsg=new Message();
        photomsg.what=100;
        photomsg.obj=images;
        PhotoAlbumFragment.handler.sendMessage(photomsg);

        Message videomsg=new Message();
        videomsg.what=100;
        videomsg.obj=videos;
        VideoAlbumFragment.handler.sendMessage(videomsg);
        // Drops the foreground state set in onStartCommand; flag 1 also removes its notification.
        if (Build.VERSION.SDK_INT >= 26) stopForeground(1);
        stopSelf();

        return filePaths;
    }

    /**
     * Walks the tree depth-first, skipping hidden folders and empty files. Same-named folders
     * share one key; the albums field is filled in place and returned.
     */
    public final HashMap<String,ArrayList<PhotoItem>> scanAlbums(File file) {
        File[] listFile = file.listFiles();
        // listFiles returns null for unreadable paths and non-directories; those are skipped.
        if (listFile != null) {
            for (int i = 0; i < listFile.length; i++) {

                if (listFile[i].isDirectory()) {
                    if(!listFile[i].isHidden()) {
                        scanAlbums(listFile[i]);
                    }
                } else {
                    File parent=new File(listFile[i].getParent());
                    if(listFile[i].length() > 0&&getMediaType(listFile[i])==0){
                        if(albums.containsKey(parent.getName())){
                            ArrayList<PhotoItem> arrayList = albums.get(parent.getName());
                            PhotoItem item = createItem(listFile[i]);
                            if (images.contains(item)) {
                                arrayList.add(item);
                                albums.put(parent.getName(),arrayList);
                            }
                        }
                        else{
                            ArrayList<PhotoItem> arrayList=new ArrayList<>();
                            PhotoItem item = createItem(listFile[i]);
                            if (images.contains(item)) {
                            arrayList.add(item);
                            albums.put(parent.getName(),arrayList);
                        }

                        }

                    }
                    else if(listFile[i].length() > 0&&getMediaType(listFile[i])==1) {
                        if (albums.containsKey(parent.getName())) {
                            ArrayList<PhotoItem> arrayList = albums.get(parent.getName());
                            PhotoItem item = createItem(listFile[i]);

                            if (videos.contains(item)) {
                                arrayList.add(item);
                            albums.put(parent.getName(), arrayList);
                        }
                        }
                        else{
                            ArrayList<PhotoItem> arrayList=new ArrayList<>();
                            PhotoItem item = createItem(listFile[i]);
                        if (videos.contains(item)) {
                            arrayList.add(item);
                            albums.put(parent.getName(), arrayList);
                        }
                        }

                    }
                }
            }
        }
        return albums;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        if (Build.VERSION.SDK_INT >= 26) {
            String CHANNEL_ID = "gallery.ANDROID";
            NotificationCompat.Builder notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                    .setContentTitle("").setContentText("");

            startForeground(1, notification.build());
        }

        try {
            // A null intent throws here, and action keeps its value from the previous start.
            action = intent.getStringExtra("action");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Only "Allphotos", in any letter case, starts the scan; a null action ends in the
            // catch. The scan runs on scanner, so the main thread stays free; its results still
            // reach the fragments through their handlers.
            if (action.equalsIgnoreCase("Allphotos")) {
                scanner.execute(new Runnable() {
                    @Override
                    public void run() {
                        // Recreated for every scan on the scan's own thread, before anything that
                        // reads them, so a later start cannot swap them under a running scan.
                        albums = new HashMap<>();
                        videos = new ArrayList<>();
                        images = new ArrayList<>();
                        try {
                            loadMediaPaths();
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A failed scan ends as a finished one does, with no foreground state.
                            if (Build.VERSION.SDK_INT >= 26) stopForeground(1);
                            stopSelf();
                        }
                    }
                });
            } else {
                // Nothing to scan: the foreground state set above ends here.
                if (Build.VERSION.SDK_INT >= 26) stopForeground(1);
                stopSelf();
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (Build.VERSION.SDK_INT >= 26) stopForeground(1);
            stopSelf();
        }

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
