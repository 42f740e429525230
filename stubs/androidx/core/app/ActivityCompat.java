// Stand-in for androidx.core.app.ActivityCompat: the runnable its requestPermissions posts below API 23.
package androidx.core.app;

import android.app.Activity;
import android.os.Process;

public class ActivityCompat {
    /** Reports the current grant state of each permission to the activity, as a request would. */
    public static class RequestPermissionsRunnable implements Runnable {
        public final String[] permissions;
        public final Activity activity;
        public final int requestCode;

        public RequestPermissionsRunnable(String[] permissions, Activity activity, int requestCode) {
            this.permissions = permissions;
            this.activity = activity;
            this.requestCode = requestCode;
        }

        @Override
        public void run() {
            int[] results = new int[permissions.length];
            for (int i = 0; i < permissions.length; i++) {
                results[i] = activity.checkPermission(permissions[i], Process.myPid(), Process.myUid());
            }
            activity.onRequestPermissionsResult(requestCode, permissions, results);
        }
    }
}
