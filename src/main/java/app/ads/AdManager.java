package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.ralvolia.dengeplay.R;
import com.startapp.android.publish.adsCommon.StartAppAd;

import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

/**
 * Runs one ad for a screen, one method per behaviour. Ad type "1" is AdMob and "2" the alternate
 * (Facebook; for back, AdMob without the loading dialog); each flow falls back to StartApp or to
 * the layout's fallback view when no ad comes. A new AdManager is made for each use.
 */
public class AdManager {
    /** The loading dialog shown while an interstitial loads. */
    public Dialog loadingDialog;
    /** The Facebook interstitial being loaded or shown. */
    public InterstitialAd facebookInterstitialAd;
    /** AdMob interstitials, one per flow; each flow's close callback clears its own. */
    public com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd, finishingInterstitialAd, overlayInterstitialAd, launchInterstitialAd,
            secondaryInterstitialAd, noDialogInterstitialAd, noDialogFinishingInterstitialAd;
    public Context context;
    public View facebookContainerView, admobContainerView;
    public NativeAd nativeAd;
    public NativeAdLayout nativeAdLayout;
    public int nativeAdLayoutId;
    public LinearLayout nativeAdView;

    /** Shows the loading dialog the interstitial flows dismiss. */
    public void showLoadingDialog(Activity activity) {
        loadingDialog = new Dialog(activity, R.style.Custom);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loadingDialog.setCancelable(false);
        loadingDialog.setContentView(R.layout.loading_layout);
        loadingDialog.show();
    }

    /** Type "1": an AdMob interstitial, then intent; the current screen stays below it. */
    public void showInterstitial(Activity activity, Intent intent) {
        showLoadingDialog(activity);
        com.google.android.gms.ads.interstitial.InterstitialAd.load(activity, AppConfig.interstitialAdUnitId, new AdRequest.Builder().build(), new LaunchInterstitialLoadCallback(this, activity, intent));
    }

    /** Type "2": a Facebook interstitial, then intent; the current screen stays below it. */
    public void showInterstitialAlt(Activity activity, Intent intent) {
        showLoadingDialog(activity);
        facebookInterstitialAd = new InterstitialAd(activity, AppConfig.facebookInterstitialId);
        facebookInterstitialAd.loadAd(facebookInterstitialAd.buildLoadAdConfig()
                .withAdListener(new FacebookLaunchListener(this, activity, intent)).build());
    }

    /** Back, type "1": an AdMob interstitial, then the screen finishes. */
    public void backWithAd(Activity activity) {
        showLoadingDialog(activity);
        com.google.android.gms.ads.interstitial.InterstitialAd.load(activity, AppConfig.interstitialAdUnitId, new AdRequest.Builder().build(), new BackInterstitialLoadCallback(this, activity));
    }

    /** Back, type "2": an AdMob interstitial without the loading dialog, then the screen finishes. */
    public void backWithAlternateAd(Activity activity) {
        com.google.android.gms.ads.interstitial.InterstitialAd.load(activity, AppConfig.interstitialAdUnitId, new AdRequest.Builder().build(), new SecondaryLoadCallback(this, activity));
    }

    /** Type "1": an AdMob interstitial over the current screen, which stays. */
    public void showInterstitial(Activity activity) {
        showLoadingDialog(activity);
        com.google.android.gms.ads.interstitial.InterstitialAd.load(activity, AppConfig.interstitialAdUnitId, new AdRequest.Builder().build(), new OverlayInterstitialLoadCallback(this, activity));
    }

    /** Type "2": a Facebook interstitial over the current screen, which stays. */
    public void showAlternateInterstitial(Activity activity) {
        showLoadingDialog(activity);
        facebookInterstitialAd = new InterstitialAd(activity, AppConfig.facebookInterstitialId);
        facebookInterstitialAd.loadAd(facebookInterstitialAd.buildLoadAdConfig()
                .withAdListener(new FacebookOverlayListener(this, activity)).build());
    }

