// Stand-in for androidx.core.app.NotificationCompat.Builder (NotificationCompat.Builder).
package c.i.b;

import android.app.Notification;
import android.content.Context;

public class i_2 {
    final Notification.Builder builder;

    public i_2(Context context, String channelId) {
        builder = new Notification.Builder(context, channelId);
    }

    /** setContentTitle */
    public i_2 c(CharSequence title) {
        builder.setContentTitle(title);
        return this;
    }

    /** setContentText */
    public i_2 b(CharSequence text) {
        builder.setContentText(text);
        return this;
    }

    /** build */
    public Notification a() {
        return builder.build();
    }
}
