/*
 * Saves and restores one video's details in the app's default SharedPreferences, through a lazily
 * created shared instance. saveVideo writes a VideoTemplate's fields under fixed keys, and
 * loadVideo reads them back into a VideoFile. The stored URI decides whether anything is there:
 * saving null writes a null URI, and loading then returns null.
 */
package app.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.video.player.VideoFile;
import app.video.player.VideoTemplate;

public final class AppPreferences {

    public static AppPreferences instance;
    public final SharedPreferences preferences;

    public AppPreferences(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static AppPreferences getInstance(Context context) {
        if (instance == null) {
            // The application context is kept instead of the caller's, so the shared instance does
            // not hold on to an activity.
            instance = new AppPreferences(context.getApplicationContext());
        }
        return instance;
    }

    public void saveVideo(VideoTemplate video) {
        SharedPreferences.Editor editor = preferences.edit();
        if (video == null) {
            editor.putString("videoUri", null);
        } else {
            editor.putString("videoName", video.videoName);
            editor.putString("videoUri", video.videoUri.toString());
            editor.putString("duration", video.duration);
            editor.putString("size", video.size);
            editor.putLong("modified", video.modifiedDate);
            editor.putString("viewdate", video.viewOnlyDate);
            editor.putLong("sizelong", video.sizeBytes);
            editor.putLong("recentprogress", video.currentProgress);
            editor.putLong("tduration", video.durationLong);
            editor.putString("dimension", video.dimension);



        }
        // commit writes synchronously, so a loadVideo call right after this one sees the new
        // values.
        editor.commit();
    }

    public VideoFile loadVideo() {
        String videoName = preferences.getString("videoName", null);
        String uriString = preferences.getString("videoUri", null);
        String duration = preferences.getString("duration", null);
        String size = preferences.getString("size", null);
        // When nothing was saved, the numeric fields default to 0 and dimension defaults to an
        // empty string.
        long modifiedDate = preferences.getLong("modified", 0);
        String viewDate = preferences.getString("viewdate", null);
        long sizeBytes = preferences.getLong("sizelong", 0);
        long progress = preferences.getLong("recentprogress", 0);
        long durationMillis = preferences.getLong("tduration", 0);
        String dimension = preferences.getString("dimension", "");
        // Only the URI marks whether a video is saved; after saving null, the other keys can still
        // hold values from an earlier save.
        if (uriString == null) {
            return null;
        }

        VideoFile video = new VideoFile();
        video.name = videoName;
        video.uri = uriString;
        video.duration = duration;
        video.size = size;
        video.modifiedDate = modifiedDate;
        video.dimension = dimension;
        video.sizeBytes = sizeBytes;
        video.durationMillis = durationMillis;
        video.progress=progress;
        video.loaded =true;
        return video;
    }

}
