// Stand-in for androidx.core.app.ActivityCompat's permission-result runnable (ActivityCompat.requestPermissions below API 23).
package c.i.b;

import android.app.Activity;
import android.os.Process;

/** Reports the current grant state of each permission to the activity, as a request would. */
public class a_2 implements Runnable {
    public final String[] a;
    public final Activity b;
    public final int c;

    public a_2(String[] permissions, Activity activity, int requestCode) {
        this.a = permissions;
        this.b = activity;
        this.c = requestCode;
    }

    @Override
    public void run() {
        int[] results = new int[a.length];
        for (int i = 0; i < a.length; i++) {
            results[i] = b.checkPermission(a[i], Process.myPid(), Process.myUid());
        }
        b.onRequestPermissionsResult(c, a, results);
    }
}
