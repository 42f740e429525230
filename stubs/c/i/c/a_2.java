// Stand-in for androidx.core.content.ContextCompat (ContextCompat).
package c.i.c;

import android.content.Context;
import android.os.Process;

public class a_2 {
    /** checkSelfPermission */
    public static int a(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
