/*
 * Tests the player menu's online subtitle dialog against a local SubtitleSearchServer. The server
 * answers from files under stubs/server-data/subtitles. search() starts the server when asked,
 * opens the player and the menu, and returns the dialog that appears. Results and downloads arrive
 * asynchronously, so tests wait with idleUntil for a visible OK button or a toast before they act.
 * The server field is shared with the @After hook, which stops whatever was started.
 */
package com.ralvolia.dengeplay.UI.activities.videos;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvolia.dengeplay.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import standin.SubtitleSearchServer;

import static com.ralvolia.dengeplay.gallery.GalleryMedia.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Online subtitles from the player's menu, searched on the loopback stand-in server named by the
 * subtitle_search_url setting.
 */
public class SubtitleOnlineTest extends PlayerTestBase {
    /**
     * Stays null in tests where search never starts a server.
     */
    SubtitleSearchServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    /**
     * With serverUp false no new server starts, so either nothing answers or a server from an
     * earlier search in the same test does. The server has to be running before the player opens
     * the dialog.
     */
    Dialog search(String video, boolean serverUp) throws Exception {
        if (serverUp) {
            // The data path is relative to the test's working directory.
            server = new SubtitleSearchServer(new File("stubs/server-data/subtitles"), SubtitleSearchServer.PORT);
        }
        startPlayer(0, video);
        click(activity.ivSettings);
        click(activity.subTitleOnline);
        // The latest dialog is the one the subTitleOnline click just opened.
        return ShadowDialog.getLatestDialog();
    }

    static boolean toasted(String text) {
        // Only the newest toast counts. The literal comes first, so a missing toast gives false
        // and never throws.
        return text.equals(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theChosenResultIsDownloadedIntoDownloadsAndShownAsCaptions() throws Exception {
        final Dialog dialog = search("Sample Clip.mp4", true);
        // The OK button appears once the results are listed.
        idleUntil(() -> dialog.findViewById(R.id.tv_ok).getVisibility() == View.VISIBLE);
        RecyclerView rows = dialog.findViewById(R.id.rv_directory_path);
        // The server holds two subtitle files for "Sample Clip".
        assertEquals(2, rows.getChildCount());
        View first = rows.getChildAt(0);
        assertEquals("Sample Clip.en.srt", ((TextView) first.findViewById(R.id.tv_subtitle_name)).getText().toString());
        click(first.findViewById(R.id.rl_subtile));
        assertTrue(((RadioButton) rows.getChildAt(0).findViewById(R.id.rb_subtitle)).isChecked());

        click(dialog.findViewById(R.id.tv_ok));
        assertFalse(dialog.isShowing());
        idleUntil(() -> toasted("Subtitle file is available in download folder"));
        // The file lands in the public Downloads folder under the name shown in the row.
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Sample Clip.en.srt");
        assertTrue(saved.isFile());
        assertEquals(View.GONE, activity.progressBar.getVisibility());
        // The player is put 2 s into the clip, and 400 ms of looper time lets the subtitle view
        // pick up the cue from the downloaded file.
        VideoPlayActivity.player.position = 2000;
        idleFor(400);
        assertEquals("Hello from the sample clip.", activity.subTitleView.getText().toString());
    }

    @Test
    public void noHitsCloseTheDialogWithSubtitleNotFound() throws Exception {
        final Dialog dialog = search("Unknown Film.mp4", true);
        idleUntil(() -> toasted("Subtitle not found"));
        assertFalse(dialog.isShowing());
        // Playback carries on after the dialog closes.
        assertTrue(VideoPlayActivity.player.playWhenReady);
    }

    @Test
    public void aFailingServerOrNoNetworkShowTheErrorToast() throws Exception {
        // No server runs here, so the request fails.
        search("Sample Clip.mp4", false);
        idleUntil(() -> toasted("Something went wrong please try again after sometime"));

        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the next search stops at the connectivity check before any
        // request is made.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        click(activity.ivSettings);
        click(activity.subTitleOnline);
        idleUntil(() -> toasted("Internet is not working please check your connection settings"));
    }

    @Test
    public void theNextSearchStartsWithNothingPicked() throws Exception {
        final Dialog first = search("Sample Clip.mp4", true);
        idleUntil(() -> first.findViewById(R.id.tv_ok).getVisibility() == View.VISIBLE);
        click(((RecyclerView) first.findViewById(R.id.rv_directory_path)).getChildAt(0).findViewById(R.id.rl_subtile));
        click(first.findViewById(R.id.tv_ok));
        idleUntil(() -> toasted("Subtitle file is available in download folder"));

        // The server of the first search still answers.
        final Dialog second = search("Holiday Trip.mp4", false);
        idleUntil(() -> second.findViewById(R.id.tv_ok).getVisibility() == View.VISIBLE);
        click(second.findViewById(R.id.tv_ok));
        // The pick made in the first dialog does not carry over into the second.
        assertEquals("Please select the subtitle file", ShadowToast.getTextOfLatestToast());
        assertTrue(second.isShowing());
    }

    @Test
    public void okWithNothingPickedAsksForAChoiceAndCancelCloses() throws Exception {
        final Dialog dialog = search("Sample Clip.mp4", true);
        idleUntil(() -> dialog.findViewById(R.id.tv_ok).getVisibility() == View.VISIBLE);
        click(dialog.findViewById(R.id.tv_ok));
        assertEquals("Please select the subtitle file", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        click(dialog.findViewById(R.id.tv_cancel));
        assertFalse(dialog.isShowing());
        // Cancel closes the dialog and leaves playback running.
        assertTrue(VideoPlayActivity.player.playWhenReady);
    }
}
