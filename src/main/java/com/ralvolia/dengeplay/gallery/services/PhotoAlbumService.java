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
    public final PhotoItem createItem(File source){
        PhotoItem item= new PhotoItem();
        item.title=source.getName();
        item.path=source.getAbsolutePath();
        File parent=new File(source.getParent());
        item.albumName=parent.getName();
        item.folderPath=parent.getPath();
        try {
            File file = new File(source.getPath());
            // Sizes are truncated: 1,572,864 bytes is 1536 KB, shown as "1 MB"; 1,048,575 bytes
            // gives "1023 KB".
            if(file.length() / 1024 >= 1024){
                item.sizeLabel=file.length() / 1024 /1024+" MB";
            }
            else{
                item.sizeLabel=file.length() / 1024+" KB";
            }

            Date modified =new Date(file.lastModified());
            item.lastModified=modified.toString();
            item.dateAdded=modified;
        } catch (Exception e) {
            item.sizeLabel="unknown";
        }
        String path=source.toString();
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
        String[] projection = {
                MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME
        };
        // Retrieve all the Images on the device.
        Cursor cursor = getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, null);
        int dataIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA);
        while (cursor.moveToNext()) {
            String absoluteFilePath = cursor.getString(dataIndex);
            filePaths.add(absoluteFilePath);
            images.add(createItem(new File(absoluteFilePath)));
        }
        cursor.close();
        Cursor cursorVideos = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, null);
        int videoDataIndex = cursorVideos.getColumnIndex(MediaStore.Video.Media.DATA);
        while (cursorVideos.moveToNext()) {
            // data end with .3gp or .mp4 or etc..
            String videoPath = cursorVideos.getString(videoDataIndex);
            filePaths.add(videoPath);
            videos.add(createItem(new File(videoPath)));
        }
        cursorVideos.close();

        File root = new File(Environment.getExternalStorageDirectory().getAbsolutePath());
        // scanAlbums only keeps files already in images or videos, so both queries must finish
        // first; the match relies on PhotoItem equality.
        albums=scanAlbums(root);

        Message albumsMessage=new Message();
        albumsMessage.what=100;
        albumsMessage.obj=albums;

        AlbumFragment.refreshHandler.sendMessage(albumsMessage);

        Message photosMessage=new Message();
        photosMessage.what=100;
        photosMessage.obj=images;
        PhotoAlbumFragment.handler.sendMessage(photosMessage);

        Message videosMessage=new Message();
        videosMessage.what=100;
        videosMessage.obj=videos;
        VideoAlbumFragment.handler.sendMessage(videosMessage);
        // Drops the foreground state set in onStartCommand and removes its notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) stopForeground(STOP_FOREGROUND_REMOVE);
        stopSelf();

        return filePaths;
    }

    /**
     * Walks the tree depth-first, skipping hidden folders and empty files. Same-named folders
     * share one key; the albums field is filled in place and returned.
     */
    public final HashMap<String,ArrayList<PhotoItem>> scanAlbums(File folder) {
        File[] files = folder.listFiles();
        // listFiles returns null for unreadable paths and non-directories; those are skipped.
        if (files != null) {
            for (int i = 0; i < files.length; i++) {

                if (files[i].isDirectory()) {
                    if(!files[i].isHidden()) {
                        scanAlbums(files[i]);
                    }
                } else {
                    File parent=new File(files[i].getParent());
                    if(files[i].length() > 0&&getMediaType(files[i])==0){
                        if(albums.containsKey(parent.getName())){
                            ArrayList<PhotoItem> albumItems = albums.get(parent.getName());
                            PhotoItem item = createItem(files[i]);
                            if (images.contains(item)) {
                                albumItems.add(item);
                                albums.put(parent.getName(),albumItems);
                            }
                        }
                        else{
                            ArrayList<PhotoItem> albumItems=new ArrayList<>();
                            PhotoItem item = createItem(files[i]);
                            if (images.contains(item)) {
                            albumItems.add(item);
                            albums.put(parent.getName(),albumItems);
                        }

                        }

                    }
                    else if(files[i].length() > 0&&getMediaType(files[i])==1) {
                        if (albums.containsKey(parent.getName())) {
                            ArrayList<PhotoItem> albumItems = albums.get(parent.getName());
                            PhotoItem item = createItem(files[i]);

                            if (videos.contains(item)) {
                                albumItems.add(item);
                            albums.put(parent.getName(), albumItems);
                        }
                        }
                        else{
                            ArrayList<PhotoItem> albumItems=new ArrayList<>();
                            PhotoItem item = createItem(files[i]);
                        if (videos.contains(item)) {
                            albumItems.add(item);
                            albums.put(parent.getName(), albumItems);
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

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = "gallery.ANDROID";
            NotificationCompat.Builder notification = new NotificationCompat.Builder(this, channelId)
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
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) stopForeground(STOP_FOREGROUND_REMOVE);
                            stopSelf();
                        }
                    }
                });
            } else {
                // Nothing to scan: the foreground state set above ends here.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) stopForeground(STOP_FOREGROUND_REMOVE);
                stopSelf();
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) stopForeground(STOP_FOREGROUND_REMOVE);
            stopSelf();
        }

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
