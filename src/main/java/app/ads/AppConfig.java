/*
 * Startup fragment that shows its loading view, reads a stored device id and checks connectivity.
 * Offline, it raises a non-cancelable dialog; online, it queues a ConfigRequest whose request,
 * success and error objects all receive this fragment. The answer is kept in process-wide static
 * strings that start as "", so any read before the answer arrives gets an empty string. join()
 * copies the raw section values into the named fields that ad code reads, such as the unit ids
 * AdManager passes to AdMob and Facebook loads. It must run after the raw fields are written, or
 * the named fields keep their old values.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralvolia.dengeplay.R;

import common.util.AppUtils;
import androidx.fragment.app.Fragment;

/**
 * Config screen, the launcher's page: shows its loading view and posts ConfigRequest to the config
 * server (R.string.config_url). ConfigListener reads the answer into the static fields below and
 * opens MainActivity2. Without a network connection it shows a dialog instead, whose close button
 * and back key close the app.
 */
public class AppConfig extends Fragment {
    // Names of the parts of the config answer, and of the request's POST params.
    public String keysArrayName = "keys", valuesObjectName = "values", sectionsObjectName = "sections";
    /**
     * These are held per fragment instance, and the request and listener objects are given this
     * fragment, so they can read them.
     */
    public String keySuffix1 = "a", keySuffix2 = "b", keySuffix3 = "c", keySuffix4 = "d", keySuffix5 = "e",
            keySuffix6 = "f", keySuffix7 = "g";
    public String packageParamKey = "package", extraParamKey = "platform", extraParamValue = "android";
    public String newUserParamKey = "new_user", newUserParamValue = "1";
    /** "No device defined" until a first request has stored MySharedPref's "user". */
    public String deviceId;
    /**
     * Made visible in onCreateView and never hidden by this class, so hiding it after an answer or
     * error is left to the code holding this fragment.
     */
    public View loadingView;
    /**
     * Created only on the offline path of onCreateView; when a network is present it stays null,
     * so code using it must check for null first.
     */
    public Dialog dialog;

    // Written by ConfigListener: the entries of the answer's key list, and sectionNValueM = section
    // "sN" with keySuffixM.
    public static String remotePackageName = "", appStatus = "", configStatus = "", startAppId = "";
    /**
     * Static, so the values outlive this fragment and are shared by every screen in the process;
     * creating a new fragment instance does not reset them.
     */
    public static String configValue3 = "", configValue5 = "", configValue6 = "", configValue8 = "", configValue9 = "",
            configValue10 = "", configValue11 = "", configValue14 = "", configValue15 = "", configValue16 = "",
            configValue17 = "", configValue18 = "", configValue19 = "", configValue20 = "", configValue21 = "",
            configValue22 = "", configValue23 = "", configValue24 = "", configValue25 = "", configValue26 = "";
    /**
     * Sections carry only some suffixes: section 1 has values 1 and 4, while sections 2, 3, 25, 26
     * and 27 carry the full set of 1, 2, 3, 4, 6 and 7.
     */
    public static String section1Value1 = "", section1Value4 = "";
    public static String section2Value1 = "", section2Value2 = "", section2Value3 = "", section2Value4 = "", section2Value6 = "", section2Value7 = "";
    public static String section3Value1 = "", section3Value2 = "", section3Value3 = "", section3Value4 = "", section3Value6 = "", section3Value7 = "";
    public static String section4Value1 = "", section4Value3 = "", section4Value4 = "", section4Value6 = "";
    public static String section5Value1 = "", section5Value3 = "", section5Value4 = "", section5Value6 = "";
    public static String section6Value1 = "", section6Value3 = "", section6Value4 = "";
    public static String section7Value1 = "", section7Value4 = "";
    public static String section8Value1 = "", section8Value3 = "", section8Value4 = "", section8Value6 = "";
    public static String section9Value1 = "", section9Value4 = "";
    public static String section10Value1 = "", section10Value2 = "", section10Value4 = "";
    public static String section11Value1 = "", section11Value2 = "", section11Value4 = "", section11Value6 = "";
    public static String section12Value1 = "", section12Value4 = "";
    public static String section13Value1 = "", section13Value2 = "", section13Value4 = "";
    public static String section14Value1 = "", section14Value2 = "", section14Value4 = "", section14Value6 = "";
    public static String section15Value1 = "", section15Value4 = "";
    public static String section16Value1 = "", section16Value2 = "", section16Value4 = "";
    public static String section17Value1 = "", section17Value4 = "";
    public static String section18Value1 = "", section18Value2 = "", section18Value4 = "";
    public static String section19Value1 = "", section19Value2 = "", section19Value6 = "";
    public static String section20Value1 = "", section20Value4 = "";
    public static String section21Value1 = "", section21Value2 = "", section21Value4 = "";
    public static String section22Value1 = "", section22Value2 = "", section22Value6 = "";
    public static String section23Value1 = "", section23Value4 = "";
    public static String section24Value1 = "", section24Value2 = "", section24Value4 = "";
    public static String section25Value1 = "", section25Value2 = "", section25Value3 = "", section25Value4 = "", section25Value6 = "", section25Value7 = "";
    public static String section26Value1 = "", section26Value2 = "", section26Value3 = "", section26Value4 = "", section26Value6 = "", section26Value7 = "";
    public static String section27Value1 = "", section27Value2 = "", section27Value3 = "", section27Value4 = "", section27Value6 = "", section27Value7 = "";

