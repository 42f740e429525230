/*
 * Robolectric tests of the viewer the gallery grids open, SlideShowActivity, with three Camera
 * photos a, b and c (modified at 100, 200 and 300) and one Movies video, scanned through
 * openGallery before each test. open taps a grid cell and builds the viewer from the intent that
 * tap started. The viewer's list is the static SlideShowActivity.mediaList, the same object the
 * grid adapters hold, so rename and delete are checked there as well as in the provider's rows and
 * the files on disk. The shown page and faded pages are found among the ViewPager's children by
 * their left edges.
 */
package com.ralvolia.dengeplay.gallery;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alexvasilkov.gestures.views.GestureImageView;
import com.ralvolia.dengeplay.R;
import com.ralvolia.dengeplay.gallery.activitys.InnerPhotoAlubActivity;
import com.ralvolia.dengeplay.gallery.activitys.MainActivity;
import com.ralvolia.dengeplay.gallery.activitys.SlideShowActivity;
import com.ralvolia.dengeplay.whatsappstatussaver.statusactivity.StatusVIdeoViewerActivity;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import static com.ralvolia.dengeplay.gallery.GalleryMedia.idle;
import static com.ralvolia.dengeplay.gallery.GalleryMedia.page;
import static com.ralvolia.dengeplay.gallery.GalleryMedia.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The viewer opened from the gallery grids, and each of its actions. */
@RunWith(RobolectricTestRunner.class)
public class SlideShowTest {
    /**
     * Paths returned by add, compared later with the viewer's list, the provider rows and the
     * files.
     */
    String a, b, c, v;
    MainActivity gallery;

    @Before
    public void media() throws Exception {
        GalleryMedia.install();
        a = GalleryMedia.add("Camera", "a.jpg", 100);
        b = GalleryMedia.add("Camera", "b.jpg", 200);
        c = GalleryMedia.add("Camera", "c.jpg", 300);
        v = GalleryMedia.add("Movies", "v.mp4", 400);
        // The gallery is opened and its scan finished before each test, so the grids have cells to
        // tap.
        gallery = GalleryMedia.openGallery().get();
    }

    /** Taps the grid cell of the tab and opens the viewer the tap starts. */
    SlideShowActivity open(int tab, int position) {
        row(page(tab), R.id.recyclerviewer, position).performClick();
        Intent intent = shadowOf(gallery).getNextStartedActivity();
        assertEquals(SlideShowActivity.class.getName(), intent.getComponent().getClassName());
        // The viewer is built from the exact intent the tap started, so it gets the position and
        // the list chosen there; idle lets its pages lay out.
        SlideShowActivity viewer = Robolectric.buildActivity(SlideShowActivity.class, intent).setup().get();
        idle();
        return viewer;
    }

