/*
 * Turns touch gestures on the player into seeking, volume and brightness changes, and showing or
 * hiding the controller. onTouch passes every event to a GestureDetector with long press turned
 * off. On a release that ends a scroll, it performs the pending seek and fades out the panels.
 * onScroll picks one mode per gesture: a horizontal drag goes through handleSeek, which only moves
 * seekTarget and the preview. A vertical drag changes volume on the right half and brightness on
 * the left. isSeeking and isAdjusting hold that mode until onTouch clears them on release.
 */
package app.video.player.overlay;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.ralvolia.dengeplay.Main_application;
import com.ralvolia.dengeplay.R;
import com.ralvolia.dengeplay.UI.activities.videos.VideoPlayActivity;

import app.storage.AppPreferences;
import common.util.AppUtils;
import androidx.appcompat.content.res.AppCompatResources;

public class VideoGestureListener extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener {

    public enum SwipeDirection {
        LEFT, RIGHT;
    }

    public GestureDetector gestureDetector;
    /**
     * Milliseconds; -1 until the first seek. After handleSeek it holds the delta as clamped, not
     * the raw drag.
     */
    public float seekDelta = -1;
    /**
     * Position in milliseconds that onTouch seeks to on release. It stays in 0..duration.
     */
    public float seekTarget = -1;
    /**
     * Set by every scroll mode. onTouch acts on ACTION_UP only when it is set, so plain taps do no
     * release work.
     */
    public boolean isScrolling = false;
    public boolean isSeeking = false;
    public boolean isAdjusting = false;

    public Context context;
    public PlayerGestureController controls;

    /**
     * With long press off, a finger held still before dragging is not taken as a long press, which
     * would end scroll callbacks for that gesture.
     */
    public VideoGestureListener(Context context, PlayerGestureController controls) {
        this.context = context;
        gestureDetector = new GestureDetector(context, this);
        gestureDetector.setIsLongpressEnabled(false);
        this.controls = controls;
    }

    /**
     * delta is the total drag distance in pixels and is never negative; the sign comes from dir.
     * This call only resumes playback, updates seekTarget and shows a preview; the seek itself
     * happens on release.
     */
    public final void handleSeek(SwipeDirection dir, float delta) {
        controls.player.setPlayWhenReady(true);
        if (dir == SwipeDirection.LEFT || dir == SwipeDirection.RIGHT) {
            //a swipe across the entire screen width seeks by 1 minute (60 * 1000 milliseconds)
            //if the duration is at most 1 minute, the whole duration spans the screen width instead
            if (controls.getDuration() <= 60 * 1000) {
                // Example: width 1080, duration 50000, drag 540 gives seekDelta 25000.
                seekDelta = controls.getDuration() * delta / controls.rootView.getWidth(); // scroll through the whole duration for the entire screen width
            } else {
                // Example: width 1080 and drag 540 give seekDelta 30000.
                seekDelta = 60 * 1000 * delta / controls.rootView.getWidth(); // scroll to additional 1 minute for the entire screen width
            }
            if (dir == SwipeDirection.LEFT)
                seekDelta *= -1;

            // delta is the total drag since touch down, so the target is recomputed from the
            // current position on each event and is not accumulated.
            seekTarget = controls.player.getCurrentPosition() + seekDelta;
            // Example: position 10000 and seekDelta -25000 give -15000, which is clamped to 0.
            if (seekTarget < 0) {
                seekTarget = 0;
            } else if (seekTarget > controls.getDuration()) {
                seekTarget = controls.getDuration();
            }

            // In the example above, seekDelta becomes -10000, so the overlay shows the distance
            // that can actually be covered.
            seekDelta = seekTarget - controls.player.getCurrentPosition(); //update seekDelta with actual delta

            String text = String.format("%s [%s%s]", AppUtils.formatTime((long) seekTarget, false),
                    dir == SwipeDirection.LEFT ? "-" : "+", AppUtils.formatTime((long) Math.abs(seekDelta), false));
            controls.showOverlayText(text);
            controls.timeBar.setPosition((long) seekTarget);
        }
    }

