package common.util;

import android.animation.Animator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.android.volley.RequestQueue;
import com.ralvolia.dengeplay.AllVideoActictivity.activity.FolderListingActivity;
import com.ralvolia.dengeplay.AllVideoActictivity.activity.VideoListingActivity;
import com.ralvolia.dengeplay.UI.Bottombar.BaseActivity;
import com.ralvolia.dengeplay.gallery.activitys.MainActivity;
import com.ralvolia.dengeplay.videosactivity.VideolistActivity;
import com.ralvolia.dengeplay.whatsappstatussaver.statusactivity.StatusDrawerActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import app.video.folders.CancelDialogListener;
import app.video.folders.DeleteFileListener;
import app.video.folders.RenameFileListener;
import app.video.player.overlay.AnimationType;
import app.video.player.overlay.HideViewAnimEnd;
import app.video.player.overlay.HideViewAnimationEnd;
import app.video.player.overlay.HideViewEndAction;
import app.video.player.overlay.HideViewEndListener;
import app.video.player.overlay.HideViewOnEnd;
import app.video.player.overlay.RunAfterAnimation;
import app.video.player.overlay.RunAfterEnd;
import app.video.player.overlay.RunAtAnimationEnd;
import app.video.player.overlay.RunOnAnimationEnd;
import app.video.player.overlay.RunOnEndAction;
import app.videolist.thumbs.AsyncThumbnailDrawable;
import app.videolist.thumbs.ThumbnailDecodeTask;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.DefaultLoadControl;

/**
 * The app's shared helpers: preferences, formatting, navigation between the sections, dialogs,
 * view animations and the media factories.
 */
public class AppUtils {

    /**
     * Preference file shared with the gallery screens, which read the same keys directly.
     */
    public static final String GALLERY_PREFS = "photgallerydb";
    public static final String PLAYLIST_PREFS = "video_playlist";

    public static String getPreference(Context context, String key, String defaultValue) {
        return context.getSharedPreferences(GALLERY_PREFS, Context.MODE_PRIVATE).getString(key, defaultValue);
    }

