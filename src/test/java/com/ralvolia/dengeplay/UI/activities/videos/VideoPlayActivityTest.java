/*
 * Tests the player screen through the static player, videos, tapIndicator and lockView fields of
 * VideoPlayActivity and through its VideoGestureListener. Most tests open a one-video playlist
 * with startPlayer, 120000 ms long. They then call the listener's gesture methods directly with
 * synthetic MotionEvents, after setting player.position by hand, and read the position back. A
 * horizontal drag seeks only on ACTION_UP, which onTouch delivers. Delayed hiding of the overlays
 * is checked by advancing the looper with idleFor.
 */
package com.ralvolia.dengeplay.UI.activities.videos;

import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvolia.dengeplay.AllVideoActictivity.SubListingActivity;
import com.ralvolia.dengeplay.AllVideoActictivity.activity.FolderListingActivity;
import com.ralvolia.dengeplay.AllVideoActictivity.activity.FolderListingActivityTest;
import com.ralvolia.dengeplay.R;
import com.ralvolia.dengeplay.gallery.GalleryMedia;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.util.Arrays;

import app.storage.AppPreferences;
import app.video.player.VideoTemplate;
import app.video.player.overlay.VideoGestureListener;
import com.google.android.exoplayer2.SimpleExoPlayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The player screen: playlist and next/previous, gestures over the video, the lock and the
 * playlist panel.
 */
public class VideoPlayActivityTest extends PlayerTestBase {

    @Test
    public void aVideoTappedInAFolderPlaysWithItsListAndBecomesTheRecentCard() throws Exception {
        GalleryMedia.install();
        // Both videos sit in the same "clip" folder, so the folder opens on a two-item list.
        GalleryMedia.addVideo(1, "clip", "clip.mp4", 2048, 65000, 300);
        GalleryMedia.addVideo(2, "clip", "holiday.mp4", 1000, 5000, 200);
        FolderListingActivity folders = FolderListingActivityTest.startFolders();
        ((RecyclerView) folders.findViewById(R.id.expandablelistview)).getChildAt(0).findViewById(R.id.folderitenvi).performClick();
        SubListingActivity list = Robolectric.buildActivity(SubListingActivity.class, shadowOf(folders).getNextStartedActivity()).setup().get();
        idle();
        // Row 1 is tapped, but its index in the playlist depends on how the list is sorted. So the
        // test reads the title and works out the current index from the player, without assuming
        // it.
        View row = ((RecyclerView) list.findViewById(R.id.sublist)).getChildAt(1);
        String tapped = ((TextView) row.findViewById(R.id.VideoTitleNew)).getText().toString();
        row.findViewById(R.id.itemrelativ).performClick();
        controller = Robolectric.buildActivity(VideoPlayActivity.class, shadowOf(list).getNextStartedActivity()).setup();
        activity = controller.get();
        idle();

        SimpleExoPlayer player = VideoPlayActivity.player;
        TextView title = activity.findViewById(R.id.tv_video_name);
        assertEquals(tapped, title.getText().toString());
        assertTrue(player.playWhenReady);
        int current = player.getCurrentWindowIndex();
        // With two videos, other is whichever one is not playing: if current is 0, then other is 1
        // and Next is pressed.
        int other = current == 0 ? 1 : 0;
        // The button chosen always stays inside the two-item list, and the second click below
        // returns to the start.
        click(current == 0 ? activity.exoNext : activity.exoPre);
        assertEquals(other, player.getCurrentWindowIndex());
        assertEquals(VideoPlayActivity.videos.get(other).videoName, title.getText().toString());
        click(current == 0 ? activity.exoPre : activity.exoNext);
        assertEquals(current, player.getCurrentWindowIndex());

        // Pausing with the position at 1250 ms saves this video as the recent one. The new folder
        // screen then shows it, and loadVideo returns that progress.
        player.position = 1250;
        controller.pause();
        folders = FolderListingActivityTest.startFolders();
        assertEquals(View.VISIBLE, folders.findViewById(R.id.recentvideolay).getVisibility());
        assertEquals(tapped, ((TextView) folders.findViewById(R.id.tv_video_title)).getText().toString());
        assertEquals(1250, AppPreferences.getInstance(folders).loadVideo().progress);
    }

