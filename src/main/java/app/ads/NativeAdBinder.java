/*
 * Renders a Facebook native ad into the container held by AdManager. When the manager's current
 * nativeAd finishes loading, onAdLoaded inflates R.layout.native_layout into the layout found
 * under facebookContainerView and fills its text fields from the ad. It then adds the AdChoices
 * view and registers the views for clicks and impressions. On a load error, onError reveals
 * layoutId under the same container instead. The manager's facebookContainerView,
 * nativeAdLayoutId, context and nativeAd must be set before the ad's callbacks fire.
 */
package app.ads;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvolia.dengeplay.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;

import java.util.ArrayList;
import java.util.Objects;

public class NativeAdBinder implements NativeAdListener {
    public final AdManager adManager;
    public final int layoutId;

    public NativeAdBinder(AdManager adManager, int layoutId) {
        this.adManager = adManager;
        this.layoutId = layoutId;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        adManager.facebookContainerView.findViewById(layoutId).setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
        NativeAd nativeAd = adManager.nativeAd;
        // The identity check skips load callbacks for any ad other than the one the manager
        // currently holds.
        if (nativeAd != null && nativeAd == ad) {
            Objects.requireNonNull(adManager);
            // Any earlier registration of this ad is detached before its views are registered
            // again below.
            nativeAd.unregisterView();
            adManager.nativeAdLayout = adManager.facebookContainerView.findViewById(adManager.nativeAdLayoutId);
            LayoutInflater inflater = LayoutInflater.from(adManager.context);
            // Inflated with attachToRoot false so the layout params come from nativeAdLayout; the
            // view is then attached by hand on the next line.
            adManager.nativeAdView = (LinearLayout) inflater.inflate(R.layout.native_layout, adManager.nativeAdLayout, false);
            adManager.nativeAdLayout.addView(adManager.nativeAdView);
            LinearLayout adChoicesContainer = adManager.nativeAdView.findViewById(R.id.ad_choices_container);
            AdOptionsView adOptionsView = new AdOptionsView(adManager.context, nativeAd, adManager.nativeAdLayout);
            // Cleared first so the AdChoices container holds only this one options view, at index
            // 0.
            adChoicesContainer.removeAllViews();
            adChoicesContainer.addView(adOptionsView, 0);
            MediaView nativeAdIcon = adManager.nativeAdView.findViewById(R.id.native_ad_icon);
            TextView nativeAdTitle = adManager.nativeAdView.findViewById(R.id.native_ad_title);
            MediaView nativeAdMedia = adManager.nativeAdView.findViewById(R.id.native_ad_media);
            TextView nativeAdSocialContext = adManager.nativeAdView.findViewById(R.id.native_ad_social_context);
            TextView nativeAdBody = adManager.nativeAdView.findViewById(R.id.native_ad_body);
            TextView sponsoredLabel = adManager.nativeAdView.findViewById(R.id.native_ad_sponsored_label);
            Button nativeAdCallToAction = adManager.nativeAdView.findViewById(R.id.native_ad_call_to_action);
            nativeAdTitle.setText(nativeAd.getAdvertiserName());
            nativeAdBody.setText(nativeAd.getAdBodyText());
            nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
            // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
            // call to action.
            nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
            nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
            sponsoredLabel.setText(nativeAd.getSponsoredTranslation());
            ArrayList<View> clickableViews = new ArrayList<>();
            clickableViews.add(nativeAdTitle);
            // Only the title and the button respond to clicks; the media and icon views are passed
            // separately as the ad's media and icon.
            clickableViews.add(nativeAdCallToAction);
            nativeAd.registerViewForInteraction(adManager.nativeAdView, nativeAdMedia, nativeAdIcon, clickableViews);
        }
    }
}
