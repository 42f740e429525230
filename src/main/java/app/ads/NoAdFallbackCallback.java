package app.ads;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Only c() acts: it logs and reveals layoutId. The lookup goes through admobContainerView, which
 * must be set before c() runs.
 */
public class NoAdFallbackCallback extends e.j.b.b.a.c_2 {
    public final AdManager adManager;
    public final int layoutId;

    public NoAdFallbackCallback(AdManager adManager, int layoutId) {
        this.adManager = adManager;
        this.layoutId = layoutId;
    }

    @Override
    public void c(e.j.b.b.a.m m) {
        Log.e("ghgh", "no");
        ((LinearLayout) adManager.admobContainerView.findViewById(layoutId)).setVisibility(View.VISIBLE);
    }

    @Override
    public void e() {
    }

    @Override
    public void b() {
    }
}
