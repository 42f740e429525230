/*
 * Robolectric tests for the video player's settings-panel and top-bar buttons, run on a player
 * that PlayerTestBase.startPlayer starts with a list of file names. Each test clicks a control
 * through the base class's click. It then reads the state the click should change: on the static
 * VideoPlayActivity.player, on the player view, or in the activity's requested orientation.
 */
package com.ralvolia.dengeplay.UI.activities.videos;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvolia.dengeplay.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;

import com.google.android.exoplayer2.source.ConcatenatingMediaSource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The settings panel's and the top bar's controls: speed, loop one, orientation, fit/fill and the
 * network stream.
 */
public class PlayerControlsTest extends PlayerTestBase {

    @Test
    public void theSpeedRowStepsThePlayersSpeedAndShowsIt() {
        startPlayer(0, "a.mp4");
        click(activity.ivSettings);
        assertEquals(View.VISIBLE, activity.rlSpeed.getVisibility());
        assertEquals("Speed 1.0x", activity.tvSpeed.getText().toString());
        click(activity.rlSpeed);
        // Each click on the speed row steps the speed, and the label follows. 1.0 goes to 1.25,
        // and three more steps end at 0.5, so the steps come back round rather than rising without
        // end.
        assertEquals(1.25f, VideoPlayActivity.player.playbackParameters.speed, 0f);
        assertEquals("Speed 1.25x", activity.tvSpeed.getText().toString());
        for (int i = 0; i < 3; i++) {
            click(activity.rlSpeed);
        }
        assertEquals(0.5f, VideoPlayActivity.player.playbackParameters.speed, 0f);
    }

    @Test
    public void loopOneRepeatsTheCurrentVideoUntilUnchecked() {
        startPlayer(0, "a.mp4", "b.mp4");
        click(activity.ivSettings);
        click(activity.cbLoopOne);
        // Repeat mode 1 is ExoPlayer's REPEAT_MODE_ONE and 0 is REPEAT_MODE_OFF, so the checkbox
        // turns looping of the current item on and back off.
        assertEquals(1, VideoPlayActivity.player.repeatMode);
        click(activity.cbLoopOne);
        assertEquals(0, VideoPlayActivity.player.repeatMode);
    }

    @Test
    public void theOrientationButtonTurnsTheScreenAndBack() {
        startPlayer(0, "a.mp4");
        assertEquals(View.VISIBLE, activity.ivOrientation.getVisibility());
        click(activity.ivOrientation);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        // The button's request depends on the current configuration, so the qualifier is switched
        // to landscape before the second click asks for portrait.
        RuntimeEnvironment.setQualifiers("+land");
        click(activity.ivOrientation);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
    }

    @Test
    public void theCropButtonStretchesTheVideoToFillAndBack() {
        startPlayer(0, "a.mp4");
        assertEquals(View.VISIBLE, activity.ivCrop.getVisibility());
        click(activity.ivCrop);
        // Resize mode 3 is AspectRatioFrameLayout's RESIZE_MODE_FILL and 0 is RESIZE_MODE_FIT.
        assertEquals(3, activity.playerView.getResizeMode());
        click(activity.ivCrop);
        assertEquals(0, activity.playerView.getResizeMode());
    }

    @Test
    public void aNetworkAddressPlaysInThePlayerAsTheLastPlaylistItemAndCancelPlaysOn() {
        startPlayer(1, "a.mp4", "b.mp4");
        SimpleExoPlayer player = VideoPlayActivity.player;
        click(activity.ivSettings);
        click(activity.tvNetwork);
        assertEquals(View.VISIBLE, activity.networkStreamView.getVisibility());
        assertEquals(View.GONE, activity.settingsView.getVisibility());
        // Opening the network dialog hides the settings panel and pauses playback.
        assertFalse(player.playWhenReady);
        activity.edNetworkSource.setText("http://127.0.0.1:18080/stream.mp4");
        // Cancel closes the dialog and resumes on the same item, window 1, without adding to the
        // two-video list.
        click(activity.tvCancel);
        assertEquals(View.GONE, activity.networkStreamView.getVisibility());
        assertTrue(player.playWhenReady);
        assertEquals(1, player.getCurrentWindowIndex());
        assertEquals(2, VideoPlayActivity.videos.size());

        click(activity.tvNetwork);
        // OK appends the address as a third media source at index 2, jumps to it and plays. The
        // title shows the address, and both the browse list and the saved playlist count three
        // entries.
        click(activity.tvOk);
        assertEquals(View.GONE, activity.networkStreamView.getVisibility());
        assertEquals(2, player.getCurrentWindowIndex());
        assertEquals("http://127.0.0.1:18080/stream.mp4", ((ProgressiveMediaSource) ((ConcatenatingMediaSource) player.source).sources[2]).uri.toString());
        assertTrue(player.playWhenReady);
        assertEquals("http://127.0.0.1:18080/stream.mp4", ((TextView) activity.findViewById(R.id.tv_video_name)).getText().toString());
        assertEquals(3, ((RecyclerView) activity.findViewById(R.id.rv_video_browse)).getAdapter().getItemCount());
        assertEquals(3, VideoPlayActivity.readPlaylist(activity).size());
    }
}
