package app.video.folders;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import app.ads.AppConfig;
import app.storage.AppPreferences;


import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The device's video MediaStore for tests: one SQLite table with the columns the app reads, served
 * under the "media" authority. Videos are real files under the external storage directory.
 */
public class FakeMediaStore extends ContentProvider {
    public static SQLiteDatabase db;

    public static void install() throws IllegalAccessException {
        // Ads off and no leftovers of earlier tests: every AppConfig setting "", a fresh preferences
        // holder.
        for (Field field : AppConfig.class.getFields()) {
            if (Modifier.isStatic(field.getModifiers()) && field.getType() == String.class) field.set(null, "");
        }
        AppPreferences.instance = null;
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE video (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, _size INTEGER,"
                + " duration INTEGER, width INTEGER, height INTEGER, date_added INTEGER)");
        Robolectric.setupContentProvider(FakeMediaStore.class, "media");
    }

    /** Writes the file (size bytes) under external storage and adds its row; returns the path. */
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

    /** Runs the main looper until the condition holds (loaders answer from a worker thread). */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        return db.query("video", projection, selection, args, null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        return "video/*";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, String.valueOf(db.insert("video", null, values)));
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return db.delete("video", selection, args);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return db.update("video", values, selection, args);
    }
}
