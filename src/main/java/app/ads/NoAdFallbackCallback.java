package app.ads;

import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Only onAdFailedToLoad() acts: it logs and reveals layoutId. The lookup goes through
 * admobContainerView, which must be set before onAdFailedToLoad() runs.
 */
public class NoAdFallbackCallback extends AdListener {
    public final AdManager adManager;
    public final int layoutId;

    public NoAdFallbackCallback(AdManager adManager, int layoutId) {
        this.adManager = adManager;
        this.layoutId = layoutId;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError m) {
        Log.e("ghgh", "no");
        adManager.admobContainerView.findViewById(layoutId).setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdClosed() {
    }
}