    public static void putInt(Context context, String key, int value) {
        context.getSharedPreferences(GALLERY_PREFS, Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return context.getSharedPreferences(GALLERY_PREFS, Context.MODE_PRIVATE).getInt(key, defaultValue);
    }

    /**
     * Keeps the playlist (a JSON list of videos) that the player reads with {@link #getPlaylist}.
     */
    public static void savePlaylist(Context context, String json) {
        context.getSharedPreferences(PLAYLIST_PREFS, Context.MODE_PRIVATE).edit().putString("playlist", json).apply();
    }

    public static String getPlaylist(Context context) {
        return context.getSharedPreferences(PLAYLIST_PREFS, Context.MODE_PRIVATE).getString("playlist", "[]");
    }

    /**
     * Sizes in bytes, e.g. "1.5 MB".
     */
    public static String formatFileSize(String bytes) {
        double size = Double.parseDouble(bytes);
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        int unit = 0;
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return unit == 0 ? String.format(Locale.US, "%d %s", (long) size, units[0])
                : String.format(Locale.US, "%.1f %s", size, units[unit]);
    }

    /**
     * Milliseconds as "mm:ss", or "h:mm:ss" from one hour on.
     */
    public static String formatDuration(long millis) {
        return formatTime(millis, false);
    }

    /**
     * Milliseconds as "mm:ss", or "h:mm:ss" from one hour on or when {@code showHours} is set.
     */
    public static String formatTime(long millis, boolean showHours) {
        long seconds = millis / 1000;
        long hours = seconds / 3600;
        if (hours > 0 || showHours) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, (seconds % 3600) / 60, seconds % 60);
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * True when a decode for {@code thumbnailId} should start on this view: the view holds no
     * decode, or one for another video, which is then cancelled.
     */
    public static boolean shouldLoadThumbnail(long thumbnailId, ImageView imageView) {
        Drawable drawable = imageView.getDrawable();
        if (drawable instanceof AsyncThumbnailDrawable) {
            ThumbnailDecodeTask task = ((AsyncThumbnailDrawable) drawable).getTask();
            if (task != null) {
                if (task.thumbnailId == thumbnailId) {
                    return false;
                }
                task.cancel(true);
            }
        }
        return true;
    }

    /**
     * Groups file paths by their folder path; each folder maps to its files in list order.
     */
    public static void groupByFolder(ArrayList<String> paths, HashMap<String, List<String>> folders) {
        for (String path : paths) {
            String folder = path.substring(0, Math.max(path.lastIndexOf('/'), 0));
            List<String> children = folders.get(folder);
            if (children == null) {
                children = new ArrayList<>();
                folders.put(folder, children);
            }
            children.add(path);
        }
    }

    public static Context getThemedContext(Context context) {
        return new ContextThemeWrapper(context, android.R.style.Theme_Material_Light);
    }

    public static void openLink(String url, Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static void openVideoFolders(String label, Activity activity) {
        openSection(label, activity, FolderListingActivity.class);
    }

    public static void openAllVideos(String label, Activity activity) {
        openSection(label, activity, VideoListingActivity.class);
    }

    public static void openRandomVideos(String label, Activity activity) {
        openSection(label, activity, VideolistActivity.class);
    }

    public static void openWhatsAppStatus(String label, Activity activity) {
        openSection(label, activity, StatusDrawerActivity.class);
    }

    public static void openGallery(String label, Activity activity) {
        openSection(label, activity, MainActivity.class);
    }

    /**
     * Logs the tab change under {@code label}, opens the section and closes the current one.
     */
    private static void openSection(String label, Activity activity, Class<?> section) {
        BaseActivity.logEvent(label, section.getSimpleName());
        activity.startActivity(new Intent(activity, section));
        activity.finish();
    }

    public static void showDeleteDialog(Activity activity, String path, int mediaId) {
        new AlertDialog.Builder(activity)
                .setTitle("Delete")
                .setMessage("Delete this video?")
                .setPositiveButton("Delete", new DeleteFileListener(path, activity, mediaId))
                .setNegativeButton("Cancel", new CancelDialogListener())
                .show();
    }

    public static void showRenameDialog(Activity activity, String name, String path, String videoFormat, int mediaId) {
        EditText input = new EditText(activity);
        input.setText(name);
        new AlertDialog.Builder(activity)
                .setTitle("Rename")
                .setView(input)
                .setPositiveButton("Rename", new RenameFileListener(path, name, input, activity, videoFormat, mediaId))
                .setNegativeButton("Cancel", new CancelDialogListener())
                .show();
    }

    /**
     * Fades (and, by type, scales or slides) a view in or out. A view going out is set to GONE
     * at the end; {@code endAction} runs after either.
     */
    public static void animateView(View view, AnimationType type, boolean show, long duration, long delay, Runnable endAction) {
        view.animate().setListener(null).cancel();
        if (show) {
            view.setVisibility(View.VISIBLE);
        }
        Animator.AnimatorListener listener;
        switch (type) {
            case SCALE_AND_ALPHA:
                listener = show ? new RunAfterEnd(endAction) : new HideViewAnimationEnd(view, endAction);
                break;
            case LIGHT_SCALE_AND_ALPHA:
                listener = show ? new RunAtAnimationEnd(endAction) : new HideViewEndAction(view, endAction);
                break;
            case SLIDE_AND_ALPHA:
                listener = show ? new RunOnAnimationEnd(endAction) : new HideViewEndListener(view, endAction);
                break;
            case LIGHT_SLIDE_AND_ALPHA:
                listener = show ? new RunOnEndAction(endAction) : new HideViewOnEnd(view, endAction);
                break;
            default:
                listener = show ? new RunAfterAnimation(endAction) : new HideViewAnimEnd(view, endAction);
                break;
        }
        float scale = type == AnimationType.SCALE_AND_ALPHA ? 0.8f : type == AnimationType.LIGHT_SCALE_AND_ALPHA ? 0.95f : 1f;
        float slide = type == AnimationType.SLIDE_AND_ALPHA ? 50f : type == AnimationType.LIGHT_SLIDE_AND_ALPHA ? 20f : 0f;
        if (show) {
            view.setAlpha(0f);
            view.setScaleX(scale);
            view.setScaleY(scale);
            view.setTranslationY(-slide);
        }
        view.animate().alpha(show ? 1f : 0f).scaleX(show ? 1f : scale).scaleY(show ? 1f : scale)
                .translationY(show ? 0f : -slide).setDuration(duration).setStartDelay(delay)
                .setListener(listener).start();
    }

    /**
     * A request queue that sends each request on a worker thread and answers on the main thread.
     */
    public static RequestQueue createRequestQueue(Context context) {
        return new RequestQueue();
    }

    /**
     * Builds the player; the renderers, track selector and load control are the defaults.
     */
    public static SimpleExoPlayer createPlayer(Context context, DefaultRenderersFactory renderersFactory, DefaultTrackSelector trackSelector, DefaultLoadControl loadControl) {
        return new SimpleExoPlayer(context);
    }

    /**
     * Ad setup every start screen runs, with ads on or off: the two link views open AppConfig's
     * primary and secondary links, and show only when ads are on and the ads string is "1".
     */
    public static void setupAds(Activity activity, View root, String adsEnabled, String adsString) {
        int visibility = adsEnabled.equals("1") && adsString.equals("1") ? View.VISIBLE : View.GONE;
        View primary = root.findViewById(com.ralvolia.dengeplay.R.id.primary_link);
        primary.setOnClickListener(new app.ads.PrimaryLinkClickListener(activity));
        primary.setVisibility(visibility);
        View secondary = root.findViewById(com.ralvolia.dengeplay.R.id.secondary_link);
        secondary.setOnClickListener(new app.ads.SecondaryLinkClickListener(activity));
        secondary.setVisibility(visibility);
    }
}