    /**
     * Example with width 900: x above 600 seeks forward, x below 300 seeks back, and anything
     * between shows the controller. Both limits use integer division.
     */
    @Override
    public boolean onDoubleTap(MotionEvent e) {

        // Right third seeks forward, left third seeks backward, the middle shows the controller
        if (e.getX() > controls.rootView.getWidth() * 2 / 3) {
            controls.seekForward();
            controls.hideOverlayDelayed();
            return true;
        }

        if (e.getX() < controls.rootView.getWidth() / 3) {
            controls.seekBackward();
            controls.hideOverlayDelayed();
            return true;
        }
        // The middle third shows the controller and posts its hide 8000 ms later. Every branch
        // returns true, so the double tap is consumed.
        controls.playerView.showController();
        controls.playerView.postDelayed(new ControllerHideRunnable(controls), 8000);

        return true;
    }

    /**
     * onTouch ignores the detector's return value, so this default result does not stop later
     * events from reaching it.
     */
    @Override
    public boolean onDown(MotionEvent e) {
        return super.onDown(e);

    }

    /**
     * e1 is the down event, so diffX and diffY are the total movement. distanceX and distanceY
     * cover only the step since the last call.
     */
    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        float diffY = e2.getY() - e1.getY();
        float diffX = e2.getX() - e1.getX();

