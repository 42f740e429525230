/*
 * Asks the user for the draw-over-other-apps permission and, once it is available, starts
 * PlayerService with the current index and video album taken from this activity's own intent, then
 * finishes. The button opens the system overlay settings screen for this package, and
 * onActivityResult checks the outcome on return. Below API 26 a still-missing permission brings up
 * a dialog; on 26 and up the activity instead tries adding an invisible overlay window and starts
 * the service if that works.
 */
package com.ralvolia.dengeplay.UI.activities.videos;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AlertController;

import androidx.appcompat.app.AlertDialog;

import com.ralvolia.dengeplay.R;

import app.video.base.BaseVideoActivity;
import app.video.player.PermissionCancelListener;
import app.video.player.PermissionOkListener;
import app.video.player.VideoAlbum;

public class GetPermission extends BaseVideoActivity {
    public static final int initialCode = 0;
    /**
     * Starts at 0 and becomes 12345 in onCreate when an intent is present; onActivityResult
     * handles only request code 12345.
     */
    public int overlayRequestCode = initialCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_permission);

        if (getIntent() != null) {
            overlayRequestCode = 12345;
        }
       setSupportActionBar(findViewById(R.id.toolbar));

        supportInvalidateOptionsMenu();

        findViewById(R.id.get_permission).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The settings screen opens only on API 23 and up while the permission is missing;
                // otherwise a tap does nothing.
                if (Build.VERSION.SDK_INT >= 23
                        && !Settings.canDrawOverlays(GetPermission.this)) {
                    startActivityForResult(
                            new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + GetPermission.this.getPackageName())),
                            overlayRequestCode);
                }
            }
        });
    }

    @Override
    public void onSetupContent() {
        // Applies the app theme and asks for the options menu to be rebuilt.
        app.theme.util.ThemeUtils.applyTheme(this);
        supportInvalidateOptionsMenu();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 12345 && Build.VERSION.SDK_INT >= 23) {
            if (Settings.canDrawOverlays(GetPermission.this)) {
                // key_current defaults to 0 when absent; the album parcel is passed through as a
                // VideoAlbum.
                Intent intent = new Intent(this, PlayerService.class);
                intent.putExtra("key_current", getIntent().getIntExtra("key_current", 0));
                intent.putExtra("intent_video_album", (VideoAlbum) getIntent().getParcelableExtra("intent_video_album"));
                startService(intent);
                finish();
                return;
            }

            if (Build.VERSION.SDK_INT < 26) {
                if (requestCode == 12345) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    // Fills the builder's AlertController params directly: the message, OK and
                    // Cancel buttons with their listeners, and not cancelable, so back or an
                    // outside tap cannot dismiss it.
                    AlertController.AlertParams params = builder.P;
                    params.mMessage = "You need to grant the permission.";
                    PermissionOkListener okListener = new PermissionOkListener(this);
                    params.mPositiveButtonText = "OK";
                    params.mPositiveButtonListener = okListener;
                    PermissionCancelListener cancelListener = new PermissionCancelListener(this);
                    params.mNegativeButtonText = "Cancel";
                    params.mNegativeButtonListener = cancelListener;
                    params.mCancelable = false;
                    builder.create().show();
                }
            } else {
                boolean shouldContinue = false;

                // probe whether an overlay window can actually be added
                try {
                    WindowManager windowManager = (WindowManager) getSystemService(Activity.WINDOW_SERVICE);
                    if (windowManager != null) {
                        View view = new View(this);
                        // This branch only runs on API 26 and up, so the type is always
                        // TYPE_APPLICATION_OVERLAY.
                        int type = Build.VERSION.SDK_INT >= 26
                                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                                : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;

                        // The probe window is zero-sized, transparent, not focusable and not
                        // touchable, so it is never seen or touched, and it is removed right after
                        // being added. If addView throws, the catch leaves shouldContinue false.
                        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                                0, 0,
                                type,
                                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                                PixelFormat.TRANSPARENT);
                        view.setLayoutParams(params);
                        windowManager.addView(view, params);
                        windowManager.removeView(view);
                        shouldContinue = true;
                    }
                } catch (Exception e) {
                    shouldContinue = false;
                    e.printStackTrace();
                }

                // When the probe fails, nothing more happens and the activity stays open.
                if (shouldContinue) {
                    Intent intent = new Intent(this, PlayerService.class);
                    intent.putExtra("key_current", getIntent().getIntExtra("key_current", 0));
                    intent.putExtra("intent_video_album", (VideoAlbum) getIntent().getParcelableExtra("intent_video_album"));
                    startService(intent);
                    finish();
                }
            }
        }
    }
}
