/*
 * Robolectric tests for the all-videos screen, opened the way the app opens it: setUp starts the
 * folder screen and replays the Intent its bottom-bar button started. The list lives in the
 * screen's listFragment, so the helpers read it through list() and reuse the folder tests' texts
 * and tapAndGetPlayed. Sort choices go through onOptionsItemSelected. Each one is checked both in
 * the redrawn rows and in the sort_type value in default shared preferences.
 */
package com.ralvolia.dengeplay.AllVideoActictivity.activity;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvolia.dengeplay.R;
import com.ralvolia.dengeplay.UI.activities.videos.VideoPlayActivity;
import com.ralvolia.dengeplay.gallery.GalleryMedia;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.List;

import app.video.folders.VideoAdapter;
import app.video.player.VideoTemplate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VideoListingActivityTest {
    VideoListingActivity activity;
    Menu menu;

    @Before
    public void setUp() throws Exception {
        GalleryMedia.install();
        GalleryMedia.addVideo(1, "Movies", "apple.mp4", 500, 1000, 100);
        GalleryMedia.addVideo(2, "DCIM", "berry.mp4", 3000, 1000, 300);
        GalleryMedia.addVideo(3, "Movies", "cherry.mp4", 10, 1000, 200);
        // Sets berry.mp4's _size to 3 × 1024³ bytes, so its size shows as "3.0 GB" and it sorts as
        // the largest video.
        GalleryMedia.db.execSQL("UPDATE video SET _size = 3221225472 WHERE _id = 2");
        // From the folder screen's bottom bar.
        FolderListingActivity folders = FolderListingActivityTest.startFolders();
        folders.findViewById(R.id.nav_allvideo).performClick();
        Intent open = shadowOf(folders).getNextStartedActivity();
        activity = Robolectric.buildActivity(VideoListingActivity.class, open).setup().get();
        // Waits until the fragment exists and has bound all three rows; list() returns null until
        // then, so the condition cannot throw.
        GalleryMedia.idleUntil(() -> list() != null && list().getChildCount() == 3);
        // The sort and search items live on the layout's android.widget.Toolbar menu, so tests
        // fetch them from there.
        menu = ((android.widget.Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
    }

    RecyclerView list() {
        return activity.listFragment == null ? null : activity.listFragment.recyclerView;
    }

    List<String> titles() {
        return FolderListingActivityTest.texts(list(), R.id.VideoTitleNew);
    }

    int storedSort() {
        // -1 means no sort has been stored.
        return PreferenceManager.getDefaultSharedPreferences(activity).getInt("sort_type", -1);
    }

    @Test
    public void listsEveryVideoNewestFirstAndSortMenuStoresAndReloads() throws Exception {
        assertEquals(List.of("berry.mp4", "cherry.mp4", "apple.mp4"), titles());
        assertEquals("3.0 GB", FolderListingActivityTest.texts(list(), R.id.VideoSizeNew).get(0));
        assertTrue(menu.findItem(R.id.sort_date_dsc).isChecked());
        // Each choice reloads the list, so the test waits for a row that only the new order puts
        // there before comparing all titles. Size descending stores 5 and name ascending stores 0.
        activity.onOptionsItemSelected(menu.findItem(R.id.sort_size_dsc));
        GalleryMedia.idleUntil(() -> titles().get(1).equals("apple.mp4"));
        assertEquals(List.of("berry.mp4", "apple.mp4", "cherry.mp4"), titles());
        assertEquals(5, storedSort());
        activity.onOptionsItemSelected(menu.findItem(R.id.sort_name_asc));
        GalleryMedia.idleUntil(() -> titles().get(0).equals("apple.mp4"));
        assertEquals(List.of("apple.mp4", "berry.mp4", "cherry.mp4"), titles());
        assertEquals(0, storedSort());
    }

    @Test
    public void searchFiltersByTitleAndKeepsTheStoredSort() throws Exception {
        // Size ascending, stored as 4, is set first so the search results can be checked for
        // keeping it.
        activity.onOptionsItemSelected(menu.findItem(R.id.sort_size_asc));
        GalleryMedia.idleUntil(() -> titles().get(0).equals("cherry.mp4"));
        activity.onOptionsItemSelected(menu.findItem(R.id.action_search));
        SearchView search = (SearchView) menu.findItem(R.id.action_search).getActionView();
        // "erry" matches cherry and berry, which stay in size order: the small cherry first, the
        // 3.0 GB berry second.
        search.setQuery("erry", true);
        GalleryMedia.idleUntil(() -> list().getChildCount() == 2);
        assertEquals(List.of("cherry.mp4", "berry.mp4"), titles());
        assertEquals("3.0 GB", FolderListingActivityTest.texts(list(), R.id.VideoSizeNew).get(1));
        assertEquals(4, storedSort());
        // Fewer than three letters shows every video again, still by size.
        search.setQuery("er", true);
        GalleryMedia.idleUntil(() -> list().getChildCount() == 3);
        assertEquals(List.of("cherry.mp4", "apple.mp4", "berry.mp4"), titles());
        assertEquals(4, storedSort());
    }

    @Test
    public void tappedVideoPlaysFromTheSavedPlaylist() {
        // Row 2 is apple.mp4, the oldest video in the newest-first order.
        VideoTemplate played = FolderListingActivityTest.tapAndGetPlayed(activity, list().getChildAt(2));
        assertEquals("apple.mp4", played.videoName);
        // Each row is bound once, so the player gets each video once.
        assertEquals(3, VideoPlayActivity.readPlaylist(activity).size());
        // With the row's date, which the player's list and the recent-video card show.
        assertEquals(FolderListingActivityTest.texts(list(), R.id.modifieddat).get(2), played.viewOnlyDate);
        // modifiedDate holds the file's own lastModified time, while viewOnlyDate holds the text
        // the row shows.
        assertEquals(new File(played.videoUri).lastModified(), played.modifiedDate);
        // A scrolling list binds rows as they come into view: rows 0 and 1, row 0 again when
        // scrolled back, then row 2.
        VideoAdapter adapter = new VideoAdapter(activity, R.layout.tab_child);
        // The adapter gets the screen's own video paths and folder data, so its rows match the
        // ones on screen.
        adapter.videoPaths = activity.videoData.videoPaths;
        adapter.folderInfo = activity.videoData;
        RecyclerView.ViewHolder[] rows = new RecyclerView.ViewHolder[3];
        for (int position : new int[]{0, 1, 0, 2}) {
            // One holder per position is created the first time it is needed, so position 0's
            // holder is bound twice. Tapping row 2 afterwards must still start apple.mp4, so the
            // extra bind must not shift the playlist index.
            if (rows[position] == null) rows[position] = adapter.onCreateViewHolder(list(), adapter.getItemViewType(position));
            adapter.onBindViewHolder(rows[position], position);
        }
        assertEquals("apple.mp4", FolderListingActivityTest.tapAndGetPlayed(activity, rows[2].itemView).videoName);
    }

    @Test
    public void backGoesHomeToTheFolderScreen() {
        // Back starts the folder screen rather than only finishing.
        activity.onBackPressed();
        assertEquals(FolderListingActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Runs any tasks still queued on the main looper before the test ends.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