    /**
     * Type "1": an AdMob banner in admobAdId, which shows when it loads; the StartApp banner layout
     * shows when it does not.
     */
    public void showBanner(Activity activity, View root, int bannerContainerId, int adViewContainerId, int admobAdId, int startAppBannerLayoutId) {
        com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(activity);
        adView.setAdUnitId(AppConfig.bannerAdUnitId);
        ((ViewGroup) root.findViewById(admobAdId)).addView(adView);
        adView.setAdListener(new LayoutRevealCallback(this, root, admobAdId, startAppBannerLayoutId));
        adView.loadAd(new AdRequest.Builder().build());
    }

    /** Type "2": a Facebook banner in bannerContainerId; the StartApp banner layout shows when it fails. */
    public void showBannerAlt(Activity activity, View root, int bannerContainerId, int adViewContainerId, int admobAdId, int startAppBannerLayoutId) {
        AdView adView = new AdView(activity, AppConfig.facebookBannerId, AdSize.BANNER_HEIGHT_50);
        ((ViewGroup) root.findViewById(bannerContainerId)).addView(adView);
        adView.loadAd(adView.buildLoadAdConfig().withAdListener(new AdErrorRevealListener(this, root, startAppBannerLayoutId)).build());
    }

    /** Type "1": an AdMob native ad in admobNativeContainerId; the StartApp layout shows when it fails. */
    public void showNative(Activity activity, View root, int fbNativeContainerId, int admobNativeContainerId, int startAppNativeId) {
        admobContainerView = root;
        new AdLoader.Builder(activity, AppConfig.nativeAdUnitId).withAdListener(new NoAdFallbackCallback(this, startAppNativeId))
                .build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * Type "2": a Facebook native ad bound into fbNativeContainerId (a NativeAdLayout); the StartApp
     * layout shows when it fails.
     */
    public void showNativeAlt(Activity activity, View root, int fbNativeContainerId, int admobNativeContainerId, int startAppNativeId) {
        context = activity;
        facebookContainerView = root;
        nativeAdLayoutId = fbNativeContainerId;
        nativeAd = new NativeAd(activity, AppConfig.facebookNativeId);
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(new NativeAdBinder(this, startAppNativeId)).build());
    }

    /** Load callback of backWithAlternateAd: the ad is shown, and SecondaryCloseCallback finishes the screen. */
    public static class SecondaryLoadCallback extends InterstitialAdLoadCallback {
        public final AdManager adManager;
        public final Activity activity;

        public SecondaryLoadCallback(AdManager adManager, Activity activity) {
            this.adManager = adManager;
            this.activity = activity;
        }

        @Override
        public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd ad) {
            adManager.secondaryInterstitialAd = ad;
            adManager.secondaryInterstitialAd.setFullScreenContentCallback(new SecondaryCloseCallback(this));
            adManager.secondaryInterstitialAd.show(activity);
        }

        /** Without an ad the screen finishes at once, followed by a StartApp ad. */
        @Override
        public void onAdFailedToLoad(LoadAdError error) {
            Log.i("TAG:", error.getMessage());
            adManager.secondaryInterstitialAd = null;
            activity.finish();
            StartAppAd.showAd(activity);
        }
    }

    /** Load callback that shows the ad, and AdLaunchCloseCallback starts intent when it closes. */
    public static class AdLaunchCallback extends InterstitialAdLoadCallback {
        public final AdManager adManager;
        public final Activity activity;
        public final Intent intent;

        public AdLaunchCallback(AdManager adManager, Activity activity, Intent intent) {
            this.adManager = adManager;
            this.activity = activity;
            this.intent = intent;
        }

        @Override
        public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd ad) {
            adManager.launchInterstitialAd = ad;
            adManager.launchInterstitialAd.setFullScreenContentCallback(new AdLaunchCloseCallback(this));
            adManager.launchInterstitialAd.show(activity);
        }

        @Override
        public void onAdFailedToLoad(LoadAdError error) {
            adManager.launchInterstitialAd = null;
            activity.startActivity(intent);
            StartAppAd.showAd(activity);
        }
    }
}