    // Read by the screens: set from the fields above by join(). "1" is on; ad types "1" and "2" pick
    // AdMob or the alternate network; "" or "off" switch a mode off.
    public static String openAdUnitId = "", interstitialAdUnitId = "", bannerAdUnitId = "", nativeAdUnitId = "",
            facebookInterstitialId = "", facebookBannerId = "", facebookNativeId = "",
            primaryLink = "", secondaryLink = "", videoListUrl = "";
    /**
     * join() writes only these named fields and never the raw section fields, so the raw values
     * stay readable after joining.
     */
    public static String mainAdsEnabled = "", startAdType = "", mainBannerType = "", mainNativeType = "", mainExitAdType = "", interstitialMode = "";
    public static String main3AdsEnabled = "", main3StartAction = "", main3BannerType = "", main3NativeType = "", main3AdsString = "", main3BackAction = "";
    public static String videoAdsEnabled = "", videoStartAction = "", videoBannerType = "", videoNativeType = "", videoAdsString = "", videoBackAction = "";
    public static String main4AdsEnabled = "", main4StartAction = "", main4BannerType = "", main4NativeType = "", main4AdsString = "", main4BackAction = "";
    public static String adsEnabled = "", interstitialSetting = "", bannerType = "", nativeType = "", exitAdType = "", nativeSetting = "";
    public static String adStatus = "", listLoadPage = "", backPage = "", lenVideoStatus = "";
    public static String statusViewerAdEnabled = "", statusViewerBannerType = "", statusViewerBackAdType = "", listLayoutState = "";
    public static String innerAlbumAdsOn = "", innerAlbumBannerType = "", innerAlbumBackAdType = "";
    public static String videoAdEnabled = "", videoAdMode = "";
    public static String slideShowAdEnabled = "", bannerAdType = "", slideShowAdType = "", actionAdType = "";
    public static String adEnabled = "", adMode = "";
    public static String backAdType = "", interstitialAdType = "", nativeAdType = "";
    public static String photoTabAdOn = "", photoTabAdType = "", videoSectionSetting = "";
    public static String albumTabAdOn = "", albumTabAdType = "", videoTabAdOn = "", videoTabAdType = "";
    public static String imageTabAdEnabled = "", imageTabAdType = "", videoTabSwitch = "", videoTabAdEnabled = "";
    public static String savedTabAdEnabled = "", savedTabAdType = "";
    public static String adsShowHide = "", adsType = "";
    public static String folderAdsEnabled = "", folderClickAdType = "", folderNativeAdType = "";
    public static String videoViewerAdStatus = "", videoViewerAdType = "", videoListingMode = "";
    public static String imageViewerAdStatus = "", imageViewerAdType = "";
    public static String playAdsEnabled = "", adNetwork = "", playAdType = "";
    public static String playFolderAdsEnabled = "", playFolderAdType = "", videoAdsType = "";
    public static String videoBackAdEnabled = "", videoBackAdType = "";
    public static String albumAdEnabled = "", albumAdType = "";

