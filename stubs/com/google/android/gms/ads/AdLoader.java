// Stand-in for com.google.android.gms.ads.AdLoader (Google Mobile Ads native ads) and its Builder.
// Every load reports no fill to the listener.
package com.google.android.gms.ads;

import android.content.Context;

public class AdLoader {
    final AdListener listener;

    AdLoader(AdListener listener) {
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

    public static class Builder {
        AdListener listener;

        public Builder(Context context, String adUnitId) {
        }

        public Builder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(listener);
        }
    }
}
