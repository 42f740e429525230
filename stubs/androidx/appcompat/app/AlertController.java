// Stand-in for androidx.appcompat.app.AlertController (AlertController), holding its AlertParams.
package androidx.appcompat.app;

import android.content.DialogInterface;

public class AlertController {
    /** AlertParams */
    public static class b_2 {
        /** message */
        public CharSequence f;
        /** positive button text and listener */
        public CharSequence g;
        public DialogInterface.OnClickListener h;
        /** negative button text and listener */
        public CharSequence i;
        public DialogInterface.OnClickListener j;
        /** cancelable */
        public boolean k = true;
    }
}