    /**
     * The one mapping from the answer's fields to the names the screens read; ConfigListener calls
     * it once the fields are filled or cleared, before it opens MainActivity2.
     */
    public static void join() {
        // Ad unit ids, links and the online video list's URL.
        openAdUnitId = configValue3;
        // AdManager passes this id to each AdMob interstitial load it makes: the launch, back,
        // back-without-dialog and overlay flows.
        interstitialAdUnitId = configValue5;
        // Set as the unit id of the AdMob AdView in AdManager.showBanner before it loads.
        bannerAdUnitId = configValue6;
        // Given to the AdLoader in AdManager.showNative.
        nativeAdUnitId = configValue8;
        // Both Facebook interstitial flows in AdManager, launch and overlay, build their ad with
        // this id.
        facebookInterstitialId = configValue9;
        // AdManager.showBannerAlt builds a 50-dp-high Facebook banner with this id.
        facebookBannerId = configValue10;
        // The NativeAd in AdManager.showNativeAlt is created with this id.
        facebookNativeId = configValue11;
        primaryLink = configValue14;
        secondaryLink = configValue15;
        videoListUrl = configValue16;
        // The five start screens: on, start ad, banner, native, the ads string for AppUtils.setupAds,
        // back ad.
        mainAdsEnabled = section2Value1;
        // These are plain reference copies of immutable strings, so reassigning section2Value2
        // later leaves startAdType unchanged until join() runs again.
        startAdType = section2Value2;
        mainBannerType = section2Value3;
        mainNativeType = section2Value4;
        // In section 2, suffix 6 feeds mainExitAdType and suffix 7 feeds interstitialMode, whereas
        // sections 3, 25 and 26 put the ads string at 6 and the back action at 7.
        mainExitAdType = section2Value6;
        interstitialMode = section2Value7;
        main3AdsEnabled = section3Value1;
        main3StartAction = section3Value2;
        main3BannerType = section3Value3;
        main3NativeType = section3Value4;
        main3AdsString = section3Value6;
        main3BackAction = section3Value7;
        // The video and main4 screens take sections 25 and 26, so section numbers do not follow
        // the order of the screens here.
        videoAdsEnabled = section25Value1;
        videoStartAction = section25Value2;
        videoBannerType = section25Value3;
        videoNativeType = section25Value4;
        videoAdsString = section25Value6;
        videoBackAction = section25Value7;
        main4AdsEnabled = section26Value1;
        main4StartAction = section26Value2;
        main4BannerType = section26Value3;
        main4NativeType = section26Value4;
        main4AdsString = section26Value6;
        main4BackAction = section26Value7;
        // ExitActivity6 (adsEnabled and exitAdType are read by other screens too).
        adsEnabled = section27Value1;
        interstitialSetting = section27Value2;
        bannerType = section27Value3;
        nativeType = section27Value4;
        exitAdType = section27Value6;
        nativeSetting = section27Value7;
        // FolderListingActivity.
        adStatus = section4Value1;
        listLoadPage = section4Value3;
        backPage = section4Value4;
        lenVideoStatus = section4Value6;
        // StatusImageViewerActivity; VideoListingActivity's video tab switch.
        statusViewerAdEnabled = section5Value1;
        statusViewerBannerType = section5Value3;
        statusViewerBackAdType = section5Value4;
        listLayoutState = section5Value6;
        // InnerPhotoAlubActivity.
        innerAlbumAdsOn = section6Value1;
        innerAlbumBannerType = section6Value3;
        innerAlbumBackAdType = section6Value4;
        // VideoAlbumAdapter.
        videoAdEnabled = section7Value1;
        videoAdMode = section7Value4;
        // PhotoClickListener and SlideShowActivity.
        slideShowAdEnabled = section8Value1;
        bannerAdType = section8Value3;
        slideShowAdType = section8Value4;
        actionAdType = section8Value6;
        // PhotoAlbumAdapter.
        adEnabled = section9Value1;
        adMode = section9Value4;
        // SubListingActivity and VideoListAdapter.
        backAdType = section10Value1;
        interstitialAdType = section10Value2;
        nativeAdType = section10Value4;
        // Gallery MainActivity: photo, album and video tabs, video section switch.
        photoTabAdOn = section11Value1;
        photoTabAdType = section11Value4;
        videoSectionSetting = section11Value6;
        albumTabAdOn = section12Value1;
        albumTabAdType = section12Value4;
        videoTabAdOn = section13Value1;
        videoTabAdType = section13Value4;
        // StatusDrawerActivity: image, video and saved tabs, video tab switch.
        imageTabAdEnabled = section14Value1;
        imageTabAdType = section14Value4;
        // Some sections also carry a non-ad switch at suffix 6, like this one and section 19's
        // videoListingMode.
        videoTabSwitch = section14Value6;
        videoTabAdEnabled = section15Value1;
        savedTabAdEnabled = section16Value1;
        savedTabAdType = section16Value4;
        // AlbumFragment and PhotoAlbumFragment.
        adsShowHide = section17Value1;
        adsType = section17Value4;
        // Video FolderClickListener and FolderAdapter.
        folderAdsEnabled = section18Value1;
        folderClickAdType = section18Value2;
        folderNativeAdType = section18Value4;
        // VideoStatusAdapter; VideoFilesButton's listing mode.
        videoViewerAdStatus = section19Value1;
        videoViewerAdType = section19Value2;
        videoListingMode = section19Value6;
        // ImageStatusAdapter.
        imageViewerAdStatus = section20Value1;
        imageViewerAdType = section20Value4;
        // PlaySubListVideoListener and VideoAdapter.
        playAdsEnabled = section21Value1;
        adNetwork = section21Value2;
        playAdType = section21Value4;
        // PlayFolderVideoListener and VideoAlbumFragment.
        playFolderAdsEnabled = section22Value1;
        playFolderAdType = section22Value2;
        videoAdsType = section22Value6;
        // Videoactivity.
        videoBackAdEnabled = section23Value1;
        videoBackAdType = section23Value4;
        // Gallery FolderClickListener.
        albumAdEnabled = section24Value1;
        // Last assignment; join() checks no values, so whatever string the answer held, including
        // "", reaches the screens unchanged.
        albumAdType = section24Value4;
    }

