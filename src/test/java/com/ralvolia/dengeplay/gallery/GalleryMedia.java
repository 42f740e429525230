package com.ralvolia.dengeplay.gallery;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.ralvolia.dengeplay.AllVideoActictivity.activity.FolderListingActivity;
import com.ralvolia.dengeplay.R;
import com.ralvolia.dengeplay.gallery.activitys.MainActivity;
import com.ralvolia.dengeplay.gallery.services.PhotoAlbumService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import app.ads.AppConfig;
import app.storage.AppPreferences;
import androidx.appcompat.view.ActionMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The device's media for the tests: files under external storage and their MediaStore rows (images
 * and video tables with the columns the gallery and the video screens read), served under the
 * "media" authority.
 */
public class GalleryMedia extends ContentProvider {
    public static SQLiteDatabase db;
    /** The cursors of queries with no sort order (the gallery scan's), and whether one ran on the main thread. */
    public static List<Cursor> unsorted;
    public static boolean unsortedOnMain;

    public static void install() throws IllegalAccessException {
        // Ads off and no leftovers of earlier tests: every AppConfig setting "", a fresh preferences
        // holder.
        for (Field field : AppConfig.class.getFields()) {
            if (Modifier.isStatic(field.getModifiers()) && field.getType() == String.class) field.set(null, "");
        }
        AppPreferences.instance = null;
        db = SQLiteDatabase.create(null);
        unsorted = new CopyOnWriteArrayList<>();
        unsortedOnMain = false;
        db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, _data TEXT, bucket_display_name TEXT, title TEXT)");
        // The video table also has the columns the video section reads.
        db.execSQL("CREATE TABLE video (_id INTEGER PRIMARY KEY, _data TEXT, bucket_display_name TEXT, title TEXT,"
                + " _display_name TEXT, _size INTEGER, duration INTEGER, width INTEGER, height INTEGER, date_added INTEGER)");
        Robolectric.setupContentProvider(GalleryMedia.class, "media");
        // Delete tasks run their work at once; their results still come through the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** Writes the file (modified at the given second) and its row; returns the path. */
    public static String add(String folder, String name, long modifiedSec) throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), folder);
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[64]);
        }
        file.setLastModified(modifiedSec * 1000);
        ContentValues values = new ContentValues();
        values.put("_data", file.getPath());
        values.put("bucket_display_name", folder);
        values.put("title", name);
        db.insert(name.endsWith(".mp4") ? "video" : "images", null, values);
        return file.getPath();
    }

    /** Writes the file (size bytes) under external storage and adds its video row; returns the path. */
    public static String addVideo(long id, String folder, String name, int size, int durationMs, long dateAdded) throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), folder);
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        ContentValues values = new ContentValues();
        values.put("_id", id);
        values.put("_data", file.getPath());
        values.put("_display_name", name);
        values.put("_size", size);
        values.put("duration", durationMs);
        values.put("width", 1280);
        values.put("height", 720);
        values.put("date_added", dateAdded);
        db.insert("video", null, values);
        return file.getPath();
    }

    public static String column(String column, long id) {
        try (Cursor c = db.query("video", new String[]{column}, "_id=?", new String[]{String.valueOf(id)}, null, null, null)) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    public static int rows(String table, String path) {
        try (Cursor c = db.query(table, null, "_data=?", new String[]{path}, null, null, null)) {
            return c.getCount();
        }
    }

    /** Gallery as the first screen's bottom bar opens it, storage readable; the scan it starts has run. */
    public static ActivityController<MainActivity> openGallery() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity videos = Robolectric.buildActivity(FolderListingActivity.class).setup().get();
        videos.findViewById(R.id.nav_gallery_tab).performClick();
        Intent intent = shadowOf(videos).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<MainActivity> gallery = Robolectric.buildActivity(MainActivity.class, intent).setup();
        idle();
        Intent scan = shadowOf(app).getNextStartedService();
        assertEquals(PhotoAlbumService.class.getName(), scan.getComponent().getClassName());
        assertEquals("Allphotos", scan.getStringExtra("action"));
        PhotoAlbumService service = Robolectric.buildService(PhotoAlbumService.class, scan).create().startCommand(0, 1).get();
        try {
            idleUntil(() -> shadowOf(service).isStoppedBySelf());
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        idle();
        return gallery;
    }

    /** The root view of the gallery tab at position (pages lie side by side in the pager). */
    public static View page(int position) {
        ViewPager pager = MainActivity.viewPager;
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == position * pager.getWidth()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page " + position);
    }

    /** Row i of the list shown in the tab page or screen. */
    public static View row(View root, int listId, int i) {
        return ((ViewGroup) root.findViewById(listId)).getChildAt(i);
    }

    /** Taps an item of the action bar a selection opened. */
    public static void action(ActionMode mode, int itemId) {
        android.view.ActionMode shown = ReflectionHelpers.getField(mode, "mode");
        assertTrue(shown.getMenu().performIdentifierAction(itemId, 0));
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (loaders, tasks and requests answer from other threads). */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 3000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    public static String table(Uri uri) {
        return uri.getPath().contains("/video/") ? "video" : "images";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        Cursor cursor = db.query(table(uri), projection, selection, args, null, null, sortOrder);
        if (sortOrder == null) {
            unsorted.add(cursor);
            unsortedOnMain |= Looper.myLooper() == Looper.getMainLooper();
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return db.delete(table(uri), selection, args);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return db.update(table(uri), values, selection, args);
    }
}
