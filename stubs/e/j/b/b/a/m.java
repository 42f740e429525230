// Stand-in for com.google.android.gms.ads.LoadAdError (Google Mobile Ads). Every load here ends with
// NO_FILL (code 3).
package e.j.b.b.a;

import android.os.Handler;
import android.os.Looper;

public class m extends a_2 {
    public m(int code, String message) {
        super(code, message);
    }

    /** Runs a no-fill report on the main thread, after the caller has returned, as a load does. */
    static void noFill(final Reporter reporter) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                reporter.report(new m(3, "No fill."));
            }
        });
    }

    interface Reporter {
        void report(m error);
    }
}
