package app.ads;

import android.view.View;
import android.widget.LinearLayout;

/**
 * Shows one of two LinearLayouts under rootView, depending on which callback fires. The AdManager
 * argument is not stored.
 */
public class LayoutRevealCallback extends e.j.b.b.a.c_2 {
    public final View rootView;
    public final int primaryLayoutId;
    public final int secondaryLayoutId;

    public LayoutRevealCallback(AdManager adManager, View rootView, int primaryLayoutId, int secondaryLayoutId) {
        this.rootView = rootView;
        this.primaryLayoutId = primaryLayoutId;
        this.secondaryLayoutId = secondaryLayoutId;
    }

    /**
     * e() reveals primaryLayoutId and c() reveals secondaryLayoutId. Both ids must name
     * LinearLayouts, or the cast throws.
     */
    @Override
    public void e() {
        ((LinearLayout) rootView.findViewById(primaryLayoutId)).setVisibility(View.VISIBLE);
    }

    @Override
    public void b() {
    }

    @Override
    public void c(e.j.b.b.a.m m) {
        ((LinearLayout) rootView.findViewById(secondaryLayoutId)).setVisibility(View.VISIBLE);
    }

    @Override
    public void u() {
    }

    @Override
    public void f() {
    }
}