    static View shown(SlideShowActivity viewer) {
        ViewGroup pager = viewer.viewPager;
        for (int i = 0; i < pager.getChildCount(); i++) {
            // Pages lie side by side, so the current item n is the child whose left edge is n
            // times the pager width; with width w, item 1 is the child at left w. Neighbour pages
            // kept by the pager are children too, so the index alone would not pick the right one.
            if (pager.getChildAt(i).getLeft() == viewer.viewPager.getCurrentItem() * pager.getWidth()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page on screen");
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void viewerZoomsTogglesBarsSetsAsShowsDetailsAndBacks() {
        // Grid position 1 of the Photos tab is b.jpg, as the details check below confirms.
        SlideShowActivity viewer = open(0, 1);
        assertEquals(1, viewer.viewPager.getCurrentItem());
        GestureImageView image = shown(viewer).findViewById(R.id.imgDisplay);
        assertEquals(View.VISIBLE, image.getVisibility());
        assertEquals(6f, image.getController().settings.maxZoom, 0f);
        assertEquals(3f, image.getController().settings.doubleTapZoom, 0f);
        // One tap hides the toolbar and the bottom menu, and a second tap shows them again.
        image.performClick();
        assertEquals(View.GONE, viewer.toolbar.getVisibility());
        assertEquals(View.GONE, viewer.bottomMenu.getVisibility());
        image.performClick();
        assertEquals(View.VISIBLE, viewer.bottomMenu.getVisibility());

        // The menu's buttons carry the title font.
        Button rename = (Button) viewer.toolbar.getMenu().findItem(R.id.actionRename).getActionView();
        assertNotEquals(Typeface.DEFAULT, rename.getTypeface());
        assertNotEquals(Typeface.DEFAULT, ((TextView) viewer.shareButton.getChildAt(0)).getTypeface());

        shadowOf(viewer).clickMenuItem(R.id.actionWallpaper);
        ShadowActivity.IntentForResult setAs = shadowOf(viewer).getNextStartedActivityForResult();
        assertEquals(200, setAs.requestCode);
        Intent attach = setAs.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_ATTACH_DATA, attach.getAction());
        assertEquals("image/*", attach.getType());

        shadowOf(viewer).clickMenuItem(R.id.actionDetails);
        assertEquals(View.VISIBLE, viewer.detailView.getVisibility());
        // The details panel shows the file name and its full path; OK hides the panel again.
        assertEquals("Name : b.jpg", text(viewer, R.id.tvName));
        assertEquals("Path : " + b, text(viewer, R.id.tvPath));
        viewer.okButton.performClick();
        assertEquals(View.GONE, viewer.detailView.getVisibility());

        viewer.onBackPressed();
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void videoPlaysAndIsNotEdited() {
        // The Videos tab is made current before its grid cell is tapped.
        MainActivity.viewPager.setCurrentItem(2);
        idle();
        SlideShowActivity viewer = open(2, 0);
        View page = shown(viewer);
        assertEquals(View.VISIBLE, page.findViewById(R.id.rlVideo).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.imgDisplay).getVisibility());
        // Play hands the path to the status video viewer in the "video" extra, with "atype" "0".
        page.findViewById(R.id.ivPlay).performClick();
        Intent play = shadowOf(viewer).getNextStartedActivity();
        assertEquals(StatusVIdeoViewerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(v, play.getStringExtra("video"));
        assertEquals("0", play.getStringExtra("atype"));

        viewer.cropButton.performClick();
        // Crop refuses videos with a toast and does not start an editor.
        assertEquals("Unable to edit video, please use with image.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void photoIsEditedIntoTheAppFolderAndShared() {
        SlideShowActivity viewer = open(0, 0);
        // Photo a goes to the uCrop activity with request code 69; the output file sits in a
        // folder named after app_name under external storage, and that folder already exists when
        // the editor starts.
        viewer.cropButton.performClick();
        ShadowActivity.IntentForResult crop = shadowOf(viewer).getNextStartedActivityForResult();
        assertEquals(UCropActivity.class.getName(), crop.intent.getComponent().getClassName());
        assertEquals(69, crop.requestCode);
        assertEquals(Uri.fromFile(new File(a)), crop.intent.getParcelableExtra("com.yalantis.ucrop.InputUri"));
        Uri out = crop.intent.getParcelableExtra("com.yalantis.ucrop.OutputUri");
        File folder = new File(Environment.getExternalStorageDirectory(), viewer.getString(R.string.app_name));
        assertEquals(folder.getPath(), new File(out.getPath()).getParent());
        assertTrue(folder.isDirectory());
        // A RESULT_OK result carrying the output Uri gives the stored-in-folder toast.
        shadowOf(viewer).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra("com.yalantis.ucrop.OutputUri", out));
        assertEquals("Image edited and store in \"" + viewer.getString(R.string.app_name) + "\" folder.", ShadowToast.getTextOfLatestToast());

        viewer.shareButton.performClick();
        Intent share = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        Uri sent = (Uri) share.getParcelableArrayListExtra(Intent.EXTRA_STREAM).get(0);
        // The shared file goes out as a content Uri of the app's provider authority, not as a file
        // Uri.
        assertEquals("com.ralvolia.dengeplay.provider", sent.getAuthority());
    }

    @Test
    public void slideshowAdvancesEveryIntervalAndStopsAtTheLastPage() {
        SlideShowActivity viewer = open(0, 0);
        viewer.slideShowButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Clicking the 2 s option saves 2000 in the preferences at once, before Apply.
        dialog.findViewById(R.id.rd2s).performClick();
        assertEquals(2000, viewer.getSharedPreferences("photgallerydb", 0).getInt("slide_transform_time", 0));
        // Apply closes the dialog and hides the bars for the show.
        dialog.findViewById(R.id.tvApply).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(View.GONE, viewer.toolbar.getVisibility());
        ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(0, viewer.viewPager.getCurrentItem());
        ShadowLooper.idleMainLooper(2000, java.util.concurrent.TimeUnit.MILLISECONDS);
        // Nothing changed by 200 ms and one step came by 2200 ms.
        assertEquals(1, viewer.viewPager.getCurrentItem());
        // A tap shows the bars and stops the show.
        shown(viewer).findViewById(R.id.imgDisplay).performClick();
        // A tap on the image stops the show, and the 10 s idle that follows shows no further step.
        assertFalse(viewer.autoSlideRunning);
        assertEquals(View.VISIBLE, viewer.toolbar.getVisibility());
        ShadowLooper.idleMainLooper(10000, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(1, viewer.viewPager.getCurrentItem());

        viewer.slideShowButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvApply).performClick();
        // With 2000 ms still saved, no step has come by 2199 ms after Apply; with the first run
        // this puts the first step at 2200 ms.
        ShadowLooper.idleMainLooper(2199, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(1, viewer.viewPager.getCurrentItem());
        ShadowLooper.idleMainLooper(10000, java.util.concurrent.TimeUnit.MILLISECONDS);
        // Page 2 is the last of the three photos: the show stops there instead of wrapping, so
        // autoSlideRunning is false.
        assertEquals(2, viewer.viewPager.getCurrentItem());
        assertFalse(viewer.autoSlideRunning);
    }

    @Test
    public void effectAndIntervalSurviveARestart() {
        SlideShowActivity viewer = open(0, 1);
        // The default effect leaves every page opaque.
        assertEquals(0, faded(viewer));
        shadowOf(viewer).clickMenuItem(R.id.actionSliderEffects);
        AlertDialog effects = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(13, effects.getListView().getCount());
        // The list has 13 effects; the chosen index is saved at once as "slide_effect".
        shadowOf(effects).clickOnItem(10);
        assertEquals(10, viewer.getSharedPreferences("photgallerydb", 0).getInt("slide_effect", 0));
        // Zoom fade: the pages beside the shown one are faded out.
        assertTrue(faded(viewer) > 0);
        viewer.slideShowButton.performClick();
        Dialog interval = ShadowDialog.getLatestDialog();
        interval.findViewById(R.id.rd4s).performClick();
        // Cancel does not undo the 4 s choice: the click already saved it, as the restarted
        // viewer's dialog shows below.
        interval.findViewById(R.id.tvCancel).performClick();
        viewer.finish();

        // A new viewer reads the saved effect and interval again from the preferences.
        SlideShowActivity again = open(0, 1);
        assertTrue(faded(again) > 0);
        // With effect 10 the neighbour pages have alpha 0 while the shown page stays fully opaque.
        assertEquals(1f, shown(again).getAlpha(), 0f);
        shadowOf(again).clickMenuItem(R.id.actionSliderEffects);
        assertEquals(10, ShadowAlertDialog.getLatestAlertDialog().getListView().getCheckedItemPosition());
        again.slideShowButton.performClick();
        assertTrue(((RadioButton) ShadowDialog.getLatestDialog().findViewById(R.id.rd4s)).isChecked());
    }

    static int faded(SlideShowActivity viewer) {
        int count = 0;
        for (int i = 0; i < viewer.viewPager.getChildCount(); i++) {
            // Counts only children whose alpha is exactly 0, so a half-faded page does not count.
            count += viewer.viewPager.getChildAt(i).getAlpha() == 0f ? 1 : 0;
        }
        return count;
    }

    /** Types the name into the rename dialog and confirms it. */
    static void rename(SlideShowActivity viewer, String name) {
        shadowOf(viewer).clickMenuItem(R.id.actionRename);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etRename)).setText(name);
        // tvRename confirms the dialog; the toast then tells which case was taken.
        dialog.findViewById(R.id.tvRename).performClick();
    }

    @Test
    public void renameMovesFileAndRowButNotOntoSameOrTakenName() {
        SlideShowActivity viewer = open(0, 1);
        rename(viewer, "b.jpg");
        assertEquals("Name looking same, please change the name and try again.", ShadowToast.getTextOfLatestToast());
        // A name another file in the folder already has fails, and both files stay in place.
        rename(viewer, "a.jpg");
        assertEquals("Media file failed to rename.", ShadowToast.getTextOfLatestToast());
        assertTrue(new File(a).exists() && new File(b).exists());

        // A new name moves the file within its folder and updates the provider row's path, so one
        // row has the new path and none the old one.
        rename(viewer, "new.jpg");
        assertEquals("Media file renamed.", ShadowToast.getTextOfLatestToast());
        String renamed = new File(new File(b).getParent(), "new.jpg").getPath();
        assertTrue(new File(renamed).exists());
        assertFalse(new File(b).exists());
        assertEquals(1, GalleryMedia.rows("images", renamed));
        assertEquals(0, GalleryMedia.rows("images", b));
        // The list entry gets the new path, with folderPath as its parent.
        assertEquals(renamed, SlideShowActivity.mediaList.get(1).path);
        assertEquals(new File(b).getParent(), SlideShowActivity.mediaList.get(1).folderPath);
        // The viewer's list is also the same object as InnerPhotoAlubActivity.photos.
        assertSame(SlideShowActivity.mediaList, InnerPhotoAlubActivity.photos);
    }

    @Test
    public void deleteDropsThePageAndClosesWhenNothingIsLeft() {
        // From the middle page: the second delete is on the last page, the third on the page the
        // pager then moved back to.
        SlideShowActivity viewer = open(0, 1);
        // left is the count after each delete: 2, 1, 0. The path is read from whichever page is
        // current, so the loop holds wherever the pager lands.
        for (int left = 2; left >= 0; left--) {
            String path = SlideShowActivity.mediaList.get(viewer.viewPager.getCurrentItem()).path;
            shadowOf(viewer).clickMenuItem(R.id.ic_delete);
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // Delete tasks run their work at once, but their results come through the main looper,
            // so it is idled before the checks.
            idle();
            assertFalse(new File(path).exists());
            assertEquals(0, GalleryMedia.rows("images", path));
            assertEquals(left, SlideShowActivity.mediaList.size());
            assertEquals("Delete Successfully.", ShadowToast.getTextOfLatestToast());
            // The viewer finishes only when the last item is gone.
            assertEquals(left == 0, viewer.isFinishing());
        }
    }
}
