/*
 * Registers a low-importance notification channel with id "gallery.ANDROID" as part of
 * construction, with lights, vibration, a green light and public lock-screen visibility. The
 * public notificationManager field keeps the system service for posting notifications afterwards.
 */
package app.gallery.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;

public class GalleryNotificationHelper extends ContextWrapper {

    public NotificationManager notificationManager;

    public GalleryNotificationHelper(Context context) {
        super(context);
        NotificationChannel galleryChannel = new NotificationChannel("gallery.ANDROID",
                "gallery_Channel", NotificationManager.IMPORTANCE_LOW);
        // Light, vibration and lock-screen settings are fixed once a channel id has been created;
        // a later construction does not change them.
        galleryChannel.enableLights(true);
        galleryChannel.enableVibration(true);
        galleryChannel.setLightColor(Color.GREEN);
        galleryChannel.setLockscreenVisibility
                (Notification.VISIBILITY_PUBLIC);

        // On a new instance the field is still null at this point, so the system service is always
        // fetched here.
        if (notificationManager == null)
            notificationManager = (NotificationManager)
                    getSystemService
                            (Context.NOTIFICATION_SERVICE);

        notificationManager.createNotificationChannel(galleryChannel);
    }
}
