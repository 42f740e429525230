// Stand-in for com.google.android.gms.ads.LoadAdError (Google Mobile Ads). Every load here ends with
// NO_FILL (code 3).
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }

    /** Runs a no-fill report on the main thread, after the caller has returned, as a load does. */
    static void noFill(final Reporter reporter) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                reporter.report(new LoadAdError(3, "No fill."));
            }
        });
    }

    interface Reporter {
        void report(LoadAdError error);
    }
}
