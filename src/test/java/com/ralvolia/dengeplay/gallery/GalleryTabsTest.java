/*
 * Robolectric tests of the gallery screen, each run against the fake media GalleryMedia installs:
 * six files in three folders, where Camera holds a.jpg, b.jpg and c.mp4, Trips holds d.png and
 * e.png, and Movies holds f.mp4. Most tests reach MainActivity through openGallery, which opens it
 * from the folder list's bottom bar and runs the scan service until it stops itself; the
 * permission tests build the activity directly instead. The tests then check the three ViewPager
 * pages, found by position through page and row, and the static adapter lists the scan fills.
 */
package com.ralvolia.dengeplay.gallery;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.futuremind.recyclerviewfastscroll.FastScroller;
import com.ralvolia.dengeplay.AllVideoActictivity.activity.FolderListingActivity;
import com.ralvolia.dengeplay.AllVideoActictivity.activity.VideoListingActivity;
import com.ralvolia.dengeplay.R;
import com.ralvolia.dengeplay.gallery.activitys.MainActivity;
import com.ralvolia.dengeplay.gallery.activitys.SlideShowActivity;
import com.ralvolia.dengeplay.gallery.services.PhotoAlbumService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import app.ads.AppConfig;
import app.gallery.album.PhotoAlbumAdapter;
import app.gallery.album.VideoAlbumAdapter;

import static com.ralvolia.dengeplay.gallery.GalleryMedia.idle;
import static com.ralvolia.dengeplay.gallery.GalleryMedia.page;
import static com.ralvolia.dengeplay.gallery.GalleryMedia.row;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The gallery screen: permission, tabs, the media scan, the grids and the album list's sort. */
@RunWith(RobolectricTestRunner.class)
public class GalleryTabsTest {

    @Before
    public void media() throws Exception {
        // Must run before any add: it creates the in-memory database and its tables, registers the
        // provider, and blanks every AppConfig string and the preferences holder left by an
        // earlier test.
        GalleryMedia.install();
        // add files each name in the video table when it ends in ".mp4" and in images otherwise,
        // so this setup gives four photos, two videos and album counts of Camera 3, Trips 2 and
        // Movies 1.
        GalleryMedia.add("Camera", "a.jpg", 100);
        GalleryMedia.add("Camera", "b.jpg", 200);
        GalleryMedia.add("Camera", "c.mp4", 300);
        GalleryMedia.add("Trips", "d.png", 400);
        GalleryMedia.add("Trips", "e.png", 500);
        GalleryMedia.add("Movies", "f.mp4", 600);
    }

    @After
    public void adsOff() {
        // The AppConfig fields are static and outlive the test, so the four ad settings a test may
        // turn on are blanked again here.
        AppConfig.albumTabAdOn = AppConfig.albumTabAdType = AppConfig.adsShowHide = AppConfig.adsType = "";
    }

