package app.ads;

import e.j.b.b.a.a_2;
import e.j.b.b.a.l;

/**
 * Clears the pending fullscreen ad when it closes.
 */
public class FullscreenCloseCallback extends l {

    public final AdWrapper adWrapper;

    public FullscreenCloseCallback(AdWrapper adWrapper) {
        this.adWrapper = adWrapper;
    }

    @Override
    public void c() {
    }
    // Called when fullscreen content failed to show
    @Override
    public void b(a_2 adError) {
        adWrapper.outer.pendingFullscreen = null;
    }

    // Called when fullscreen content is dismissed

    @Override
    public void a() {
        // Only dismissal moves on to adWrapper.intent. When the ad fails to show, the current
        // activity stays as it is.
        adWrapper. outer.pendingFullscreen = null;
        adWrapper.activity.startActivity(adWrapper.intent);
        adWrapper.activity.finish();
        adWrapper.activity.overridePendingTransition(0, 0);




    }
}