    @Test
    public void doubleTapsSeekTenSecondsInsideTheVideoAndTheMiddleShowsTheControls() {
        startPlayer(0, "a.mp4");
        VideoGestureListener gestures = (VideoGestureListener) activity.playerTouchListener;
        SimpleExoPlayer player = VideoPlayActivity.player;
        int width = activity.findViewById(R.id.player_root).getWidth();
        TextView overlay = activity.findViewById(R.id.tv_overlay_text);

        player.position = 50000;
        // A double tap on the right edge adds 10 s: 50000 becomes 60000. The overlay shows the new
        // time and the step, "01:00 [+00:10]".
        gestures.onDoubleTap(touch(MotionEvent.ACTION_DOWN, width - 1, 10));
        assertEquals(60000, player.position);
        assertEquals("01:00 [+00:10]", overlay.getText().toString());
        // On the left edge the same step is taken off, back to 50000.
        gestures.onDoubleTap(touch(MotionEvent.ACTION_DOWN, 1, 10));
        assertEquals(50000, player.position);
        idleFor(1000);
        assertEquals(View.GONE, overlay.getVisibility());

        // no seek past either end of the video
        player.position = 5000;
        // 5000 - 10000 would go below zero, so the position stays at 5000 and is not clamped to 0.
        gestures.onDoubleTap(touch(MotionEvent.ACTION_DOWN, 1, 10));
        assertEquals(5000, player.position);
        player.position = DURATION - 5000;
        // 115000 + 10000 = 125000 is past the 120000 end, so the position stays unchanged.
        gestures.onDoubleTap(touch(MotionEvent.ACTION_DOWN, width - 1, 10));
        assertEquals(DURATION - 5000, player.position);

        // A double tap in the middle seeks nowhere and shows the controls, which hide again after
        // 8000 ms of looper time.
        gestures.onDoubleTap(touch(MotionEvent.ACTION_DOWN, width / 2f, 10));
        assertTrue(activity.playerView.controller.isVisible());
        idleFor(8000);
        assertFalse(activity.playerView.controller.isVisible());
    }

