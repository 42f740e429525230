/*
 * Makes a fallback view visible when a Facebook ad fails: onError looks up layoutId under rootView
 * and shows it, and the click, impression and load callbacks change nothing.
 */
package app.ads;

import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

public class AdErrorRevealListener implements AdListener {
    public final View rootView;
    public final int layoutId;

    public AdErrorRevealListener(AdManager adManager, View rootView, int layoutId) {
        this.rootView = rootView;
        this.layoutId = layoutId;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // The id must exist under rootView, or findViewById returns null and this call throws.
        rootView.findViewById(layoutId).setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }
}