    @Test
    public void tabsScanGridsAndViewer() throws Exception {
        // A photo in a hidden folder is in the Photos grid but makes no album.
        GalleryMedia.add(".thumbs", "g.jpg", 700);
        // openGallery has already asserted that the scan service started with action "Allphotos"
        // and waited until it stopped itself, so the tabs below are already filled.
        MainActivity gallery = GalleryMedia.openGallery().get();
        assertNotNull(((NotificationManager) gallery.getSystemService(Context.NOTIFICATION_SERVICE)).getNotificationChannel("gallery.ANDROID"));
        assertEquals(3, gallery.tabLayout.getTabCount());
        for (int i = 0; i < 3; i++) {
            TextView title = gallery.tabLayout.getTabAt(i).customView.findViewById(R.id.title);
            assertEquals(new String[]{"Photos", "Albums", "Videos"}[i], title.getText().toString());
        }
        // The scan ran off the main thread, closed its two cursors and filled the three tabs.
        assertFalse(GalleryMedia.unsortedOnMain);
        // GalleryMedia records only queries with no sort order, so exactly two such queries came
        // from the scan, and the check below finds both cursors closed.
        assertEquals(2, GalleryMedia.unsorted.size());
        for (android.database.Cursor cursor : GalleryMedia.unsorted) assertTrue(cursor.isClosed());
        // 5 photos are a, b, d, e plus g from the hidden folder; the 2 videos are c.mp4 and f.mp4.
        assertEquals(5, PhotoAlbumAdapter.photos.size());
        assertEquals(2, VideoAlbumAdapter.videos.size());
        // Page 1 is Albums, and it has three rows (Camera, Trips, Movies) because ".thumbs" adds
        // none.
        assertEquals(3, ((android.view.ViewGroup) page(1).findViewById(R.id.recycler_view)).getChildCount());
        View camera = row(page(1), R.id.recycler_view, 0);
        assertEquals("Camera", ((TextView) camera.findViewById(R.id.tv_folderName)).getText().toString());
        // The count "3" takes in Camera's video as well as its two photos.
        assertEquals("3", ((TextView) camera.findViewById(R.id.tv_folderTotal)).getText().toString());

        // A photo opens the viewer on its position, a video likewise.
        row(page(0), R.id.recyclerviewer, 1).performClick();
        Intent viewer = shadowOf(gallery).getNextStartedActivity();
        assertEquals(SlideShowActivity.class.getName(), viewer.getComponent().getClassName());
        // assertSame checks that the viewer got the adapter's own list object, so changes the
        // viewer makes to it show in the grid's list.
        assertSame(PhotoAlbumAdapter.photos, SlideShowActivity.mediaList);
        assertEquals(1, SlideShowActivity.currentPosition);
        row(page(2), R.id.recyclerviewer, 0).performClick();
        assertEquals(SlideShowActivity.class.getName(), shadowOf(gallery).getNextStartedActivity().getComponent().getClassName());
        assertSame(VideoAlbumAdapter.videos, SlideShowActivity.mediaList);

        // A tab change runs that tab's ad setting (the interstitial's loading dialog) and ends an
        // open selection.
        row(page(0), R.id.recyclerviewer, 0).performLongClick();
        // A long click starts a selection, and the adapter keeps its action mode in a static
        // field.
        assertNotNull(PhotoAlbumAdapter.actionMode);
        // The chained assignment sets both the album tab's ad switch and its type to "1" before
        // the tab change.
        AppConfig.albumTabAdOn = AppConfig.albumTabAdType = "1";
        // The latest dialog is kept so that a newly shown dialog can be told apart by identity.
        Dialog before = ShadowDialog.getLatestDialog();
        MainActivity.viewPager.setCurrentItem(1);
        idle();
        assertNotSame(before, ShadowDialog.getLatestDialog());
        // The tab change has ended the selection and cleared the static field.
        assertNull(PhotoAlbumAdapter.actionMode);

        // The bottom bar and back lead to the video sections.
        gallery.findViewById(R.id.nav_allvideo).performClick();
        assertEquals(VideoListingActivity.class.getName(), shadowOf(gallery).getNextStartedActivity().getComponent().getClassName());
        // Back from the gallery does not just close it: it starts the folder list screen.
        gallery.onBackPressed();
        assertEquals(FolderListingActivity.class.getName(), shadowOf(gallery).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void scanServiceStartedForNoScanLeavesTheForeground() {
        // Both an unknown action and no action at all must make the service drop its foreground
        // state and stop itself, so no scan is left running.
        for (Intent intent : new Intent[]{new Intent().putExtra("action", "Other"), new Intent()}) {
            PhotoAlbumService service = Robolectric.buildService(PhotoAlbumService.class, intent).create().startCommand(0, 1).get();
            assertTrue(shadowOf(service).isForegroundStopped());
            assertTrue(shadowOf(service).isStoppedBySelf());
        }
    }

    @Test
    public void readGrantAloneBuildsTabs() {
        // Storage answers READ only (as from Android 11 on): no request, the tabs are built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Built directly, with no bottom-bar path or scan, because only the permission check is
        // under test.
        MainActivity gallery = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(shadowOf(gallery).getLastRequestedPermission());
        assertNotNull(gallery.tabLayout);
    }

    @Test
    public void refusedPermissionExplainsAndAsksAgainOrLeaves() {
        // With the rationale flag set for write access, the activity asks for its permissions
        // array under request code 1.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        MainActivity gallery = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(gallery).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        assertArrayEquals(gallery.permissions, request.requestedPermissions);
        // One denial per requested permission.
        int[] refused = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};

        // The first refusal shows the explaining alert, and the tabs stay unbuilt (tabLayout
        // null).
        gallery.onRequestPermissionsResult(1, gallery.permissions, refused);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("You need to allow access to all the permissions", shadowOf(dialog).getMessage().toString());
        assertNull(gallery.tabLayout);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // The positive button asks again, so a new request object appears and the activity keeps
        // running.
        assertNotSame(request, shadowOf(gallery).getLastRequestedPermission());
        assertFalse(gallery.isFinishing());

        gallery.onRequestPermissionsResult(1, gallery.permissions, refused);
        // Refusing again and choosing the negative button finishes the activity.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(gallery.isFinishing());
    }

    @Test
    public void albumsSortByNameAndCountBothWays() {
        // The banner settings are set before the gallery opens, and they stay set until the After
        // hook.
        AppConfig.adsShowHide = AppConfig.adsType = "1";
        MainActivity gallery = GalleryMedia.openGallery().get();
        MainActivity.viewPager.setCurrentItem(1);
        idle();
        // The banner setting: the banner finds no fill, the other banner layout shows.
        assertEquals(View.VISIBLE, page(1).findViewById(R.id.startappbannerlayout).getVisibility());
        // Default order is name ascending.
        assertEquals(Arrays.asList("Camera", "Movies", "Trips"), albums());
        sort(gallery, R.id.rbName, R.id.rbDesc);
        assertEquals(Arrays.asList("Trips", "Movies", "Camera"), albums());
        // The fast scroller's bubble shows the first letter of the row under the finger.
        FastScroller scroller = page(1).findViewById(R.id.fastscroll);
        // The touch is at y 0, the top of the list, where the first row is "Trips" after the
        // descending sort, so the bubble shows "T".
        scroller.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertEquals("T", scroller.bubble.getText().toString());
        // The chosen order is saved in the "photgallerydb" preferences under the key "Asc".
        assertEquals("Descending", gallery.getSharedPreferences("photgallerydb", 0).getString("Asc", null));
        Dialog reopened = open(gallery);
        assertTrue(((RadioButton) reopened.findViewById(R.id.rbName)).isChecked());
        assertTrue(((RadioButton) reopened.findViewById(R.id.rbDesc)).isChecked());
        reopened.dismiss();
        // rbNoMedia sorts by item count: ascending gives Movies 1, Trips 2, Camera 3, and
        // descending reverses it.
        sort(gallery, R.id.rbNoMedia, R.id.rbAsc);
        assertEquals(Arrays.asList("Movies", "Trips", "Camera"), albums());
        sort(gallery, R.id.rbNoMedia, R.id.rbDesc);
        assertEquals(Arrays.asList("Camera", "Trips", "Movies"), albums());
        sort(gallery, R.id.rbName, R.id.rbAsc);
        // Name ascending restores the first order, so nothing else is left over from the count
        // sorts.
        assertEquals(Arrays.asList("Camera", "Movies", "Trips"), albums());
    }

    /** Picks the sort in the Albums tab's dialog, which opens pre-checked with the saved one. */
    public static void sort(MainActivity gallery, int filter, int order) {
        // Filter first, then order, then tvSelect to apply; the main looper is idled so the list
        // is bound again before it is read.
        Dialog dialog = open(gallery);
        dialog.findViewById(filter).performClick();
        dialog.findViewById(order).performClick();
        dialog.findViewById(R.id.tvSelect).performClick();
        idle();
    }

    public static Dialog open(MainActivity gallery) {
        // The sort dialog comes from the toolbar's ic_sort item, and the newest dialog is taken to
        // be that dialog.
        gallery.toolbar.getMenu().performIdentifierAction(R.id.ic_sort, 0);
        return ShadowDialog.getLatestDialog();
    }

    public static java.util.List<String> albums() {
        java.util.List<String> names = new java.util.ArrayList<>();
        // Reads only the first three rows of the Albums page, which matches the three albums this
        // setup makes.
        for (int i = 0; i < 3; i++) {
            names.add(((TextView) row(page(1), R.id.recycler_view, i).findViewById(R.id.tv_folderName)).getText().toString());
        }
        return names;
    }
}
