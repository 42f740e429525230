/*
 * Robolectric tests for the folder screen, run against GalleryMedia's video table, which setUp
 * fills with four videos in three folders. Most tests start the screen through startFolders, which
 * waits until its adapter exists. They then click views and read back, through the shadow
 * activity, the Intent the screen started. The recent-video card tests depend on shared state: the
 * video a list hands to the player is saved with AppPreferences, and a folder screen started
 * afterwards reads it back. tapAndGetPlayed and texts are also called from the all-videos tests.
 */
package com.ralvolia.dengeplay.AllVideoActictivity.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvolia.dengeplay.AllVideoActictivity.SubListingActivity;
import com.ralvolia.dengeplay.R;
import com.ralvolia.dengeplay.UI.activities.videos.VideoPlayActivity;
import com.ralvolia.dengeplay.gallery.GalleryMedia;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.ArrayList;
import java.util.List;

import app.ads.AppConfig;
import app.storage.AppPreferences;
import app.video.player.VideoAlbum;
import app.video.player.VideoTemplate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FolderListingActivityTest {
    /**
     * Values returned by GalleryMedia.addVideo for each video; tests compare them with the list
     * the folder screen passes on and with a saved video's videoUri.
     */
    String movieB, movieA, camera, alpha;

    @Before
    public void setUp() throws Exception {
        // install() comes before the addVideo calls, which add rows to the table it sets up;
        // Movies gets two videos and DCIM/Camera and alpha one each.
        GalleryMedia.install();
        movieB = GalleryMedia.addVideo(1, "Movies", "b.mp4", 3000, 65000, 100);
        movieA = GalleryMedia.addVideo(2, "Movies", "a.mp4", 1000, 5000, 300);
        camera = GalleryMedia.addVideo(3, "DCIM/Camera", "c.mp4", 2000, 1000, 200);
        alpha = GalleryMedia.addVideo(4, "alpha", "d.mp4", 500, 1000, 50);
    }


    /** Starts the folder screen and waits for its MediaStore load. */
    public static FolderListingActivity startFolders() throws InterruptedException {
        // setup() drives create, start, resume and the first layout. The folder adapter is only
        // set once the load finishes, so idleUntil is what gives the list its rows before tests
        // read them.
        FolderListingActivity activity = Robolectric.buildActivity(FolderListingActivity.class).setup().get();
        GalleryMedia.idleUntil(() -> activity.folderAdapter != null);
        return activity;
    }

    /** Taps a video list's row and returns the entry the player is started with. */
    public static VideoTemplate tapAndGetPlayed(Activity list, View row) {
        row.findViewById(R.id.itemrelativ).performClick();
        Intent play = shadowOf(list).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), play.getComponent().getClassName());
        // key_current indexes the playlist the list saved for the player; the -1 default makes get
        // fail when the extra is missing, rather than quietly picking an entry.
        return VideoPlayActivity.readPlaylist(list).get(play.getIntExtra("key_current", -1));
    }

    /**
     * Reads one TextView per attached child, in child order, so only rows the RecyclerView has
     * laid out are counted; for these short lists that is all of them.
     */
    static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    @Test
    public void foldersAreGroupedAndSortedByNameWithCounts() throws Exception {
        FolderListingActivity activity = startFolders();
        RecyclerView list = activity.findViewById(R.id.expandablelistview);
        // Folders are named by their last path segment (DCIM/Camera shows as Camera) and ordered
        // ignoring case, so alpha comes before Camera; Movies counts its two videos.
        assertEquals(List.of("alpha", "Camera", "Movies"), texts(list, R.id.parent_txt));
        assertEquals(List.of("1", "1", "2"), texts(list, R.id.videocount));
        // No recent video was played, so the card is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.recentvideolay).getVisibility());
    }

    @Test
    public void folderOpensItsVideosInTheStoredSortOrder() throws Exception {
        // Stored before the screen starts, so the value is in place whenever the screen reads it.
        PreferenceManager.getDefaultSharedPreferences(org.robolectric.RuntimeEnvironment.getApplication())
                .edit().putInt("sort_type", 0).commit();
        FolderListingActivity activity = startFolders();
        RecyclerView list = activity.findViewById(R.id.expandablelistview);
        // Child 2 is Movies, the last of the three name-sorted folders. With sort_type 0 stored,
        // the list handed on in the "key" extra has a.mp4 before b.mp4, the reverse of the order
        // they were added.
        list.getChildAt(2).findViewById(R.id.folderitenvi).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SubListingActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(List.of(movieA, movieB), intent.getSerializableExtra("key"));
    }

    @Test
    public void recentCardShowsSavedVideoPlaysAndShares() throws Exception {
        // b.mp4 as the Movies folder's list hands it on to the player, which saves it as it plays.
        FolderListingActivity folders = startFolders();
        ((RecyclerView) folders.findViewById(R.id.expandablelistview)).getChildAt(2).findViewById(R.id.folderitenvi).performClick();
        // The folder screen's Intent builds the SubListingActivity, so the list gets the same
        // extras a real start would; the idle lets it bind its rows.
        SubListingActivity movies = Robolectric.buildActivity(SubListingActivity.class, shadowOf(folders).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = movies.findViewById(R.id.sublist);
        // The row is looked up by title, so the test does not depend on where the list's sort
        // order puts b.mp4.
        View row = rows.getChildAt(texts(rows, R.id.VideoTitleNew).indexOf("b.mp4"));
        VideoTemplate saved = tapAndGetPlayed(movies, row);
        // 16250 of b.mp4's 65000 ms is a quarter, which the card shows as 25% below.
        saved.currentProgress = 16250;
        AppPreferences.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).saveVideo(saved);
        // A new folder screen is started after the save, so it reads the saved video as it loads.
        FolderListingActivity activity = startFolders();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.recentvideolay).getVisibility());
        assertEquals("b.mp4", ((TextView) activity.findViewById(R.id.tv_video_title)).getText().toString());
        assertEquals("1280 X 720", ((TextView) activity.findViewById(R.id.tv_dimension)).getText().toString());
        // The card's date must match the text the list row showed for the same video.
        assertEquals(((TextView) row.findViewById(R.id.modifieddat)).getText().toString(),
                ((TextView) activity.findViewById(R.id.tv_modified)).getText().toString());
        assertEquals("25%", ((TextView) activity.findViewById(R.id.tv_per)).getText().toString());

        activity.findViewById(R.id.recentvideolay).performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), play.getComponent().getClassName());
        // The card starts the player on a one-entry playlist at index 0, under the album title
        // Recent Videos, carrying the saved progress and duration.
        assertEquals(0, play.getIntExtra("key_current", -1));
        assertEquals("Recent Videos", ((VideoAlbum) play.getParcelableExtra("intent_video_album")).title);
        VideoTemplate recent = VideoPlayActivity.readPlaylist(activity).get(0);
        assertEquals(movieB, recent.videoUri);
        assertEquals("1280 X 720", recent.dimension);
        assertEquals(16250, recent.currentProgress);
        assertEquals(65000, recent.durationLong);
        // With the card's date, so that the card shows it again once the player saves it.
        assertEquals(((TextView) activity.findViewById(R.id.tv_modified)).getText().toString(), recent.viewOnlyDate);

        activity.findViewById(R.id.iv_settings).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // The popup's listener is called directly with the share item, as a menu click would be;
        // the share Intent arrives wrapped in a chooser under EXTRA_INTENT.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.action_share));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared stream is a content URI under the app's provider authority, built from the
        // file's path under Movies.
        assertEquals("content://com.ralvolia.dengeplay.provider/external_files/Movies/b.mp4",
                share.getParcelableExtra(Intent.EXTRA_STREAM).toString());
    }

    @Test
    public void recentCardProgressFollowsTheSavedVideoOnReturn() throws Exception {
        // A saved video built by hand, without going through the lists; only its URI, duration and
        // progress matter here.
        VideoTemplate video = new VideoTemplate();
        video.videoUri = movieB;
        video.durationLong = 65000;
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).saveVideo(video);
        ActivityController<FolderListingActivity> controller = Robolectric.buildActivity(FolderListingActivity.class).setup();
        GalleryMedia.idleUntil(() -> controller.get().folderAdapter != null);
        View bar = controller.get().findViewById(R.id.progress_bar);
        TextView per = controller.get().findViewById(R.id.tv_per);
        // With zero progress saved, the bar starts hidden.
        assertEquals(View.GONE, bar.getVisibility());
        for (long progress : new long[]{16250, 0}) {
            video.currentProgress = progress;
            AppPreferences.getInstance(RuntimeEnvironment.getApplication()).saveVideo(video);
            // Taking the same instance through pause, stop, restart, start and resume checks that
            // the card is refreshed on return: 16250 shows the bar and 25%, then 0 hides it and
            // clears the text.
            controller.pause().stop().restart().start().resume();
            assertEquals(progress > 0 ? View.VISIBLE : View.GONE, bar.getVisibility());
            assertEquals(progress > 0 ? "25%" : "", per.getText().toString());
        }
    }

    @Test
    public void menuIconTogglesDrawerAndBackClosesItFirst() throws Exception {
        FolderListingActivity activity = startFolders();
        View nav = null;
        // The navigation icon is found as an ImageButton child of the toolbar; if several match,
        // the last one is kept.
        for (int i = 0; i < activity.toolbar.getChildCount(); i++) {
            if (activity.toolbar.getChildAt(i) instanceof ImageButton) nav = activity.toolbar.getChildAt(i);
        }
        nav.performClick();
        assertTrue(activity.drawerLayout.isDrawerOpen(activity.navigationView));
        // The first back press only closes the open drawer and leaves the activity running.
        activity.onBackPressed();
        assertFalse(activity.drawerLayout.isDrawerOpen(activity.navigationView));
        assertFalse(activity.isFinishing());
        // With the back ad off, the folder screen's own back closes it.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bottomBarOpensSectionsAndOnlineTabFollowsItsSetting() throws Exception {
        // An empty setting as it comes from the config answer (not the same String object as "").
        AppConfig.lenVideoStatus = new String("");
        FolderListingActivity activity = startFolders();
        // An empty value hides the online tab, as "off" does below, while "1" shows it.
        assertEquals(View.GONE, activity.findViewById(R.id.lenvideo).getVisibility());
        activity.findViewById(R.id.nav_allvideo).performClick();
        assertEquals(VideoListingActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        AppConfig.lenVideoStatus = "1";
        // Each value is set before a new screen starts, which is when the tab's visibility is
        // checked here.
        FolderListingActivity shown = startFolders();
        assertEquals(View.VISIBLE, shown.findViewById(R.id.lenvideo).getVisibility());
        AppConfig.lenVideoStatus = new String("off");
        FolderListingActivity off = startFolders();
        assertEquals(View.GONE, off.findViewById(R.id.lenvideo).getVisibility());
        // Runs any tasks still queued on the main looper before the test ends.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