        // A drag counts as horizontal only when both the total and the latest step are wider than
        // tall; ties count as vertical. Example: diffX 100, diffY 20, distanceX 8, distanceY 3
        // seeks. Once isAdjusting is set, seeking is ruled out for the rest of the gesture.
        if (!isAdjusting && !(Math.abs(diffX) <= Math.abs(diffY)) && !(Math.abs(distanceX) <= Math.abs(distanceY))) {
            isSeeking = true;
            isScrolling = true;
            // User is scrolling horizontally, show the seek UI and calculate new seek value
            if (diffX > 0) {
                handleSeek(SwipeDirection.RIGHT, diffX);
            } else {
                handleSeek(SwipeDirection.LEFT, -diffX);
            }
        } else if (!isSeeking && e1.getX() > controls.rootView.getWidth() / 2) {
            isAdjusting = true;
            isScrolling = true;

            // User is scrolling vertically on the right half of the player, change volume
            controls.volumeProgress.incrementProgressBy((int) distanceY); //distance is inverted

            // progressScale is the bars' maximum. Example: progress 50 of 100 gives 0.5, and with
            // maxVolume 15 the volume is 7 after truncation.
            float volumePercent = (float) controls.volumeProgress.getProgress() / (float) controls.progressScale;
            int volumeVal = (int) (controls.maxVolume * volumePercent);
            controls.volumeController.setVolume(volumeVal);

            // Example: 0.5 falls in the 0.25 to 0.75 band and shows the volume-down icon. Only 0
            // or less shows the off icon.
            Drawable drawable;
            if (volumePercent <= 0) {
                drawable = AppCompatResources.getDrawable(context, R.drawable.ic_volume_off_white_72dp);
            } else if (volumePercent < 0.25) {
                drawable = AppCompatResources.getDrawable(context, R.drawable.ic_volume_mute_white_72dp);
            } else if (volumePercent < 0.75) {
                drawable = AppCompatResources.getDrawable(context, R.drawable.ic_volume_down_white_72dp);
            } else {
                drawable = AppCompatResources.getDrawable(context, R.drawable.ic_volume_up_white_72dp);
            }
            controls.volumeIcon.setImageDrawable(drawable);

            // The toolbar button is white while volume is above 0 and takes the theme color when
            // muted.
            controls.currentVolume = volumeVal;
            if (controls.currentVolume > 0) {
                controls.volumeButton.setImageResource(R.drawable.ic_volume_up_white_24dpa);
                controls.volumeButton.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
            } else {
                controls.volumeButton.setImageResource(R.drawable.ic_volume_off_toolbar);
                controls.volumeButton.setColorFilter(app.theme.util.ThemeUtils.getThemeColor(controls.context), PorterDuff.Mode.SRC_IN);
            }

            // setProgressTintList exists only from API 21, hence the version check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                controls.volumeProgress.setProgressTintList(ColorStateList.valueOf(app.theme.util.ThemeUtils.getThemeColor(context)));

            AnimationType transitionType = AnimationType.SCALE_AND_ALPHA;
            // The panel is animated only while it is not yet visible, so repeated scroll events do
            // not start the animation again. Hiding the other panel keeps only one visible.
            if (controls.volumeLayout.getVisibility() != View.VISIBLE) {
                AppUtils.animateView(controls.volumeLayout, transitionType, true, 200, 0, null);
            }

            if (controls.brightnessLayout.getVisibility() == View.VISIBLE) {
                controls.brightnessLayout.setVisibility(View.GONE);
            }
        } else if (!isSeeking) {
            isAdjusting = true;
            isScrolling = true;

            // User is scrolling vertically on the left half of the player, change brightness
            controls.brightnessProgress.incrementProgressBy((int) distanceY); //distance is inverted

            float brightnessPercent = (float) controls.brightnessProgress.getProgress() / (float) controls.progressScale;

            // Every scroll event writes the value with commit(), which writes synchronously,
            // before it is applied to the screen.
            AppPreferences.getInstance(Main_application.appContext.getApplicationContext()).preferences.edit()
                    .putFloat("last_brightness", brightnessPercent).commit();
            controls.setScreenBrightness(brightnessPercent);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                controls.brightnessProgress.setProgressTintList(ColorStateList.valueOf(app.theme.util.ThemeUtils.getThemeColor(context)));

            Drawable drawable;
            // Unlike volume, brightness has no off icon. Values below 0.25 show the low icon.
            if (brightnessPercent < 0.25) {
                drawable = AppCompatResources.getDrawable(context, R.drawable.ic_brightness_low_white_72dp);
            } else if (brightnessPercent < 0.75) {
                drawable = AppCompatResources.getDrawable(context, R.drawable.ic_brightness_medium_white_72dp);
            } else {
                drawable = AppCompatResources.getDrawable(context, R.drawable.ic_brightness_high_white_72dp);
            }

            controls.brightnessIcon.setImageDrawable(drawable);

            AnimationType transitionType = AnimationType.SCALE_AND_ALPHA;
            if (controls.brightnessLayout.getVisibility() != View.VISIBLE) {
                AppUtils.animateView(controls.brightnessLayout, transitionType, true, 200, 0, null);
            }

            if (controls.volumeLayout.getVisibility() == View.VISIBLE) {
                controls.volumeLayout.setVisibility(View.GONE);
            }
        }
        return true;
    }

    /**
     * The detector calls this only after the double-tap timeout passes with no second tap, so it
     * does not compete with onDoubleTap.
     */
    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        Log.e("llllllllllll", "onSingleTapConfirmed::::::::::::" + VideoPlayActivity.tapIndicator.getVisibility());
        if (VideoPlayActivity.tapIndicator.getVisibility() == View.GONE) {
            VideoPlayActivity.tapIndicator.setVisibility(View.VISIBLE);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    VideoPlayActivity.tapIndicator.setVisibility(View.GONE);
                }
            }, 2000);
        }
        // A null controller counts as hidden, so the tap shows it.
        boolean isVisible = controls.playerView.controller != null && controls.playerView.controller.isVisible();
        if (isVisible) {
            // The controller is visible, so the hide is posted with no delay, which makes this tap
            // toggle it off.
            new Handler().postDelayed(new ControllerHideRunnable(controls), 0);
        } else {
            controls.playerView.showController();
            controls.playerView.postDelayed(new ControllerHideRunnable(controls), 8000);
        }

        return true;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The detector runs first, so onScroll has already updated the flags before the ACTION_UP
        // check below.
        gestureDetector.onTouchEvent(event);
        boolean isVisible = controls.playerView.controller != null && controls.playerView.controller.isVisible();
        Log.e("llllllllllll", "onTouch::::::::::::" + isVisible);

        if (event.getAction() == MotionEvent.ACTION_UP && isScrolling) {
            isScrolling = false;

            // Seek only once the touch is released
            if (isSeeking)
                controls.seekTo((long) seekTarget);
            // Both mode flags are reset so the next gesture can pick its mode freely.
            isSeeking = false;
            isAdjusting = false;
            controls.hideOverlayDelayed();
            AnimationType transitionType = AnimationType.SCALE_AND_ALPHA;
            // Each panel fades out only if it is showing, using the arguments 200 and 200.
            if (controls.volumeLayout.getVisibility() == View.VISIBLE) {
                AppUtils.animateView(controls.volumeLayout, transitionType, false, 200, 200, null);
            }

            if (controls.brightnessLayout.getVisibility() == View.VISIBLE) {
                AppUtils.animateView(controls.brightnessLayout, transitionType, false, 200, 200, null);
            }
            new Handler().postDelayed(new ControllerHideRunnable(controls), 2000);
        }

        // Returning true, including for ACTION_DOWN, keeps the rest of the gesture's events coming
        // to this listener.
        return true;
    }
}
