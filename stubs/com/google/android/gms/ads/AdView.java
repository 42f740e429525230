// Stand-in for com.google.android.gms.ads.AdView (Google Mobile Ads banner).
// A plain view; every load reports no fill to the listener.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    String adUnitId;
    AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        LoadAdError.noFill(new LoadAdError.Reporter() {
            @Override
            public void report(LoadAdError error) {
                if (listener != null) listener.onAdFailedToLoad(error);
            }
        });
    }
}
