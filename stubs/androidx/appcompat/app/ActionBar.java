// Stand-in for androidx.appcompat.app.ActionBar (ActionBar); it drives the platform action bar.
package androidx.appcompat.app;

import android.graphics.drawable.Drawable;

public class ActionBar {
    final android.app.ActionBar bar;

    public ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    /** setDisplayHomeAsUpEnabled */
    public void q(boolean showHomeAsUp) {
        bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    /** setHomeAsUpIndicator */
    public void p(Drawable indicator) {
        bar.setHomeAsUpIndicator(indicator);
    }

    /** setHomeButtonEnabled */
    public void m(boolean enabled) {
        bar.setHomeButtonEnabled(enabled);
    }
}
