/*
 * Builds VideoPlayActivity under Robolectric the way the app's lists open it, and gives subclasses
 * helpers to run the main looper and to fake taps and touches. startPlayer writes each video's
 * duration into the metadata shadow, saves the playlist, then builds the activity with setup(). It
 * fills the shared controller and activity fields, so tests must call it before reading them. In
 * Robolectric's paused looper, posted work waits until idle() or idleFor() runs it.
 */
package com.ralvolia.dengeplay.UI.activities.videos;

import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

import app.storage.AppPreferences;
import app.video.player.VideoAlbum;
import app.video.player.VideoTemplate;
import common.util.AppUtils;

import static org.robolectric.Shadows.shadowOf;

/**
 * Opens the player the way the video lists do: the playlist saved through AppUtils.savePlaylist,
 * then VideoPlayActivity with the album and key_current. Each video lasts two minutes.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class PlayerTestBase {
    /**
     * The length of every video in milliseconds, 120000 = 2 minutes, matching the "02:00" text.
     * Tests use it to find the end of the video when checking seek limits.
     */
    public static final long DURATION = 120000;
    /**
     * Set by startPlayer, or by a test that builds the player from an intent of its own, so the
     * latest build is the one that is read.
     */
    ActivityController<VideoPlayActivity> controller;
    VideoPlayActivity activity;

    /** The preferences singleton would keep the previous test's application. */
    @Before
    public void freshPreferences() {
        AppPreferences.instance = null;
    }

    /**
     * current is the index into names of the video to start on, so startPlayer(1, "a.mp4",
     * "b.mp4") opens on b.mp4.
     */
    VideoPlayActivity startPlayer(int current, String... names) {
        Context context = RuntimeEnvironment.getApplication();
        ArrayList<VideoTemplate> list = new ArrayList<>();
        for (String name : names) {
            VideoTemplate video = new VideoTemplate();
            video.videoName = name;
            // This path must be the same string parsed into the Uri below, or the player's
            // duration lookup finds no metadata.
            video.videoUri = new File(Environment.getExternalStorageDirectory(), "Movies/" + name).getPath();
            video.duration = "02:00";
            list.add(video);
            // The metadata is keyed by the data source built from this Uri. Registering it again
            // under the same key later replaces the duration.
            ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(context, Uri.parse(video.videoUri)),
                    MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(DURATION));
        }
        // The playlist is saved before the activity is built, so it is in place when the activity
        // is created.
        AppUtils.savePlaylist(context, new com.google.gson.Gson().toJson(list));
        VideoAlbum album = new VideoAlbum();
        album.title = "Movies";
        Intent intent = new Intent(context, VideoPlayActivity.class)
                .putExtra("intent_video_album", album).putExtra("key_current", current);
        // setup() runs create, start, postCreate, resume and visible in order.
        controller = Robolectric.buildActivity(VideoPlayActivity.class, intent).setup();
        activity = controller.get();
        idle();
        return activity;
    }

    /**
     * Runs only the main-looper tasks that are already due. Delayed tasks still need idleFor.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Moves the looper clock forward by millis and runs every task that falls due, for example a
     * hide posted 1000 ms ahead.
     */
    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * downTime, eventTime and metaState are all zero, so only the action and position carry
     * meaning. The event is never recycled.
     */
    static MotionEvent touch(int action, float x, float y) {
        return MotionEvent.obtain(0, 0, action, x, y, 0);
    }

    /**
     * performClick runs the listener at once, and idle then flushes anything the listener posted.
     */
    static void click(View view) {
        view.performClick();
        idle();
    }
}
