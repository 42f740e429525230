/*
 * Follows one popup session from start to end: the player's popup button while overlays are
 * denied, GetPermission sending the user to the overlay setting, the result that starts
 * PlayerService, and the service's window. Next, the folder screen's recent card hands its video
 * to the running popup, and the close button stops it. Steps must run in this order because each
 * one reads the intent or static state that the step before it left, above all
 * PlayerService.instance and the overlay flag in ShadowSettings.
 */
package com.ralvolia.dengeplay.UI.activities.videos;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.WindowManager;

import com.ralvolia.dengeplay.AllVideoActictivity.activity.FolderListingActivity;
import com.ralvolia.dengeplay.AllVideoActictivity.activity.FolderListingActivityTest;
import com.ralvolia.dengeplay.R;
import com.ralvolia.dengeplay.gallery.GalleryMedia;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.Collections;

import app.video.player.VideoAlbum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The popup player: the player's popup button goes through GetPermission to PlayerService, which
 * plays the playlist in a window over other apps and takes the video the folder screen hands it.
 */
public class PopupPlayerTest extends PlayerTestBase {

    @Test
    public void popupButtonAsksForTheOverlayPermissionThenTheServicePlaysInAFloatingWindow() throws Exception {
        // With overlays denied, the popup button leads to GetPermission instead of straight to the
        // service.
        ShadowSettings.setCanDrawOverlays(false);
        startPlayer(1, "a.mp4", "b.mp4");
        click(activity.ivPip);
        Intent ask = shadowOf(activity).getNextStartedActivity();
        assertEquals(GetPermission.class.getName(), ask.getComponent().getClassName());
        // The starting index 1 (b.mp4) travels on through every intent that follows.
        assertEquals(1, ask.getIntExtra("key_current", -1));
        assertTrue(activity.isFinishing());

        GetPermission permission = Robolectric.buildActivity(GetPermission.class, ask).setup().get();
        permission.findViewById(R.id.get_permission).performClick();
        assertEquals("android.settings.action.MANAGE_OVERLAY_PERMISSION",
                shadowOf(permission).getNextStartedActivityForResult().intent.getAction());
        // The permission is granted before the result arrives, so the check made while handling
        // the result sees it.
        ShadowSettings.setCanDrawOverlays(true);
        // Robolectric never returns from the settings screen, so the result is delivered by hand.
        permission.onActivityResult(12345, Activity.RESULT_OK, null);
        Intent start = shadowOf(permission).getNextStartedService();
        assertEquals(PlayerService.class.getName(), start.getComponent().getClassName());
        assertEquals("Movies", ((VideoAlbum) start.getParcelableExtra("intent_video_album")).title);
        assertTrue(permission.isFinishing());

        // Flags 0 and start id 1 match a single first start of the service.
        ServiceController<PlayerService> service = Robolectric.buildService(PlayerService.class, start).create().startCommand(0, 1);
        PlayerService popup = service.get();
        assertSame(popup, PlayerService.instance);
        // Index 1 is b.mp4, the video the player was on.
        assertEquals(1, popup.player.getCurrentWindowIndex());
        assertTrue(popup.player.playWhenReady);
        WindowManager windows = (WindowManager) popup.getSystemService(Context.WINDOW_SERVICE);
        // The popup counts as shown only once its view has been added to the window manager,
        // checked here through the shadow's list of views.
        assertTrue(((ShadowWindowManagerImpl) Shadow.extract(windows)).getViews().contains(popup.popupView));

        // While it runs, the folder screen's recent card hands its video to the popup.
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(popup, PlayerService.class);
        // Lists PlayerService among the running services, so the folder screen finds a live popup.
        shadowOf((ActivityManager) popup.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(running));
        GalleryMedia.install();
        FolderListingActivity folders = FolderListingActivityTest.startFolders();
        // Clears whatever the folder screen started while opening, so the null check after the tap
        // only looks at the card.
        shadowOf(folders).clearNextStartedActivities();
        folders.findViewById(R.id.recentvideolay).performClick();
        assertNull(shadowOf(folders).getNextStartedActivity());
        // The popup's playlist shrinks to the card's single video, b.mp4, which the player was
        // showing when it finished.
        assertEquals(1, popup.videos.size());
        assertEquals("b.mp4", popup.videos.get(0).videoName);

        popup.popupView.findViewById(R.id.iv_popup_close).performClick();
        // The close button stops the service by itself, and destroy then clears the static
        // instance.
        assertTrue(shadowOf(popup).isStoppedBySelf());
        service.destroy();
        assertNull(PlayerService.instance);
    }
}
