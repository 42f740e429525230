// Stand-in for com.google.android.gms.ads.MobileAds (Google Mobile Ads) under its obfuscated name e.j.b.b.a.o.
package e.j.b.b.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class o {
    /** initialize: reports completion on the main thread. */
    public static void d(Context context, final e.j.b.b.a.y.c_2 listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.a(new e.j.b.b.a.y.b_2());
            }
        });
    }
}
