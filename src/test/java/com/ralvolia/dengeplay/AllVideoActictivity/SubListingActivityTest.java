/*
 * Tests the list of videos inside one folder: setUp seeds three videos into the Robolectric media
 * store, opens the folder from the folder screen's first row and builds SubListingActivity from
 * the intent it started. Rows are read by position, in the order clip.mp4, Holiday.mp4,
 * holiday2.mp4, and each row's settings popup leads to share, delete or rename. clickMenu and
 * confirm drive that popup and its dialog, then idle the main looper after the positive button.
 * Assertions compare row text, files on disk and media store columns read back through
 * GalleryMedia.
 */
package com.ralvolia.dengeplay.AllVideoActictivity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcel;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvolia.dengeplay.AllVideoActictivity.activity.FolderListingActivity;
import com.ralvolia.dengeplay.AllVideoActictivity.activity.FolderListingActivityTest;
import com.ralvolia.dengeplay.R;
import com.ralvolia.dengeplay.gallery.GalleryMedia;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowMediaStore;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.List;

import app.video.folders.FolderAdapter;
import app.video.folders.ShareVideoListener;
import app.video.player.VideoTemplate;
import app.videolist.model.FolderInfo;
import app.videolist.thumbs.AsyncThumbnailDrawable;
import app.videolist.thumbs.ThumbnailCache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SubListingActivityTest {
    /**
     * File paths returned by GalleryMedia.addVideo for ids 1, 2 and 3; tests compare them with the
     * player's URI, files on disk and the _data column.
     */
    String first, second, third;
    SubListingActivity activity;
    RecyclerView list;

    @Before
    public void setUp() throws Exception {
        GalleryMedia.install();
        // A stub 8x8 bitmap for MediaStore thumbnails, so the row's thumbnail load can finish with
        // a real BitmapDrawable.
        ShadowMediaStore.setStubBitmapForThumbnails(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        // Row 0 shows 2048 as 2.0 KB (2048 / 1024) and 65000 as 01:05, which is 65 seconds.
        first = GalleryMedia.addVideo(1, "clip", "clip.mp4", 2048, 65000, 300);
        second = GalleryMedia.addVideo(2, "clip", "Holiday.mp4", 1000, 5000, 200);
        third = GalleryMedia.addVideo(3, "clip", "holiday2.mp4", 10, 1000, 100);
        // 3221225472 is 3 x 1024^3, above Integer.MAX_VALUE, and row 2 must still show it as 3.0
        // GB.
        GalleryMedia.db.execSQL("UPDATE video SET _size = 3221225472 WHERE _id = 3");
        // From the app's folder screen: open the only folder.
        FolderListingActivity folders = FolderListingActivityTest.startFolders();
        RecyclerView folderList = folders.findViewById(R.id.expandablelistview);
        // folderitenvi is the tappable part of a folder row; its click starts the sub list with
        // the folder's intent.
        folderList.getChildAt(0).findViewById(R.id.folderitenvi).performClick();
        Intent open = shadowOf(folders).getNextStartedActivity();
        activity = Robolectric.buildActivity(SubListingActivity.class, open).setup().get();
        list = activity.findViewById(R.id.sublist);
        // The idle lets the adapter lay out its rows before a test reads the list's children.
        shadowOf(Looper.getMainLooper()).idle();
    }

    String row(int i, int id) {
        return ((TextView) list.getChildAt(i).findViewById(id)).getText().toString();
    }

    void clickMenu(int row, int item) {
        list.getChildAt(row).findViewById(R.id.iv_settings).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // The popup's item listener is called directly with the chosen menu item, so no popup has
        // to be shown and tapped.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
    }

    void confirm(String newName) {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // null leaves the dialog as it is, for the delete confirmation, which takes no text.
        if (newName != null) {
            ((EditText) shadowOf(dialog).getView()).setText(newName);
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The idle after the positive button lets the file and media store changes finish before
        // the assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void rowsShowEachVideoAndSearchFiltersFromThreeLetters() throws Exception {
        assertEquals(3, list.getChildCount());
        assertEquals("clip.mp4", row(0, R.id.VideoTitleNew));
        assertEquals("2.0 KB", row(0, R.id.VideoSizeNew));
        assertEquals("1280X720", row(0, R.id.VideoResolutionNew));
        assertEquals("01:05", row(0, R.id.VideoDurationNew));
        // The thumbnail's placeholder gives way to the decoded MediaStore thumbnail.
        ImageView thumbnail = list.getChildAt(0).findViewById(R.id.VideoThumbnailNew);
        GalleryMedia.idleUntil(() -> !(thumbnail.getDrawable() instanceof AsyncThumbnailDrawable));
        assertTrue(thumbnail.getDrawable() instanceof BitmapDrawable);
        // A size of 2 GiB or more, also from the folder store passed through a Parcel.
        assertEquals("3.0 GB", row(2, R.id.VideoSizeNew));
        Parcel parcel = Parcel.obtain();
        FolderAdapter.videoCache.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        // An adapter built over the parcelled FolderInfo checks that the size survives
        // writeToParcel and CREATOR unchanged.
        SubListingActivity.VideoListAdapter adapter = activity.new VideoListAdapter(activity, FolderInfo.CREATOR.createFromParcel(parcel), activity.videoPaths);
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(list, 2);
        adapter.onBindViewHolder(holder, 2);
        assertEquals("3.0 GB", ((TextView) holder.itemView.findViewById(R.id.VideoSizeNew)).getText().toString());
        // A cached 512x384 frame decodes for a 96x96 row at a quarter of each side.
        File frame = new File(activity.getCacheDir(), "frame.png");
        try (FileOutputStream out = new FileOutputStream(frame)) {
            Bitmap.createBitmap(512, 384, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        try (FileInputStream in = new FileInputStream(frame)) {
            // The shadow decoder closes the descriptor after reading it; the hint keeps its size.
            ShadowBitmapFactory.provideWidthAndHeightHints(in.getFD(), 512, 384);
            // The expected width traces 512 / 4 = 128, with the height at 384 / 4 = 96 just
            // meeting the 96 requested; halving once more would drop both below it.
            assertEquals(128, ThumbnailCache.decodeSampledBitmap(in.getFD(), 96, 96).getWidth());
        }

        Menu menu = ((android.widget.Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
        SearchView search = (SearchView) menu.findItem(R.id.action_search).getActionView();
        // Two letters leave all three rows, because the filter only starts at three letters.
        search.setQuery("ho", false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, ((RecyclerView) activity.findViewById(R.id.sublist)).getChildCount());
        // Case-sensitive: "Holiday.mp4" does not contain "holi".
        search.setQuery("holi", false);
        shadowOf(Looper.getMainLooper()).idle();
        // list is fetched again after the query, and the later row() calls read this view.
        list = activity.findViewById(R.id.sublist);
        assertEquals(1, list.getChildCount());
        assertEquals("holiday2.mp4", row(0, R.id.VideoTitleNew));
    }

    @Test
    public void tappedVideoIsTheOneThePlayerStartsWith() {
        // Row 1 is Holiday.mp4, so the player must start with the second path.
        VideoTemplate played = FolderListingActivityTest.tapAndGetPlayed(activity, list.getChildAt(1));
        assertEquals(second, played.videoUri);
        // With the row's date, which the player's list and the recent-video card show.
        assertEquals(row(1, R.id.modifieddat), played.viewOnlyDate);
        assertEquals(new File(second).lastModified(), played.modifiedDate);
        // A scrolling list binds rows as they come into view: rows 0 and 1, row 0 again when
        // scrolled back, then row 2.
        SubListingActivity.VideoListAdapter adapter = (SubListingActivity.VideoListAdapter) list.getAdapter();
        // A fresh adapter over the same data and paths, bound by hand so the test controls the
        // order of binds.
        adapter = activity.new VideoListAdapter(activity, adapter.mediaInfo, adapter.paths);
        RecyclerView.ViewHolder[] rows = new RecyclerView.ViewHolder[3];
        for (int position : new int[]{0, 1, 0, 2}) {
            // Holders are made once per position and reused, as a RecyclerView reuses a row
            // scrolled back into view.
            if (rows[position] == null) rows[position] = adapter.onCreateViewHolder(list, adapter.getItemViewType(position));
            adapter.onBindViewHolder(rows[position], position);
        }
        // The tap on row 2's view comes after row 0 was bound again and must still play the third
        // video, so each tap follows its own row's binding.
        assertEquals(third, FolderListingActivityTest.tapAndGetPlayed(activity, rows[2].itemView).videoUri);
    }

    @Test
    public void shareScansTheFileThenSendsIt() {
        clickMenu(0, R.id.action_share);
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(first));
        // The shadow scanner reports nothing back, so the test answers as the scanner would.
        new ShareVideoListener(activity).onScanCompleted(first, Uri.parse("content://media/external/video/media/1"));
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("video/*", share.getType());
        assertEquals("content://media/external/video/media/1", share.getParcelableExtra(Intent.EXTRA_STREAM).toString());
    }

    @Test
    public void deleteRemovesFileAndRowAndAMissingFileKeepsTheRow() {
        clickMenu(0, R.id.action_delete);
        confirm(null);
        assertFalse(new File(first).exists());
        // A null _data shows that the media store row for id 1 is gone along with the file.
        assertNull(GalleryMedia.column("_data", 1));

        // With the file already gone the delete cannot succeed, and _data keeps the old path, so
        // the row is not removed.
        new File(second).delete();
        clickMenu(1, R.id.action_delete);
        confirm(null);
        assertEquals(second, GalleryMedia.column("_data", 2));
    }

    @Test
    public void renameChangesOnlyTheFileName() {
        clickMenu(0, R.id.action_rename);
        // The typed name gets the old .mp4 extension back and stays in the same folder, as the
        // next lines check.
        confirm("trip");
        File renamed = new File(new File(first).getParentFile(), "trip.mp4");
        assertTrue(renamed.exists());
        assertEquals(renamed.getPath(), GalleryMedia.column("_data", 1));
        assertEquals("trip.mp4", GalleryMedia.column("_display_name", 1));
    }

    @Test
    public void renameToAnExistingNameOrARefusedRenameLeavesMediaStore() {
        clickMenu(1, R.id.action_rename);
        // holiday2 plus .mp4 is the third video's name, so the rename is refused with a toast and
        // both the file and the store stay as they were.
        confirm("holiday2");
        assertEquals("Same File Exists", ShadowToast.getTextOfLatestToast());
        assertTrue(new File(second).exists());
        assertEquals(second, GalleryMedia.column("_data", 2));

        new File(second).delete();
        clickMenu(1, R.id.action_rename);
        // Renaming a file that is no longer on disk fails, and neither _data nor _display_name
        // changes.
        confirm("other");
        assertEquals("Media file failed to rename.", ShadowToast.getTextOfLatestToast());
        assertEquals(second, GalleryMedia.column("_data", 2));
        assertEquals("Holiday.mp4", GalleryMedia.column("_display_name", 2));
    }

    @Test
    public void backWithAdsOffFinishes() {
        // This test switches on no ad setting, so back finishes the activity directly.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
