package app.ads;

import e.j.b.b.a.a_2;
import e.j.b.b.a.l;

/**
 * Clears the pending fullscreen ad when it closes.
 */
public class NoDialogLaunchCloseCallback extends l {

    public final NoDialogLaunchLoadCallback loadCallback;

    public NoDialogLaunchCloseCallback(NoDialogLaunchLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void c() {
    }
    // Called when fullscreen content failed to show
    @Override
    public void b(a_2 adError) {
        loadCallback.adManager.noDialogFinishingInterstitialAd = null;
    }

    // Called when fullscreen content is dismissed

    @Override
    public void a() {
        // Only dismissal moves on to loadCallback.intent. When the ad fails to show, the current
        // activity stays as it is.
        loadCallback.adManager.noDialogFinishingInterstitialAd = null;
        loadCallback.activity.startActivity(loadCallback.intent);
        loadCallback.activity.finish();
        loadCallback.activity.overridePendingTransition(0, 0);




    }
}
