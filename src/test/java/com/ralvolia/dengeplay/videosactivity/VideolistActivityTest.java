/*
 * Tests the online video list, opened from the folder screen's bottom bar. It runs against a
 * config server started from a data folder and a local test server whose /empty route returns an
 * empty list and whose /fail route returns status 500. setUp copies video_list_url from the config
 * JSON into AppConfig, and two tests then point it at the test server. Loading is asynchronous, so
 * tests wait with GalleryMedia.idleUntil on a visible result: the loader gone, the adapter set, or
 * the failure counter raised.
 */
package com.ralvolia.dengeplay.videosactivity;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvolia.dengeplay.AllVideoActictivity.activity.FolderListingActivity;
import com.ralvolia.dengeplay.AllVideoActictivity.activity.FolderListingActivityTest;
import com.ralvolia.dengeplay.R;
import com.ralvolia.dengeplay.gallery.GalleryMedia;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

import app.ads.AppConfig;
import com.google.android.exoplayer2.BasePlayer;
import standin.ConfigServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;

@RunWith(RobolectricTestRunner.class)
public class VideolistActivityTest {
    static HttpServer configServer, testServer;
    /**
     * Counts requests to /fail; a test reads it first and then waits for it to grow, so it waits
     * for its own request only.
     */
    static final AtomicInteger failures = new AtomicInteger();

    @BeforeClass
    public static void startServers() throws Exception {
        configServer = ConfigServer.start(new File("stubs/server-data"));
        // Port 0 lets the OS pick a free port, and tests read it back from getAddress().
        testServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        testServer.createContext("/empty", exchange -> {
            // The response length is the UTF-8 byte count, and "videolist" holds an empty array.
            byte[] body = "{\"videolist\":[]}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        testServer.createContext("/fail", exchange -> {
            // A length of -1 sends the 500 status with no body.
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
            failures.incrementAndGet();
        });
        testServer.start();
    }

    @AfterClass
    public static void stopServers() {
        configServer.stop(0);
        testServer.stop(0);
    }

    @Before
    public void setUp() throws Exception {
        GalleryMedia.install();
        // The config answer's video_list_url, as the config request would set it.
        JSONObject config = new JSONObject(new String(Files.readAllBytes(
                new File("stubs/server-data/config/com.ralvolia.dengeplay.json").toPath()), StandardCharsets.UTF_8));
        // The same value the config request would put in AppConfig, read from
        // values.video_list_url in the served JSON.
        AppConfig.videoListUrl = config.getJSONObject("values").getString("video_list_url");
    }

    /** Opens the online list from the folder screen's bottom bar. */
    VideolistActivity openList() throws Exception {
        FolderListingActivity folders = FolderListingActivityTest.startFolders();
        folders.findViewById(R.id.nav_random_tab).performClick();
        // The list screen is built from the intent the tab click queued, so it gets whatever
        // extras the folder screen adds.
        Intent open = shadowOf(folders).getNextStartedActivity();
        return Robolectric.buildActivity(VideolistActivity.class, open).setup().get();
    }

    @Test
    public void listShowsOneRowPerVideoTitledFromNomes() throws Exception {
        VideolistActivity activity = openList();
        GalleryMedia.idleUntil(() -> activity.findViewById(R.id.loadervideolist).getVisibility() == View.GONE);
        RecyclerView list = activity.findViewById(R.id.rv_videolist);
        // The served list gives four rows, and row 1's title must be one of the strings in
        // R.array.nomes.
        assertEquals(4, list.getChildCount());
        String title = ((TextView) list.getChildAt(1).findViewById(R.id.onlionview)).getText().toString();
        assertTrue(Arrays.asList(activity.getResources().getStringArray(R.array.nomes)).contains(title));
    }

    @Test
    public void tappedVideoStreamsUntilItEndsAndThePlayerIsReleased() throws Exception {
        VideolistActivity activity = openList();
        // Rows are clicked only after the adapter exists.
        GalleryMedia.idleUntil(() -> activity.adapter != null);
        RecyclerView list = activity.findViewById(R.id.rv_videolist);
        list.getChildAt(1).performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        // A row passes its video URL in the "videoposition" extra; row 1 of the served list is
        // city.mp4.
        assertEquals("http://127.0.0.1:18080/videos/city.mp4", play.getStringExtra("videoposition"));

        ActivityController<Videoactivity> controller = Robolectric.buildActivity(Videoactivity.class, play).setup();
        Videoactivity video = controller.get();
        assertTrue(video.player.playWhenReady);
        assertEquals("http://127.0.0.1:18080/videos/city.mp4", ((ProgressiveMediaSource) video.player.source).uri.toString());
        // State 4 is ExoPlayer's Player.STATE_ENDED; every registered listener is told playback
        // ended, and the activity must then be finishing.
        for (BasePlayer.ListenerHolder holder : video.player.player.listeners) holder.listener.onPlayerStateChanged(true, 4);
        assertTrue(video.isFinishing());
        controller.pause().stop().destroy();
        // Destroying the activity leaves the player with no source.
        assertNull(video.player.source);

        // Back with the back ad off closes the player screen too.
        Videoactivity other = Robolectric.buildActivity(Videoactivity.class, play).setup().get();
        other.onBackPressed();
        assertTrue(other.isFinishing());
    }

    @Test
    public void emptyListHidesTheLoaderAndShowsNoRows() throws Exception {
        AppConfig.videoListUrl = "http://127.0.0.1:" + testServer.getAddress().getPort() + "/empty";
        VideolistActivity activity = openList();
        GalleryMedia.idleUntil(() -> activity.findViewById(R.id.loadervideolist).getVisibility() == View.GONE);
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.rv_videolist)).getChildCount());
    }

    @Test
    public void failedRequestLeavesTheLoaderShowing() throws Exception {
        AppConfig.videoListUrl = "http://127.0.0.1:" + testServer.getAddress().getPort() + "/fail";
        int before = failures.get();
        VideolistActivity activity = openList();
        // The counter shows that the server answered. The 20 short sleeps with idles then give the
        // error time to reach the main thread, after which the loader must still show and no
        // adapter is set.
        GalleryMedia.idleUntil(() -> failures.get() > before);
        for (int i = 0; i < 20; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.VISIBLE, activity.findViewById(R.id.loadervideolist).getVisibility());
        assertNull(activity.adapter);
    }
}
