// Stand-in for com.google.android.gms.ads.AdLoader (Google Mobile Ads native ads) under the name
// e.j.b.b.a.e_2; e_2.a_2 is its Builder. Every load reports no fill to the listener.
package e.j.b.b.a;

import android.content.Context;

public class e_2 {
    final c_2 listener;

    e_2(c_2 listener) {
        this.listener = listener;
    }

    public void loadAd(f_2 request) {
        m.noFill(new m.Reporter() {
            @Override
            public void report(m error) {
                if (listener != null) listener.c(error);
            }
        });
    }

    public static class a_2 {
        c_2 listener;

        public a_2(Context context, String adUnitId) {
        }

        public a_2 withAdListener(c_2 listener) {
            this.listener = listener;
            return this;
        }

        public e_2 build() {
            return new e_2(listener);
        }
    }
}
