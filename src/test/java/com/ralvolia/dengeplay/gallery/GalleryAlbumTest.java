/*
 * Tests the gallery's album screen and the selection bar in the photo grid, the video grid and the
 * album list. Before each test, GalleryMedia installs the media store with five files: Camera
 * holds two images and a video, Trips one image and Movies one video. Views are reached through
 * page(n) of the main pager and row(...) of a list, selection starts with a long press, and bar
 * items are fired with GalleryMedia.action. Deletes pass through the confirmation dialog, and
 * their results are read from files, media rows and the adapters' static fields.
 */
package com.ralvolia.dengeplay.gallery;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvolia.dengeplay.R;
import com.ralvolia.dengeplay.gallery.activitys.InnerPhotoAlubActivity;
import com.ralvolia.dengeplay.gallery.activitys.MainActivity;
import com.ralvolia.dengeplay.gallery.activitys.SlideShowActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.util.ArrayList;

import app.gallery.album.FolderListAdapter;
import app.gallery.album.PhotoAlbumAdapter;
import app.gallery.album.VideoAlbumAdapter;

import static com.ralvolia.dengeplay.gallery.GalleryMedia.idle;
import static com.ralvolia.dengeplay.gallery.GalleryMedia.page;
import static com.ralvolia.dengeplay.gallery.GalleryMedia.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Albums opened, and selections shared and deleted in the grids and the album list. */
@RunWith(RobolectricTestRunner.class)
public class GalleryAlbumTest {
    /**
     * Absolute paths returned by GalleryMedia.add, used to check both the files and their media
     * rows.
     */
    String a, b, c, d, f;

    @Before
    public void media() throws Exception {
        GalleryMedia.install();
        // The last argument sets the order: the album lists b (300), c (200), then a (100), newest
        // first.
        a = GalleryMedia.add("Camera", "a.jpg", 100);
        b = GalleryMedia.add("Camera", "b.jpg", 300);
        c = GalleryMedia.add("Camera", "c.mp4", 200);
        d = GalleryMedia.add("Trips", "d.png", 400);
        f = GalleryMedia.add("Movies", "f.mp4", 600);
    }

