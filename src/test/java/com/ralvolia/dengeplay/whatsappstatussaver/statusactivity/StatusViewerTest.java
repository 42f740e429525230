/*
 * Tests the status image and video viewers using StatusTabsTest's fixtures: its files() setup
 * before each test, its status tabs to get the intent a row tap starts, and its IMAGE and VIDEO
 * bytes to check saved copies. fromRow and sharesAndReposts are public static helpers. Each viewer
 * test checks download, with a byte-for-byte copy and a toast, then the share and repost intents,
 * then that back finishes the screen.
 */
package com.ralvolia.dengeplay.whatsappstatussaver.statusactivity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ralvolia.dengeplay.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;

import app.ads.AppConfig;
import app.status.fragments.StatusTabsTest;

import static app.status.fragments.StatusTabsTest.idle;
import static app.status.fragments.StatusTabsTest.saved;
import static app.status.fragments.StatusTabsTest.status;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The image and video viewers the status rows (and the gallery viewer) open. */
@RunWith(RobolectricTestRunner.class)
public class StatusViewerTest {

    @Before
    public void files() throws Exception {
        // Creates the status files on disk that the rows and viewers read.
        new StatusTabsTest().files();
    }

    /** The intent a row tap of the status tab at position starts. */
    public static Intent fromRow(int position) {
        StatusDrawerActivity screen = StatusTabsTest.open();
        // fromRow(0) feeds the image viewer and fromRow(1) the video viewer in the tests below.
        StatusTabsTest.row(StatusTabsTest.tab(screen, position), 0).performClick();
        return shadowOf(screen).getNextStartedActivity();
    }

    /** Checks that share and repost offer the file, the repost to the messenger only. */
    public static void sharesAndReposts(Activity viewer, String type, String path) {
        viewer.findViewById(R.id.btn_share).performClick();
        // Share and repost each start a chooser whose EXTRA_INTENT is the send intent checked
        // here.
        Intent send = shadowOf(viewer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(type, send.getType());
        // Share names no package, so any app may take it; repost is pinned to "com.whatsapp".
        assertNull(send.getPackage());
        viewer.findViewById(R.id.btn_re_post).performClick();
        Intent repost = shadowOf(viewer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, repost.getAction());
        assertEquals("com.whatsapp", repost.getPackage());
        // The stream is the app provider's content URI for the statuses folder plus the file name,
        // so a.jpg ends in .Statuses/a.jpg.
        assertEquals(Uri.parse("content://com.ralvolia.dengeplay.provider/external_files/WhatsApp/Media/.Statuses/" + path),
                repost.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void imageViewerShowsSavesSharesRepostsWithItsAdSettings() throws Exception {
        Intent intent = fromRow(0);
        // All three viewer ad settings are turned on before the viewer is built.
        AppConfig.statusViewerAdEnabled = "1";
        AppConfig.statusViewerBannerType = "1";
        AppConfig.statusViewerBackAdType = "1";
        StatusImageViewerActivity viewer = Robolectric.buildActivity(StatusImageViewerActivity.class, intent).setup().get();
        idle();
        assertNotNull(((ImageView) viewer.findViewById(R.id.imageView)).getDrawable());
        // The banner finds no fill: the other banner layout shows instead.
        assertEquals(1, ((ViewGroup) viewer.findViewById(R.id.admobad)).getChildCount());
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.startappbannerlayout).getVisibility());
        assertEquals(View.VISIBLE, viewer.btnDownload.getVisibility());

        viewer.findViewById(R.id.img_btn_download).performClick();
        // The saved copy must match the source IMAGE bytes exactly.
        assertArrayEquals(StatusTabsTest.IMAGE, Files.readAllBytes(saved("a.jpg").toPath()));
        assertTrue(ShadowToast.showedToast("Picture Saved"));
        sharesAndReposts(viewer, "image/jpeg", "a.jpg");

        // Back runs the back ad, which finds no fill and closes the viewer.
        viewer.onBackPressed();
        idle();
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void imageViewerOfAnotherTypeWithAtypeZero() throws Exception {
        // Built by hand, with atype "0", and the download button is hidden.
        Intent intent = new Intent().putExtra("image", status("c.png", StatusTabsTest.IMAGE)).putExtra("atype", "0");
        StatusImageViewerActivity viewer = Robolectric.buildActivity(StatusImageViewerActivity.class, intent).setup().get();
        assertEquals(View.GONE, viewer.btnDownload.getVisibility());
        // Only .jpg and .mp4 files are shared.
        viewer.findViewById(R.id.btn_share).performClick();
        viewer.findViewById(R.id.btn_re_post).performClick();
        // For a .png neither share nor repost starts an intent.
        assertNull(shadowOf(viewer).getNextStartedActivity());
        viewer.onBackPressed();
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void videoViewerPlaysSavesSharesAndReposts() throws Exception {
        StatusVIdeoViewerActivity viewer = Robolectric.buildActivity(StatusVIdeoViewerActivity.class, fromRow(1)).setup().get();
        // The video view plays the path the viewer received.
        assertEquals(viewer.videoPath, shadowOf(viewer.videoView).getVideoPath());
        assertTrue(viewer.videoView.isPlaying());
        assertEquals(View.VISIBLE, viewer.btnDownload.getVisibility());

        viewer.btnDownload.performClick();
        assertArrayEquals(StatusTabsTest.VIDEO, Files.readAllBytes(saved("b.mp4").toPath()));
        assertTrue(ShadowToast.showedToast("Video Saved"));
        sharesAndReposts(viewer, "video/mp4", "b.mp4");
        viewer.onBackPressed();
        assertTrue(viewer.isFinishing());
    }
}
