/*
 * Drives the status screen end to end under Robolectric: each test seeds a status folder in the
 * emulated external storage, reaches the screen through the bottom bar of the video folders
 * screen, then pages through the tabs and clicks rows. The helpers are used in a fixed order:
 * files() writes the statuses, open() grants storage permissions and starts the screen, tab()
 * selects a page and idles the main looper before returning that page's fragment, and row() reads
 * a laid-out child of its list. AppConfig fields are static and shared, so a test that wants an ad
 * sets its switches after files() has cleared them.
 */
package app.status.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.ralvolia.dengeplay.AllVideoActictivity.activity.FolderListingActivity;
import com.ralvolia.dengeplay.R;
import com.ralvolia.dengeplay.gallery.GalleryMedia;
import com.ralvolia.dengeplay.gallery.activitys.MainActivity;
import com.ralvolia.dengeplay.whatsappstatussaver.statusactivity.StatusDrawerActivity;
import com.ralvolia.dengeplay.whatsappstatussaver.statusactivity.StatusImageViewerActivity;
import com.ralvolia.dengeplay.whatsappstatussaver.statusactivity.StatusVIdeoViewerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.List;

import javax.imageio.ImageIO;

import app.ads.AppConfig;
import app.statussaver.model.StatusItem;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The status screen from the bottom bar: its tabs, the lists they read and the row actions. */
@RunWith(RobolectricTestRunner.class)
public class StatusTabsTest {
    /**
     * Distinct byte patterns for the image and the video, so a saved copy can be compared byte for
     * byte with the status it came from.
     */
    public static final byte[] IMAGE = {1, 2, 3};
    public static final byte[] VIDEO = {4, 5, 6, 7};

    /**
     * The folder the screen reads statuses from, under the emulated external storage root.
     */
    public static File statuses() {
        return new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses");
    }

    /**
     * Where a saved status is copied; the Saved tab lists this folder, as the paths compared in
     * the row test show.
     */
    public static File saved(String name) {
        return new File(Environment.getExternalStorageDirectory(), "WhatsAppStatusesDir1/Media/WhatsApp/" + name);
    }

