/*
 * Shows a list of gallery media items full screen in a swipeable pager and acts on the page being
 * viewed: crop an image, share it, rename, delete, set as wallpaper, show details, or start a
 * timed slideshow. The static mediaList is the shared data source. The adapter, crop, share,
 * rename and details read the item at viewPager.getCurrentItem(), while delete reads the item at
 * the static currentPosition. onCreate must run first, because it binds the views, builds the
 * adapter through refreshPager and applies the stored page transition. Listener classes that
 * receive this activity handle the timing and effect dialogs and page changes, and AdManager calls
 * gated by string flags in AppConfig surround crop results, sharing, leaving and a banner.
 */
package com.ralvolia.dengeplay.gallery.activitys;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;

import com.alexvasilkov.gestures.views.GestureImageView;
import com.ralvolia.dengeplay.R;
import com.ralvolia.dengeplay.whatsappstatussaver.statusactivity.StatusVIdeoViewerActivity;
import com.yalantis.ucrop.UCropActivity;

import app.ads.AdManager;
import app.ads.AppConfig;
import app.gallery.transition.FlipPageTransformer;
import app.gallery.transition.ParallaxPageTransformer;
import app.gallery.transition.RotateDownPageTransformer;
import com.photo.gallery.album.effect.transformer.DefaultPageTransformer;
import com.photo.gallery.album.effect.transformer.ZoomFadePageTransformer;
import com.photo.gallery.album.effect.transformer.ZoomStackPageTransformer;
import com.photo.gallery.album.effect.transformer.ZoomCenterPageTransformer;
import app.gallery.transition.TranslationPageTransformer;
import app.gallery.transition.CubePageTransformer;
import app.gallery.transition.FadePageTransformer;
import app.gallery.transition.SlideFadePageTransformer;
import app.gallery.transition.ZoomOutPageTransformer;
import photo.cleanup.DeleteFilesTask;
import photo.cleanup.PhotoItem;
import com.photo.gallery.album.util.MediaTypeUtils;
import slideshow.listener.DismissDialogListener;
import slideshow.listener.SlideEffectDialogListener;
import slideshow.listener.SlideShowPageListener;
import slideshow.listener.StartSlideShowListener;
import slideshow.listener.TransformTimeListener;
import com.alexvasilkov.gestures.Settings;
import common.util.AppUtils;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class SlideShowActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Static page index. refreshPager opens the pager at this index and the delete confirmation
     * picks its item by it; the other actions use viewPager.getCurrentItem() instead.
     */
    public static int currentPosition;
    /**
     * Static list behind the pager. The adapter holds this same list object, so an in-place change
     * such as rename's set shows after notifyDataSetChanged or refreshPager. Rename also assigns
     * it to InnerPhotoAlubActivity.photos.
     */
    public static ArrayList<PhotoItem> mediaList;
    /**
     * Replaced by each refreshPager call; onResume and the delete callback redraw the pages
     * through it.
     */
    public SlideShowPagerAdapter adapter;
    public ViewPager viewPager;
    /**
     * Bottom-bar buttons; onCreate registers this activity as their click listener, so their taps
     * arrive in onClick by id.
     */
    public LinearLayout cropButton;
    public LinearLayout slideShowButton;
    public LinearLayout shareButton;
    public LinearLayout bottomMenu;
    /**
     * Only cleared in the tap handlers, where it also stops slideShowRunnable on the handler.
     */
    public boolean autoSlideRunning = false;
    /**
     * Details panel, opened by the details menu item and closed by its OK button; the four
     * TextViews below are filled by showDetails.
     */
    public LinearLayout detailView;
    public TextView nameText;
    public TextView pathText;
    public TextView sizeText;
    public TextView createdOnText;
    public TextView okButton;
    /**
     * Rename state, rebuilt each time the rename menu item is chosen. originalName keeps the text
     * first placed in the edit box, so tvRename can reject an unchanged name.
     */
    public Dialog renameDialog;
    public EditText renameEditText;
    public String originalName;
    public Dialog slideShowDialog;

    /**
     * Source and target of the latest crop request; outputUri points at a new PNG file in the
     * app-named folder.
     */
    public Uri inputUri;
    public Uri outputUri;

    /**
     * The page tap handlers call removeCallbacks on this handler with slideShowRunnable, so both
     * must be set whenever autoSlideRunning is true.
     */
    public Handler handler;
    public Runnable slideShowRunnable;
    /**
     * True while a page tap has hidden the toolbar and bottom menu; the next tap shows them again.
     */
    public boolean controlsHidden;

    public Toolbar toolbar;
    /**
     * Used only by rename, to carry the new _data and title into the MediaStore update.
     */
    public ContentValues contentValues;
    /**
     * Guards the delete confirmation. It is set after a DeleteFilesTask starts and cleared in its
     * callback, so a confirmation made while a delete runs starts no second task.
     */
    public boolean isDeleting = false;

    /**
     * Handles the crop result. Request code 69 is the one the crop button uses to start
     * UCropActivity; on RESULT_OK an interstitial may show first, then a toast reports the edit.
     * Result code 96, whatever the request code, reads a Throwable from the
     * com.yalantis.ucrop.Error extra, logs its message and shows a failure toast.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK && requestCode == 69) {
            String adsEnabled = AppConfig.adsEnabled;
            String actionAdType = AppConfig.actionAdType;
            // Ad flags are strings and only "1" turns ads on. actionAdType "1" or "2" picks one of
            // AdManager's two interstitial calls; any other type shows none, and the toast follows
            // either way.
            if (adsEnabled.equals("1")) {
                AdManager adManager = new AdManager();
                if (actionAdType.equals("1")) {
                    adManager.showInterstitial(SlideShowActivity.this);
                } else if (actionAdType.equals("2")) {
                    adManager.showAlternateInterstitial(SlideShowActivity.this);
                }
            }
            Toast.makeText(this, "Image edited and store in \"" + getString(R.string.app_name) + "\" folder.", Toast.LENGTH_SHORT).show();
        } else if (resultCode == 96) {
            final Throwable cropError = (Throwable) data.getSerializableExtra("com.yalantis.ucrop.Error");
            Log.e("TAG", cropError.getMessage());
            Toast.makeText(this, "Image edit fail, please try again...!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * With ads on and exitAdType "1" or "2", leaving is handed to backWithAd or
     * backWithAlternateAd; every other case finishes directly. The toolbar's home button also
     * routes here, so both exits take the same ad path.
     */
    @Override
    public void onBackPressed() {
        AdManager adManager = new AdManager();
        String adsEnabled = AppConfig.adsEnabled;
        String exitAdType = AppConfig.exitAdType;
        if (adsEnabled.equals("1")) {
            if (exitAdType.equals("1")) {
                adManager.backWithAd(this);
            } else if (exitAdType.equals("2")) {
                adManager.backWithAlternateAd(this);
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    /**
     * One listener for the bottom buttons, the details OK button and the rename dialog's two
     * buttons, dispatched on view id. A view wired here whose id has no case does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llCrop: {
                // Crop output goes into a folder named after the app_name string at the external
                // storage root; mkdirs creates it, with any parents, on first use.
                File folder = new File(Environment.getExternalStorageDirectory()
                        + File.separator + getResources().getString(R.string.app_name) + File.separator);
                if (!folder.exists()) {
                    folder.mkdirs();
                }
                Calendar calendar = Calendar.getInstance();
                // The millisecond time in the name gives each crop its own file, named image, then
                // the millisecond count, then .png.
                File outputFile = new File(folder, "image" + calendar.getTimeInMillis() + ".png");
                outputUri = Uri.fromFile(outputFile);
                String imgPath = mediaList.get(viewPager.getCurrentItem()).path;
                File imgFile = new File(imgPath);
                // Media type 0 is handled as an image, as everywhere in this class; any other
                // value counts as video and is refused with a toast.
                int type = MediaTypeUtils.getMediaType(imgFile);
                if (type == 0) {
                    inputUri = Uri.fromFile(new File(mediaList.get(viewPager.getCurrentItem()).path));
                    Intent cropIntent = new Intent();
                    Bundle extras = new Bundle();
                    // UCropActivity is started directly with its input and output URIs as bundle
                    // extras, under request code 69, which onActivityResult checks.
                    extras.putParcelable("com.yalantis.ucrop.InputUri", inputUri);
                    extras.putParcelable("com.yalantis.ucrop.OutputUri", outputUri);
                    cropIntent.setClass(this, UCropActivity.class);
                    cropIntent.putExtras(extras);
                    startActivityForResult(cropIntent, 69);
                } else {
                    Toast.makeText(this, "Unable to edit video, please use with image.", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case R.id.llShare: {
                try {
                    // An empty or null list ends the share silently. Any exception thrown below
                    // ends it with a failure toast.
                    if (mediaList != null && mediaList.size() > 0) {
                        final String filePath = mediaList.get(viewPager.getCurrentItem()).path;
                        final Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_SEND_MULTIPLE);
                        intent.putExtra(Intent.EXTRA_SUBJECT, "");
                        intent.setType("*/*");
                        ArrayList<Uri> files = new ArrayList<Uri>();
                        final File file = new File(filePath);
                        Uri uri;
                        // From API 23 a content URI from the FileProvider with authority
                        // packageName plus ".provider" is used, and FLAG_GRANT_READ_URI_PERMISSION
                        // lets the receiver read it; older versions pass a file URI. If that
                        // authority matches no declared provider, getUriForFile throws and the
                        // catch shows the failure toast.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            uri = FileProvider.getUriForFile(SlideShowActivity.this,
                                    SlideShowActivity.this.getPackageName() + ".provider", file);
                        } else {
                            uri = Uri.fromFile(file);
                        }
                        files.add(uri);
                        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, files);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        String adsEnabled = AppConfig.adsEnabled;
                        String actionAdType = AppConfig.actionAdType;
                        // With ads on and actionAdType "1" or "2", the share intent is handed to
                        // AdManager with the interstitial; in every other case it is started
                        // directly.
                        if (adsEnabled.equals("1")) {
                            AdManager adManager = new AdManager();
                            if (actionAdType.equals("1")) {
                                adManager.showInterstitial(this, intent);
                            } else if (actionAdType.equals("2")) {
                                adManager.showInterstitialAlt(this, intent);
                            } else {
                                startActivity(intent);
                            }
                        } else {
                            startActivity(intent);
                        }
                    }
                } catch (Exception e) {
                    Toast.makeText(this, "Fail to share, please try again...!", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case R.id.llSlideShow: {
                // A new timing dialog is built on each tap. setCancelable(false) stops back
                // presses and outside taps from closing it, so it ends only through its Apply or
                // Cancel handlers.
                slideShowDialog = new Dialog(this);
                slideShowDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                slideShowDialog.setContentView(R.layout.layout_transform_time);
                slideShowDialog.setCancelable(false);
                final RadioGroup tagRadioGroup = slideShowDialog.findViewById(R.id.rgTime);
                final RadioButton rdTime1s = slideShowDialog.findViewById(R.id.rd1s);
                final RadioButton rdTime2s = slideShowDialog.findViewById(R.id.rd2s);
                final RadioButton rdTime3s = slideShowDialog.findViewById(R.id.rd3s);
                final RadioButton rdTime4s = slideShowDialog.findViewById(R.id.rd4s);
                final RadioButton rdTime5s = slideShowDialog.findViewById(R.id.rd5s);
                final TextView tvApply = slideShowDialog.findViewById(R.id.tvApply);
                final TextView tvCancel = slideShowDialog.findViewById(R.id.tvCancel);

                // The interval is kept in milliseconds under slide_transform_time in the gallery
                // preferences. The five radio buttons stand for 1000 to 5000 in steps of 1000.
                SharedPreferences prefs = this.getSharedPreferences(AppUtils.GALLERY_PREFS, Context.MODE_PRIVATE);
                int duration = prefs.getInt("slide_transform_time", 0);
                // With no stored value, 1000 is stored under the same key, and no radio
                // button is pre-checked. Any stored value outside the five steps also leaves none
                // checked.
                if (duration == 0) {
                    AppUtils.putInt(SlideShowActivity.this, "slide_transform_time", 1000);
                } else {
                    if (duration == 1000) {
                        rdTime1s.setChecked(true);
                    } else if (duration == 2000) {
                        rdTime2s.setChecked(true);
                    } else if (duration == 3000) {
                        rdTime3s.setChecked(true);
                    } else if (duration == 4000) {
                        rdTime4s.setChecked(true);
                    } else if (duration == 5000) {
                        rdTime5s.setChecked(true);
                    }
                }
                // The handlers are attached after the pre-check above, so setting the checked
                // button does not fire the radio group listener. Each handler receives this
                // activity.
                tagRadioGroup.setOnCheckedChangeListener(new TransformTimeListener(this));
                tvApply.setOnClickListener(new StartSlideShowListener(this));
                tvCancel.setOnClickListener(new DismissDialogListener(this));

                slideShowDialog.show();
                break;
            }
            case R.id.tvOk: {
                // Starts the downward slide of the details panel, then sets it GONE. The OK button
                // is disabled so it stays inert until the details menu item enables it again.
                slideDown(detailView);
                if (detailView.getVisibility() == View.VISIBLE) {
                    detailView.setVisibility(View.GONE);
                }
                this.okButton.setClickable(false);
                this.okButton.setEnabled(false);
                break;
            }
            case R.id.tvRename: {
                // newName is used exactly as typed; originalName was captured when the dialog
                // opened.
                final String newName = this.renameEditText.getText().toString();
                final String path = mediaList.get(viewPager.getCurrentItem()).path;
                // Splitting after the last "/" keeps the trailing slash on the directory. For
                // example, "/x/y/a.jpg" gives name "a.jpg" and dir "/x/y/", so folderPath + newName
                // rebuilds a full path.
                final String oldName = path.substring(path.lastIndexOf("/") + 1);
                final String folderPath = path.substring(0, path.lastIndexOf("/") + 1);
                final File folder = new File(folderPath);
                // When the folder part of the path does not exist, the tap does nothing and the
                // dialog stays open.
                if (folder.exists()) {
                    final File oldFile = new File(folder, oldName);
                    final File newFile = new File(folder, newName);
                    // An unchanged name is rejected with a toast before any file work.
                    if (!newName.equals(this.originalName)) {
                        // A name another file already has fails, rather than replacing that file.
                        if (!newFile.exists() && oldFile.renameTo(newFile)) {
                            this.contentValues = new ContentValues();
                            final File selectedFile = new File(mediaList.get(viewPager.getCurrentItem()).path);
                            // The MediaStore table is chosen by media type: images for 0, videos
                            // otherwise. The row is found by a _data value equal to the old path,
                            // which mediaList still holds at this point because its entry is
                            // replaced only afterwards, and it gets the new path and title.
                            int type = MediaTypeUtils.getMediaType(selectedFile);
                            if (type == 0) {
                                this.contentValues.put("_data", folderPath + newName);
                                this.contentValues.put("title", newName);
                                this.getContentResolver().update(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, this.contentValues, "_data=?", new String[]{mediaList.get(viewPager.getCurrentItem()).path});
                            } else {
                                this.contentValues.put("_data", folderPath + newName);
                                this.contentValues.put("title", newName);
                                this.getContentResolver().update(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, this.contentValues, "_data=?", new String[]{mediaList.get(viewPager.getCurrentItem()).path});
                            }
                            // A fresh PhotoItem replaces the entry. Path and title take the new
                            // name, while size, tags, album name, folder path and extension are
                            // copied from the old item.
                            final PhotoItem renamedItem = new PhotoItem();
                            renamedItem.path = folderPath + newName;
                            renamedItem.title = newName;
                            renamedItem.sizeLabel = mediaList.get(viewPager.getCurrentItem()).sizeLabel;
                            // Both lastModified and dateAdded take the renamed file's
                            // modification time. showDetails shows lastModified as "Last modified
                            // on".
                            final Date modified = new Date(newFile.lastModified());
                            renamedItem.lastModified = modified.toString();
                            renamedItem.dateAdded = modified;
                            renamedItem.tags = mediaList.get(viewPager.getCurrentItem()).tags;
                            renamedItem.albumName = mediaList.get(viewPager.getCurrentItem()).albumName;
                            renamedItem.folderPath = mediaList.get(viewPager.getCurrentItem()).folderPath;
                            renamedItem.extension = mediaList.get(viewPager.getCurrentItem()).extension;
                            // Replacing the element in place keeps the same list object, so
                            // refreshPager's new adapter and InnerPhotoAlubActivity.photos both
                            // see the renamed entry. The dialog closes only on success; the
                            // failure branches leave it open.
                            mediaList.set(viewPager.getCurrentItem(), renamedItem);
                            this.refreshPager();
                            InnerPhotoAlubActivity.photos = mediaList;
                            this.renameDialog.dismiss();
                            Toast.makeText(this, "Media file renamed.", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(this, "Media file failed to rename.", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(this, "Name looking same, please change the name and try again.", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            }
            case R.id.tvRenameCancel: {
                this.renameDialog.dismiss();
                break;
            }
        }
    }

    /**
     * Builds the screen in order: an optional banner, the toolbar with an up arrow, the view
     * lookups, then refreshPager. refreshPager must come after viewPager is found, because with a
     * null viewPager it only stores the adapter. The stored transition comes next and click
     * listeners are attached last.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slide_show);

        String adsEnabled = AppConfig.adsEnabled;
        String bannerAdType = AppConfig.bannerAdType;
        // bannerAdType "1" or "2" picks the banner call; both get the content root and the same
        // container ids.
        if (adsEnabled.equals("1")) {
            AdManager adManager = new AdManager();
            if (bannerAdType.equals("1")) {
                adManager.showBanner(this, this.getWindow().getDecorView().findViewById(android.R.id.content), R.id.banner_container, R.id.ad_view_container, R.id.admobad, R.id.startappbannerlayout);
            } else if (bannerAdType.equals("2")) {
                adManager.showBannerAlt(this, getWindow().getDecorView().findViewById(android.R.id.content), R.id.banner_container, R.id.ad_view_container, R.id.admobad, R.id.startappbannerlayout);
            }
        }

        this.toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(this.toolbar);
        // getSupportActionBar() returns the toolbar installed on the line above, which is why the
        // calls below can use it directly.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        this.getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.mi_ic_previous));

        this.viewPager = findViewById(R.id.viewPager);
        this.cropButton = findViewById(R.id.llCrop);
        this.slideShowButton = findViewById(R.id.llSlideShow);
        this.shareButton = findViewById(R.id.llShare);
        this.bottomMenu = findViewById(R.id.llBottomMenu);
        this.detailView = findViewById(R.id.llDetailView);
        this.nameText = findViewById(R.id.tvName);
        this.pathText = findViewById(R.id.tvPath);
        this.sizeText = findViewById(R.id.tvSize);
        this.createdOnText = findViewById(R.id.tvCreatedOn);
        this.okButton = findViewById(R.id.tvOk);
        this.refreshPager();

        /*-----------------------TRANSFORMATION CODE---------------------- */
        SharedPreferences prefs = this.getSharedPreferences(AppUtils.GALLERY_PREFS, Context.MODE_PRIVATE);
        // slide_effect is an index from 0 to 12 in the same order as the names in the
        // slider-effects dialog; a value outside that range leaves the pager without a
        // transformer. Cases 0 to 11 pass reverseDrawingOrder true, so pages are drawn last to
        // first, and case 12 uses this activity's own scaling transformer with normal order.
        int effect = prefs.getInt("slide_effect", 0);
        switch (effect) {
            case 0:
                this.viewPager.setPageTransformer(true, new DefaultPageTransformer());
                break;
            case 1:
                this.viewPager.setPageTransformer(true, new FadePageTransformer());
                break;
            case 2:
                viewPager.setPageTransformer(true, new CubePageTransformer());
                break;
            case 3:
                viewPager.setPageTransformer(true, new SlideFadePageTransformer());
                break;
            case 4:
                this.viewPager.setPageTransformer(true, new FlipPageTransformer());
                break;
            case 5:
                this.viewPager.setPageTransformer(true, new RotateDownPageTransformer());
                break;
            case 6:
                this.viewPager.setPageTransformer(true, new ParallaxPageTransformer());
                break;
            case 7:
                this.viewPager.setPageTransformer(true, new TranslationPageTransformer());
                break;
            case 8:
                this.viewPager.setPageTransformer(true, new ZoomOutPageTransformer());
                break;
            case 9:
                this.viewPager.setPageTransformer(true, new ZoomCenterPageTransformer());
                break;
            case 10:
                this.viewPager.setPageTransformer(true, new ZoomFadePageTransformer());
                break;
            case 11:
                this.viewPager.setPageTransformer(true, new ZoomStackPageTransformer());
                break;
            case 12:
                // pageTransformer is set by an instance field initializer, so it already exists
                // when onCreate runs.
                this.viewPager.setPageTransformer(false, this.pageTransformer);
                break;
        }

        // The page-change listener receives this activity and is added once the adapter is in
        // place.
        viewPager.addOnPageChangeListener(new SlideShowPageListener(this));

        this.cropButton.setOnClickListener(this);
        this.slideShowButton.setOnClickListener(this);
        this.shareButton.setOnClickListener(this);
        this.okButton.setOnClickListener(this);
    }

    /**
     * Inflates the options menu and sets the Montserrat SemiBold font from assets on four items'
     * action views. Each of those items must use a Button as its action view, or the cast throws.
     * The font is loaded again each time the menu is created.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_options, menu);
        Typeface font = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/Montserrat-SemiBold.otf");
        ((Button) menu.findItem(R.id.actionSliderEffects).getActionView()).setTypeface(font);
        ((Button) menu.findItem(R.id.actionWallpaper).getActionView()).setTypeface(font);
        ((Button) menu.findItem(R.id.actionRename).getActionView()).setTypeface(font);
        ((Button) menu.findItem(R.id.actionDetails).getActionView()).setTypeface(font);
        return true;
    }

    /**
     * Dispatches toolbar items by id and always returns true, so every item, even one with no
     * case, counts as handled.
     */
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: {
                onBackPressed();
                break;
            }
            case R.id.actionRename: {
                try {
                    // The rename dialog is rebuilt on each selection and pre-filled with the part
                    // of the path after the last slash, which also becomes originalName. Its two
                    // buttons report to onClick as tvRename and tvRenameCancel. An exception
                    // anywhere here ends the case quietly, and the dialog may not be shown.
                    this.renameDialog = new Dialog(this);
                    this.renameDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                    this.renameDialog.setContentView(R.layout.layout_rename);
                    this.renameDialog.setCancelable(true);
                    this.renameEditText = renameDialog.findViewById(R.id.etRename);
                    final String path = mediaList.get(viewPager.getCurrentItem()).path;
                    final String name = path.substring(path.lastIndexOf("/") + 1);
                    this.renameEditText.setText(name);
                    this.originalName = this.renameEditText.getText().toString();
                    final TextView tvCancel = this.renameDialog.findViewById(R.id.tvRenameCancel);
                    final TextView tvRename = this.renameDialog.findViewById(R.id.tvRename);
                    tvCancel.setOnClickListener(this);
                    tvRename.setOnClickListener(this);
                    this.renameDialog.show();
                    // Copying the current attributes first keeps the other window fields. The
                    // dialog is centred, full width and as high as its content.
                    final WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                    layoutParams.copyFrom(this.renameDialog.getWindow().getAttributes());
                    layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                    layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    layoutParams.gravity = Gravity.CENTER;
                    this.renameDialog.getWindow().setAttributes(layoutParams);
                    break;
                } catch (Exception ex) {
                    break;
                }
            }
            case R.id.actionSliderEffects: {
                final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Select sliding effect");
                // The list order must match the slide_effect cases in onCreate: index 0 is the
                // default transition and index 12 the scale transition built from pageTransformer.
                // The stored index pre-selects an entry, and SlideEffectDialogListener receives
                // each choice.
                final String[] animationNames = {"Default transition", "Alpha transition", "Cube transition", "Fade transition", "Flip transition", "Rotate transition", "Slow background transition", "Stack transition", "Zoom transition", "Zoom center transition", "Zoom fade transition", "Zoom stack transition", "Scale page transition"};
                SharedPreferences prefs = this.getSharedPreferences(AppUtils.GALLERY_PREFS, Context.MODE_PRIVATE);
                int effect = prefs.getInt("slide_effect", 0);
                builder.setSingleChoiceItems(animationNames, effect, new SlideEffectDialogListener(this));
                final AlertDialog alertDialog = builder.create();
                alertDialog.show();
                break;
            }
            case R.id.ic_delete: {
                // Deletion asks for confirmation first. The Yes handler checks currentPosition
                // against the list size, wraps that one item in a list and starts a
                // DeleteFilesTask with it and the shared mediaList, unless isDeleting shows a task
                // already running. The dialog is dismissed in every case.
                new AlertDialog.Builder(this).setTitle("Delete").setMessage("Are you sure want to delete it?").setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        if (mediaList != null && mediaList.size() > currentPosition) {
                            final ArrayList<PhotoItem> selectList = new ArrayList<PhotoItem>();
                            selectList.add(mediaList.get(currentPosition));
                            if (!isDeleting) {
                                new DeleteFilesTask(SlideShowActivity.this, new DeleteFilesTask.DeleteCallback() {
                                    @Override
                                    public String onDeleteResult(final String result) {
                                        // With no adapter, the callback returns at once, with no
                                        // toast and with isDeleting left set.
                                        if (adapter == null) {
                                            return null;
                                        }
                                        Toast.makeText(SlideShowActivity.this, "Delete Successfully.", Toast.LENGTH_SHORT).show();
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {

                                                // Runs on the UI thread. With items left,
                                                // notifyDataSetChanged rebuilds every page through
                                                // POSITION_NONE; with none left, the activity
                                                // closes. isDeleting is then cleared so a later
                                                // delete can start.
                                                if (mediaList.size() > 0) {
                                                    adapter.notifyDataSetChanged();
                                                } else {
                                                    SlideShowActivity.this.finish();
                                                }
                                                isDeleting = false;
                                            }
                                        });
                                        return null;
                                    }
                                }, selectList, SlideShowActivity.mediaList).execute(new Void[0]);
                                isDeleting = true;
                            }
                        }
                        dialog.dismiss();
                    }
                }).
                        setNegativeButton("No",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).show();
                break;
            }
            case R.id.actionWallpaper: {
                try {
                    final String imagePath = mediaList.get(viewPager.getCurrentItem()).path;
                    File file = new File(imagePath);
                    if (file.exists()) {
                        try {
                            Uri uri;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                uri = FileProvider.getUriForFile(SlideShowActivity.this,
                                        SlideShowActivity.this.getPackageName() + ".provider", file);
                            } else {
                                uri = Uri.fromFile(file);
                            }

                            Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
                            intent.setDataAndType(uri, "image/*");
                            intent.putExtra("mimeType", "image/*");
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            startActivityForResult(Intent.createChooser(intent, "Set As"), 200);
                        } catch (Exception e) {
                            Toast.makeText(SlideShowActivity.this, "Fail to set wallpaper, please try again...!", Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    break;
                }
                break;
            }
            case R.id.actionDetails: {
                // showDetails fills the texts before slideUp makes the panel visible, so the
                // visibility check passes and the OK button becomes active to close it.
                this.showDetails();
                slideUp(detailView);
                if (detailView.getVisibility() == View.VISIBLE) {
                    this.okButton.setClickable(true);
                    this.okButton.setEnabled(true);
                    break;
                }
                break;
            }
        }
        return true;
    }

    /**
     * Rebuilds all pages on return, so changes made to mediaList while the screen was away show
     * up. adapter is null only if refreshPager has not run.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    /**
     * Sets the view visible and moves it from one view-height below its place up into place over
     * 500 ms; setFillAfter keeps the end state. A view not yet laid out has height 0, so it
     * appears without moving.
     */
    public void slideUp(View view) {
        view.setVisibility(View.VISIBLE);
        TranslateAnimation animate = new TranslateAnimation(
                0,
                0,
                view.getHeight(),
                0);
        animate.setDuration(500);
        animate.setFillAfter(true);
        view.startAnimation(animate);
    }

    /**
     * Moves the view down by its own height over 500 ms and keeps it there. Visibility is not
     * changed, so callers hide the view themselves.
     */
    public void slideDown(View view) {

        TranslateAnimation animate = new TranslateAnimation(
                0,
                0,
                0,
                view.getHeight());
        animate.setDuration(500);
        animate.setFillAfter(true);
        view.startAnimation(animate);
    }

    /**
     * Fills the details panel for the page on screen. Name, path and modification text go through
     * Html.fromHtml for bold labels, while size is plain text. Any exception, such as an index
     * outside an empty list, is swallowed and leaves the previous text.
     */
    public void showDetails() {
        try {
            nameText.setText(Html.fromHtml("<b>Name : </b>" + mediaList.get(viewPager.getCurrentItem()).title));
            pathText.setText(Html.fromHtml("<b>Path : </b>" + mediaList.get(viewPager.getCurrentItem()).path));
            createdOnText.setText(Html.fromHtml("<b>Last modified on : </b>" + mediaList.get(viewPager.getCurrentItem()).lastModified));
            sizeText.setText("Size : " + mediaList.get(viewPager.getCurrentItem()).sizeLabel);
        } catch (Exception ex) {
        }
    }

    /**
     * Builds a new adapter over mediaList on each call, attaches it and jumps to currentPosition.
     * While viewPager is still null the adapter is only stored.
     */
    public void refreshPager() {
        adapter = new SlideShowPagerAdapter(this, mediaList);
        if (viewPager != null) {
            viewPager.setAdapter(adapter);
            viewPager.setCurrentItem(currentPosition);
        }
    }

    // Scales pages down as they move away from the centre
    public ViewPager.PageTransformer pageTransformer = new ViewPager.PageTransformer() {
        @Override
        public void transformPage(View page, float position) {
            // Worked values: position 0, the centred page, gives |0 - 1| = 1 and scale 1.0.
            // Position 1 or -1 gives 0 and scale 0.5, and position 0.5 gives 0.5 and scale 0.75.
            // Past 1 the value grows again, so position 2 gives scale 1.0.
            final float normalizedPosition = Math.abs(Math.abs(position) - 1);
            page.setScaleX(normalizedPosition / 2 + 0.5f);
            page.setScaleY(normalizedPosition / 2 + 0.5f);
        }
    };

    /**
     * Pager adapter that inflates one layout_pager view per page and shows either a zoomable image
     * or a video preview. It reads the list passed in, which is the mediaList object itself when
     * built by refreshPager.
     */
    public class SlideShowPagerAdapter extends PagerAdapter {
        public Context context;
        public ArrayList<PhotoItem> items;
        /**
         * These hold the views of the most recently instantiated page only; each instantiateItem
         * call overwrites them.
         */
        public GestureImageView gestureImageView;
        public ImageView imageView;
        public RelativeLayout videoLayout;
        public ImageView playButton;

        public SlideShowPagerAdapter(final Context context, final ArrayList<PhotoItem> items) {
            super();
            this.context = context;
            this.items = items;
        }

        @Override
        public void destroyItem(final ViewGroup container, final int position, final Object object) {
            // Each page's object is its root view, as instantiateItem returns it, so it can be
            // removed directly.
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            // A null or empty list gives zero pages.
            if (this.items != null && this.items.size() > 0) {
                return this.items.size();
            }
            return 0;
        }

        @Override
        public boolean isViewFromObject(final View view, final Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(final ViewGroup container, final int position) {
            final LayoutInflater inflater = LayoutInflater.from(SlideShowActivity.this);
            final View view = inflater.inflate(R.layout.layout_pager, container, false);
            this.gestureImageView = view.findViewById(R.id.imgDisplay);
            this.imageView = view.findViewById(R.id.ivImage);
            this.videoLayout = view.findViewById(R.id.rlVideo);
            this.playButton = view.findViewById(R.id.ivPlay);
            // MediaTypeUtils decides per page: 0 shows the gesture view, any other value shows the
            // plain image view together with the video layout.
            final int type = MediaTypeUtils.getMediaType(new File(this.items.get(position).path));
            if (type == 0) {
                this.gestureImageView.setVisibility(View.VISIBLE);
                this.imageView.setVisibility(View.GONE);
                this.videoLayout.setVisibility(View.GONE);
                // Image gesture settings: zoom up to 6x, 3x on double tap, with pan, zoom, double
                // tap and rotation on and rotation restricted.
                Settings settings = this.gestureImageView.getController().settings;
                settings.maxZoom = 6.0f;
                settings.doubleTapZoom = 3.0f;
                settings.isPanEnabled = true;
                settings.isZoomEnabled = true;
                settings.isDoubleTapEnabled = true;
                settings.isRotationEnabled = true;
                settings.isRestrictRotation = true;

                // Glide loads the file path into the gesture view; the video branch loads the same
                // path into the plain ImageView as its preview.
                Glide.with(context).load(items.get(position).path).into(gestureImageView);
                gestureImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap toggles the toolbar and bottom menu together. Only showing them
                        // again stops a running auto slideshow; hiding them leaves it running.
                        if (controlsHidden) {
                            toolbar.setVisibility(View.VISIBLE);
                            bottomMenu.setVisibility(View.VISIBLE);
                            controlsHidden = false;
                            if (autoSlideRunning) {
                                autoSlideRunning = false;
                                handler.removeCallbacks(slideShowRunnable);
                            }
                        } else {
                            bottomMenu.setVisibility(View.GONE);
                            toolbar.setVisibility(View.GONE);
                            controlsHidden = true;
                        }
                    }
                });
            } else {
                this.gestureImageView.setVisibility(View.GONE);
                this.imageView.setVisibility(View.VISIBLE);
                this.videoLayout.setVisibility(View.VISIBLE);
                Log.e("TAG ====> ", items.get(position).path);

                Glide.with(context).load(items.get(position).path).into(imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (controlsHidden) {
                            toolbar.setVisibility(View.VISIBLE);
                            bottomMenu.setVisibility(View.VISIBLE);
                            controlsHidden = false;
                            if (autoSlideRunning) {
                                autoSlideRunning = false;
                                handler.removeCallbacks(slideShowRunnable);
                            }
                        } else {
                            bottomMenu.setVisibility(View.GONE);
                            toolbar.setVisibility(View.GONE);
                            controlsHidden = true;
                        }
                    }
                });
            }
            // Set on every page, images included. It opens StatusVIdeoViewerActivity with the path
            // under "video" and atype "0". position is captured, so each button plays its own
            // page's item.
            this.playButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    final String videoPath = items.get(position).path;
                    final Intent intent = new Intent(SlideShowActivity.this, StatusVIdeoViewerActivity.class);
                    intent.putExtra("video", videoPath);
                    intent.putExtra("atype", "0");
                    startActivity(intent);
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public int getItemPosition(final Object object) {
            // POSITION_NONE makes every notifyDataSetChanged destroy and rebuild all pages, so
            // renamed or removed items never keep old views.
            return POSITION_NONE;
        }
    }
}