    @Test
    public void horizontalDragSeeksOnReleaseAMinuteAcrossOrTheWholeShortVideo() {
        startPlayer(0, "a.mp4");
        VideoGestureListener gestures = (VideoGestureListener) activity.playerTouchListener;
        SimpleExoPlayer player = VideoPlayActivity.player;
        int width = activity.findViewById(R.id.player_root).getWidth();

        player.position = 10000;
        // distanceX of -width/2 is a rightward drag across half the screen. Nothing moves until
        // release.
        gestures.onScroll(touch(MotionEvent.ACTION_DOWN, width / 4f, 100), touch(MotionEvent.ACTION_MOVE, width * 3 / 4f, 100), -width / 2f, 0);
        assertEquals(10000, player.position);
        gestures.onTouch(activity.playerView, touch(MotionEvent.ACTION_UP, width * 3 / 4f, 100));
        // A full width spans one minute, so half a width adds 30000: 10000 becomes 40000.
        assertEquals(40000, player.position);

        // a drag past the start stops at 0
        gestures.onScroll(touch(MotionEvent.ACTION_DOWN, width - 1, 100), touch(MotionEvent.ACTION_MOVE, 0, 100), width, 0);
        gestures.onTouch(activity.playerView, touch(MotionEvent.ACTION_UP, 0, 100));
        assertEquals(0, player.position);

        // a video of a minute or less spans the whole width
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(activity, Uri.parse(VideoPlayActivity.videos.get(0).videoUri)),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "40000");
        player.seekTo(0, 0);
        gestures.onScroll(touch(MotionEvent.ACTION_DOWN, 0, 100), touch(MotionEvent.ACTION_MOVE, width / 2f, 100), -width / 2f, 0);
        gestures.onTouch(activity.playerView, touch(MotionEvent.ACTION_UP, width / 2f, 100));
        assertEquals(20000, player.position);
    }

    @Test
    public void verticalDragsSetVolumeOnTheRightAndBrightnessOnTheLeftWithinLimits() {
        startPlayer(0, "a.mp4");
        VideoGestureListener gestures = (VideoGestureListener) activity.playerTouchListener;
        int width = activity.findViewById(R.id.player_root).getWidth();
        AudioManager audio = activity.getSystemService(AudioManager.class);

        // x = width - 10 is on the right side, so a large upward distanceY raises the volume to
        // its maximum and stops there.
        gestures.onScroll(touch(MotionEvent.ACTION_DOWN, width - 10, 400), touch(MotionEvent.ACTION_MOVE, width - 10, 0), 0, 1000);
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.volumeRelativeLayout).getVisibility());
        // Each drag ends with ACTION_UP before the next begins, as a real gesture would.
        gestures.onTouch(activity.playerView, touch(MotionEvent.ACTION_UP, width - 10, 0));
        gestures.onScroll(touch(MotionEvent.ACTION_DOWN, width - 10, 0), touch(MotionEvent.ACTION_MOVE, width - 10, 400), 0, -1000);
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        gestures.onTouch(activity.playerView, touch(MotionEvent.ACTION_UP, width - 10, 400));
        // The volume panel hides within 1000 ms of the release.
        idleFor(1000);
        assertEquals(View.GONE, activity.findViewById(R.id.volumeRelativeLayout).getVisibility());

        // x = 10 is on the left side, so the same drags set the window brightness instead, clamped
        // between 0 and 1.
        gestures.onScroll(touch(MotionEvent.ACTION_DOWN, 10, 400), touch(MotionEvent.ACTION_MOVE, 10, 0), 0, 1000);
        assertEquals(1f, activity.getWindow().getAttributes().screenBrightness, 0.001f);
        gestures.onTouch(activity.playerView, touch(MotionEvent.ACTION_UP, 10, 0));
        gestures.onScroll(touch(MotionEvent.ACTION_DOWN, 10, 0), touch(MotionEvent.ACTION_MOVE, 10, 400), 0, -1000);
        assertEquals(0f, activity.getWindow().getAttributes().screenBrightness, 0.001f);
        // The brightness last set is also saved in preferences under last_brightness.
        assertEquals(0f, AppPreferences.getInstance(activity).preferences.getFloat("last_brightness", -1f), 0.001f);
    }

    @Test
    public void singleTapTogglesTheControlsAndShowsTheTapIndicator() {
        startPlayer(0, "a.mp4");
        VideoGestureListener gestures = (VideoGestureListener) activity.playerTouchListener;

        gestures.onSingleTapConfirmed(touch(MotionEvent.ACTION_UP, 100, 100));
        assertTrue(activity.playerView.controller.isVisible());
        assertEquals(View.VISIBLE, VideoPlayActivity.tapIndicator.getVisibility());
        // The tap indicator hides by itself within 2000 ms, while the controls stay shown.
        idleFor(2000);
        assertEquals(View.GONE, VideoPlayActivity.tapIndicator.getVisibility());
        gestures.onSingleTapConfirmed(touch(MotionEvent.ACTION_UP, 100, 100));
        idle();
        assertFalse(activity.playerView.controller.isVisible());
    }

    @Test
    public void lockHidesTheControlsAndIgnoresTouchesUntilUnlocked() {
        startPlayer(0, "a.mp4");
        SimpleExoPlayer player = VideoPlayActivity.player;
        // The controls are shown first, so the test can see the lock hide them.
        activity.playerView.showController();
        click(activity.findViewById(R.id.iv_lock));
        assertFalse(activity.playerView.controller.isVisible());
        assertEquals(View.VISIBLE, VideoPlayActivity.lockView.getVisibility());
        idleFor(2000);
        // The lock icon fades to INVISIBLE, not GONE, so it can come back on the next touch.
        assertEquals(View.INVISIBLE, VideoPlayActivity.lockView.getVisibility());

        player.position = 50000;
        // While locked, a tap on the left edge neither seeks nor shows the controls. It only
        // brings the lock icon back.
        activity.playerView.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 1, 10));
        activity.playerView.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 1, 10));
        idle();
        assertEquals(50000, player.position);
        assertFalse(activity.playerView.controller.isVisible());
        assertEquals(View.VISIBLE, VideoPlayActivity.lockView.getVisibility());

        click(VideoPlayActivity.lockView);
        assertEquals(View.GONE, VideoPlayActivity.lockView.getVisibility());
        // Unlocking puts the same gesture listener back on the player view.
        assertSame(activity.playerTouchListener, shadowOf(activity.playerView).getOnTouchListener());
    }

    @Test
    public void aPlaylistRowTapPlaysThatVideoAndMarksIt() {
        startPlayer(0, "a.mp4", "b.mp4", "c.mp4");
        click(activity.ivBrowse);
        assertEquals(View.VISIBLE, activity.browsePanel.getVisibility());
        RecyclerView rows = activity.findViewById(R.id.rv_video_browse);
        View row = rows.getChildAt(2);
        assertEquals("c.mp4", ((TextView) row.findViewById(R.id.tv_video_title)).getText().toString());

        click(row.findViewById(R.id.linear_video_content));
        assertEquals(2, VideoPlayActivity.player.getCurrentWindowIndex());
        assertEquals("c.mp4", ((TextView) activity.findViewById(R.id.tv_video_name)).getText().toString());
        // The tapped entry is marked as selected and the others are cleared.
        assertTrue(VideoPlayActivity.videos.get(2).isSelected);
        assertFalse(VideoPlayActivity.videos.get(0).isSelected);
        click(activity.ivClose);
        assertEquals(View.GONE, activity.browsePanel.getVisibility());
    }

    @Test
    public void playlistEntriesWithoutAUriOrPathAreFoundAndDifferFromFiles() {
        VideoTemplate file = new VideoTemplate(), none = new VideoTemplate(), opaque = new VideoTemplate();
        file.videoUri = "/storage/Movies/a.mp4";
        opaque.videoUri = "content:a";
        // indexOf relies on equals, so an entry with no uri must match only itself and not the
        // file before it.
        assertEquals(1, Arrays.asList(file, none).indexOf(none));
        // A content-style string and a file path never count as the same video.
        assertFalse(opaque.equals(file));
        none.isFromHiddenFolder = true;
        // The hidden-folder flag does not change how the entry is found.
        assertEquals(1, Arrays.asList(file, none).indexOf(none));
    }
}