    /**
     * Runs each time the fragment's view is created, so a recreated view repeats the connectivity
     * check and, when online, sends another request.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_config, container, false);
        loadingView = view.findViewById(R.id.loading_view);
        loadingView.setVisibility(View.VISIBLE);
        // getString returns the given default when the "user" key is absent, so deviceId is never
        // null after this line.
        deviceId = getActivity().getSharedPreferences("MySharedPref", Context.MODE_PRIVATE).getString("user", "No device defined");
        // getActiveNetworkInfo returns null when there is no active network, which is why the null
        // test comes first below; a network that is still connecting counts as offline.
        NetworkInfo network = ((ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            // No request is sent on this path, so the static config fields keep whatever they
            // held, and the loading view stays visible under the dialog.
            dialog = new Dialog(getActivity());
            dialog.setContentView(R.layout.config_dialog);
            // Because the dialog is not cancelable, the back key and outside taps do not dismiss
            // it; the key listener and close button set next are the only ways out.
            dialog.setCancelable(false);
            dialog.setOnKeyListener(new BackKeyListener(this));
            dialog.findViewById(R.id.close).setOnClickListener(new DismissClickListener(this));
            dialog.show();
        } else {
            // The request, its success listener and its error listener each receive this fragment,
            // so each can reach deviceId, the param names and loadingView through it.
            AppUtils.createRequestQueue(getActivity()).add(new ConfigRequest(this, 1, getActivity().getString(R.string.config_url),
                    new ConfigListener(this), new ConfigErrorListener(this)));
        }
        // Returned right away; the answer arrives later through the listeners, so this method
        // never waits on the network.
        return view;
    }

    /**
     * Fragment.getActivity() returns null once the fragment is detached, so this can return null
     * for a callback that arrives after detaching.
     */
    public Activity getHostActivity() {
        return getActivity();
    }

    /** Closes the app's first screen. */
    public void close() {
        // getActivity() is null when the fragment is detached, so a call made then throws a
        // NullPointerException.
        getActivity().finish();
    }
}
