// Stand-in for com.google.android.gms.ads.AdView (Google Mobile Ads banner) under the name e.j.b.b.a.i_2.
// A plain view; every load reports no fill to the listener.
package e.j.b.b.a;

import android.content.Context;
import android.widget.FrameLayout;

public class i_2 extends FrameLayout {
    String adUnitId;
    c_2 listener;

    public i_2(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(c_2 listener) {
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
}