    /** Taps the app's "Yes" in the delete question and lets the task report back. */
    static void confirm() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The delete finishes on the looper, so it has to run before anything is checked.
        idle();
    }

    @Test
    public void albumOpensNewestFirstAndItsPhotosAreDeleted() {
        ActivityController<MainActivity> controller = GalleryMedia.openGallery();
        MainActivity gallery = controller.get();
        // Page 1 is the album list, and its row 0 is Camera, as the title check confirms.
        row(page(1), R.id.recycler_view, 0).performClick();
        Intent intent = shadowOf(gallery).getNextStartedActivity();
        assertEquals(InnerPhotoAlubActivity.class.getName(), intent.getComponent().getClassName());
        InnerPhotoAlubActivity album = Robolectric.buildActivity(InnerPhotoAlubActivity.class, intent).setup().get();
        assertFalse(album.isFinishing());
        assertEquals("Camera", ((TextView) album.findViewById(R.id.titleToolbar)).getText().toString());
        assertEquals(b, album.adapter.photos.get(0).path);
        // The video c.mp4 is listed among the album's photos by its date.
        assertEquals(c, album.adapter.photos.get(1).path);
        assertEquals(a, album.adapter.photos.get(2).path);
        // A grid: the second photo stands beside the first.
        assertEquals(album.recyclerView.getChildAt(0).getTop(), album.recyclerView.getChildAt(1).getTop());
        assertTrue(album.recyclerView.getChildAt(1).getLeft() > 0);

        // A tap opens the viewer on that photo.
        row(album.getWindow().getDecorView(), R.id.recycler_view, 1).performClick();
        assertEquals(SlideShowActivity.class.getName(), shadowOf(album).getNextStartedActivity().getComponent().getClassName());
        // currentPosition holds the tapped index, 1.
        assertEquals(1, SlideShowActivity.currentPosition);

        // Long press, select all, delete: files and rows go, the empty view shows.
        row(album.getWindow().getDecorView(), R.id.recycler_view, 1).performLongClick();
        row(album.getWindow().getDecorView(), R.id.recycler_view, 0).performLongClick();
        assertNotNull(album.adapter.actionMode);
        assertTrue(album.adapter.selectionMode);
        GalleryMedia.action(album.adapter.actionMode, R.id.ic_selectall);
        assertEquals(3, album.adapter.selectedPhotos.size());
        GalleryMedia.action(album.adapter.actionMode, R.id.ic_delete);
        confirm();
        assertFalse(new File(a).exists() || new File(b).exists() || new File(c).exists());
        // The matching rows in both the images and video tables are gone too.
        assertEquals(0, GalleryMedia.rows("images", a) + GalleryMedia.rows("video", c));
        assertEquals(0, album.adapter.photos.size());
        assertEquals(View.VISIBLE, album.findViewById(R.id.noItemFoundLayout).getVisibility());

        album.onBackPressed();
        assertTrue(album.isFinishing());
        // Back in the gallery, the emptied album has left the list.
        controller.pause().resume();
        idle();
        ViewGroup albums = page(1).findViewById(R.id.recycler_view);
        assertEquals(2, albums.getChildCount());
        assertEquals("Movies", ((TextView) albums.getChildAt(0).findViewById(R.id.tv_folderName)).getText().toString());
        assertEquals("Trips", ((TextView) albums.getChildAt(1).findViewById(R.id.tv_folderName)).getText().toString());
    }

    @Test
    public void severalFoldersAreAllDeleted() throws Exception {
        // An upper-case extension: in the Photos grid, though in no album.
        String e = GalleryMedia.add("Camera", "e.JPG", 500);
        GalleryMedia.openGallery();
        // A long press on Camera starts the selection, and a tap on row 2 (Trips) adds it.
        row(page(1), R.id.recycler_view, 0).performLongClick();
        row(page(1), R.id.recycler_view, 2).performClick();
        GalleryMedia.action(FolderListAdapter.actionMode, R.id.ic_delete);
        confirm();
        for (String path : new String[]{a, b, c, d, e}) {
            // e.JPG goes with the Camera folder even though the album did not list it.
            assertFalse(path, new File(path).exists());
        }
        assertTrue(new File(f).exists());
        assertEquals(0, GalleryMedia.rows("images", d) + GalleryMedia.rows("images", a) + GalleryMedia.rows("video", c) + GalleryMedia.rows("images", e));
        // Only Movies is left, so the video grid still holds f.mp4 and the photo grid is empty.
        assertEquals(1, FolderListAdapter.albumMap.size());
        assertEquals(1, ((ViewGroup) page(1).findViewById(R.id.recycler_view)).getChildCount());
        assertEquals(0, PhotoAlbumAdapter.photos.size());
        assertEquals(1, VideoAlbumAdapter.videos.size());
    }

    @Test
    public void gridSelectionsAreShared() {
        MainActivity gallery = GalleryMedia.openGallery().get();
        // Page 0 is the photo grid: the first two photos are selected and shared as one message.
        row(page(0), R.id.recyclerviewer, 0).performLongClick();
        row(page(0), R.id.recyclerviewer, 1).performClick();
        GalleryMedia.action(PhotoAlbumAdapter.actionMode, R.id.ic_share);
        Intent share = shadowOf(gallery).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        assertEquals("image/jpeg", share.getType());
        ArrayList<Uri> sent = share.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(2, sent.size());
        // Each file is shared as a content Uri under the app's provider authority, never as a file
        // path.
        assertEquals("com.ralvolia.dengeplay.provider", sent.get(0).getAuthority());
        // A long press while the bar is open starts a new selection of just that photo.
        PhotoAlbumAdapter photos = (PhotoAlbumAdapter) ((RecyclerView) page(0).findViewById(R.id.recyclerviewer)).getAdapter();
        row(page(0), R.id.recyclerviewer, 2).performLongClick();
        assertEquals(1, photos.selectedPhotos.size());
        assertTrue(photos.selectionMode);
        assertNotNull(PhotoAlbumAdapter.actionMode);

        MainActivity.viewPager.setCurrentItem(2);
        idle();
        row(page(2), R.id.recyclerviewer, 0).performLongClick();
        GalleryMedia.action(VideoAlbumAdapter.actionMode, R.id.ic_share);
        share = shadowOf(gallery).getNextStartedActivity();
        assertEquals("video/*", share.getType());
        assertEquals(1, share.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
    }
}