    /** Writes a status file as the messenger leaves it; returns its path. */
    public static String status(String name, byte[] bytes) throws Exception {
        // mkdirs runs on every call so the first write finds its folder; when the folder already
        // exists it does nothing.
        statuses().mkdirs();
        File file = new File(statuses(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        // The returned path has the same form as StatusItem.path, which the tests compare with it.
        return file.getPath();
    }

    /**
     * Runs every task queued on the main looper, so posted list loads and ad callbacks complete
     * before the next assertion.
     */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Before
    public void files() throws Exception {
        // The device's media store, which the video folders screen reads.
        GalleryMedia.install();
        // Every ad setting of the section off, as a config without them leaves it.
        AppConfig.videoTabSwitch = AppConfig.imageTabAdEnabled = AppConfig.videoTabAdEnabled = AppConfig.savedTabAdEnabled = "";
        // Cleared here because AppConfig fields are static and would otherwise carry a previous
        // test's "1" into this one.
        AppConfig.imageViewerAdStatus = AppConfig.videoViewerAdStatus = AppConfig.statusViewerAdEnabled = "";
        // a.jpg and b.mp4 give the Images and Videos tabs one row each, which the counts in the
        // tab tests rely on.
        status("a.jpg", IMAGE);
        status("b.mp4", VIDEO);
        // Files of other types are listed by no tab.
        status("notes.txt", IMAGE);
        status(".nomedia", new byte[0]);
    }

    /** The status screen as the bottom bar of the video folders opens it. */
    public static StatusDrawerActivity open() {
        Application app = RuntimeEnvironment.getApplication();
        // Both storage permissions are granted before any screen is built, so the folder and
        // status lists can be read during setup().
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity videos = Robolectric.buildActivity(FolderListingActivity.class).setup().get();
        // The click only records the started intent; the status screen is then built by hand from
        // that same intent.
        videos.findViewById(R.id.nav_whatsstatus_tab).performClick();
        Intent intent = shadowOf(videos).getNextStartedActivity();
        assertEquals(StatusDrawerActivity.class.getName(), intent.getComponent().getClassName());
        StatusDrawerActivity status = Robolectric.buildActivity(StatusDrawerActivity.class, intent).setup().get();
        // One idle so the first tab's list has loaded before a test reads it.
        idle();
        return status;
    }

    public static ImageStatusFragment tab(StatusDrawerActivity status, int position) {
        // Selecting the page makes the pager create and attach that fragment; the idle lets its
        // list load and lay out its rows.
        status.viewPager.setCurrentItem(position);
        idle();
        // Every page is cast to ImageStatusFragment, so the Images, Videos and Saved tabs share
        // that class and are told apart by positions 0, 1 and 2.
        return (ImageStatusFragment) ((StatusDrawerActivity.StatusPagerAdapter) status.viewPager.getAdapter()).fragments.get(position);
    }

    public static View row(ImageStatusFragment tab, int i) {
        // Only rows the RecyclerView has laid out are children, so i counts laid-out rows, and an
        // index past them gives null.
        return tab.recyclerView.getChildAt(i);
    }

    @Test
    public void screenTabsAdsBottomBarAndBack() {
        // Only the Videos tab's ad is switched on, so the dialog check below can tell the Videos
        // tab from the Saved tab.
        AppConfig.videoTabAdEnabled = "1";
        AppConfig.videoTabAdType = "1";
        StatusDrawerActivity status = open();
        // Positions 1 and 2 are the Videos and Saved tabs used below.
        assertEquals(3, status.tabLayout.getTabCount());
        assertEquals("Videos", status.viewPager.getAdapter().getPageTitle(1).toString());

        // The Videos tab runs its interstitial setting: the loading dialog shows while it loads.
        tab(status, 1);
        assertNotNull(ShadowDialog.getLatestDialog());
        // The Saved tab's setting is off: no new dialog.
        Dialog shown = ShadowDialog.getLatestDialog();
        tab(status, 2);
        assertEquals(shown, ShadowDialog.getLatestDialog());

        status.findViewById(R.id.nav_gallery_tab).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(status).getNextStartedActivity().getComponent().getClassName());
        // Back from the status screen starts the video folders screen, so the next started intent
        // names FolderListingActivity.
        status.onBackPressed();
        assertEquals(FolderListingActivity.class.getName(), shadowOf(status).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void imageAndVideoTabsListTheirStatuses() throws Exception {
        // A real 40x30 picture, so that the row's thumbnail is decoded from it.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", new File(statuses(), "a.jpg"));
        // The JPEG written above replaces the three test bytes of a.jpg before the screen opens,
        // so the listed thumbnail has real pixels to decode.
        StatusDrawerActivity status = open();
        ImageStatusFragment images = tab(status, 0);
        assertEquals(1, images.items.size());
        StatusItem image = images.items.get(0);
        assertEquals(new File(statuses(), "a.jpg").getPath(), image.path);
        // fileName drops the extension, so a.jpg becomes "a"; type 0 marks an image and 1 a video,
        // as the Videos tab's item shows.
        assertEquals("a", image.fileName);
        assertEquals(0, image.type);
        assertEquals(1, images.recyclerView.getChildCount());
        // The decoded bitmap keeps the picture's full 40x30 size, with no sampling down.
        Bitmap thumbnail = ((BitmapDrawable) ((ImageView) row(images, 0).findViewById(R.id.imageView)).getDrawable()).getBitmap();
        assertEquals(40, thumbnail.getWidth());
        assertEquals(30, thumbnail.getHeight());

        ImageStatusFragment videos = tab(status, 1);
        assertEquals(1, videos.items.size());
        assertEquals("b", videos.items.get(0).fileName);
        assertEquals(1, videos.items.get(0).type);

        // Nothing saved yet: the Saved tab is an empty list.
        assertEquals(0, tab(status, 2).recyclerView.getChildCount());
    }

    @Test
    public void rowsSaveScanShareAndOpenTheViewers() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StatusDrawerActivity status = open();
        ImageStatusFragment images = tab(status, 0);
        // btn_download is the image row's save button; video rows use img_btn_download, as further
        // down.
        row(images, 0).findViewById(R.id.btn_download).performClick();
        assertArrayEquals(IMAGE, Files.readAllBytes(saved("a.jpg").toPath()));
        assertTrue(ShadowToast.showedToast("Picture Saved"));

        row(images, 0).findViewById(R.id.btn_share).performClick();
        // The share goes through a chooser, so the ACTION_SEND intent is the EXTRA_INTENT inside
        // the started one.
        Intent send = shadowOf(status).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        // The stream is a file provider content URI: external_files stands for the storage root
        // and is followed by the status's path relative to it.
        assertEquals(Uri.parse("content://com.ralvolia.dengeplay.provider/external_files/WhatsApp/Media/.Statuses/a.jpg"),
                send.getParcelableExtra(Intent.EXTRA_STREAM));

        row(images, 0).performClick();
        Intent viewer = shadowOf(status).getNextStartedActivity();
        assertEquals(StatusImageViewerActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(images.items.get(0).path, viewer.getStringExtra("image"));
        // type and atype travel as strings, not ints, so a viewer has to read them with
        // getStringExtra.
        assertEquals("0", viewer.getStringExtra("type"));
        assertEquals("1", viewer.getStringExtra("atype"));

        ImageStatusFragment videos = tab(status, 1);
        row(videos, 0).findViewById(R.id.img_btn_download).performClick();
        assertArrayEquals(VIDEO, Files.readAllBytes(saved("b.mp4").toPath()));
        assertTrue(ShadowToast.showedToast("Video Saved"));
        // The last broadcast is the scan request for the copy, asking the media scanner to index
        // the saved video.
        List<Intent> broadcasts = shadowOf(app).getBroadcastIntents();
        Intent scan = broadcasts.get(broadcasts.size() - 1);
        assertEquals("android.intent.action.MEDIA_SCANNER_SCAN_FILE", scan.getAction());
        assertEquals(Uri.fromFile(saved("b.mp4")), scan.getData());

        // The viewer's ad setting: the interstitial finds no fill, then the viewer opens.
        AppConfig.videoViewerAdStatus = "1";
        AppConfig.videoViewerAdType = "1";
        row(videos, 0).performClick();
        // The no-fill answer arrives on the main looper, so the viewer is only started after this
        // idle.
        idle();
        viewer = shadowOf(status).getNextStartedActivity();
        assertEquals(StatusVIdeoViewerActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(videos.items.get(0).path, viewer.getStringExtra("video"));

        // The Saved tab lists both copies, without the buttons that would copy them onto themselves.
        ImageStatusFragment copies = tab(status, 2);
        // Two rows: the copies of a.jpg and b.mp4 made above, with the image first.
        assertEquals(2, copies.recyclerView.getChildCount());
        assertEquals(saved("a.jpg").getPath(), copies.items.get(0).path);
        assertEquals(1, copies.items.get(1).type);
        assertEquals(View.GONE, row(copies, 1).findViewById(R.id.btn_download).getVisibility());
        assertEquals(View.GONE, row(copies, 1).findViewById(R.id.img_btn_download).getVisibility());
        // Each saved file opens the viewer of its kind, which offers no save control either.
        row(copies, 0).performClick();
        viewer = shadowOf(status).getNextStartedActivity();
        assertEquals(StatusImageViewerActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(saved("a.jpg").getPath(), viewer.getStringExtra("image"));
        // The image viewer built from this intent hides imgBtnDownload for a saved path.
        assertFalse(Robolectric.buildActivity(StatusImageViewerActivity.class, viewer).setup().get().imgBtnDownload.isShown());
        row(copies, 1).performClick();
        viewer = shadowOf(status).getNextStartedActivity();
        assertEquals(StatusVIdeoViewerActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(saved("b.mp4").getPath(), viewer.getStringExtra("video"));
        assertFalse(Robolectric.buildActivity(StatusVIdeoViewerActivity.class, viewer).setup().get().imgBtnDownload.isShown());
        // Another saved image takes the video's row, which now opens the image viewer.
        Files.write(saved("c.jpg").toPath(), IMAGE);
        // reload() rereads the saved folder and the idle lets the list rebind, so row 1 now holds
        // c.jpg and its click must follow the new item's type.
        copies.reload();
        idle();
        row(copies, 1).performClick();
        assertEquals(StatusImageViewerActivity.class.getName(), shadowOf(status).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void failedCopySavesNothing() {
        StatusDrawerActivity status = open();
        ImageStatusFragment images = tab(status, 0);
        // The status is gone before it is saved.
        new File(statuses(), "a.jpg").delete();
        row(images, 0).findViewById(R.id.btn_download).performClick();
        assertFalse(ShadowToast.showedToast("Picture Saved"));
        // File.length() is 0 for a file that does not exist, so this also holds when no copy was
        // created at all.
        assertEquals(0, saved("a.jpg").length());
    }
}
