package app.ads;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.ralvolia.dengeplay.Main_application;
import com.ralvolia.dengeplay.videoplayer.MainActivity2;
import com.startapp.android.publish.adsCommon.SDKAdPreferences;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Validates the package name, copies the response into AppConfig's static fields, starts StartApp
 * and decides how MainActivity2 is opened.
 */
public class ConfigListener implements e.e.b.p.b_2<String> {
    /**
     * Supplies the key names, loadingView and g() used throughout; the response cannot be read
     * without it.
     */
    public final AppConfig config;

    public ConfigListener(AppConfig config) {

        this.config = config;
    }

    /**
     * Steps run in a fixed order: package checks, status flags, value fields, section fields, SDK
     * start, then routing. A JSON error at any step stops the rest, and fields assigned before it
     * stay assigned.
     */
    @Override
    public void a(String response) {
        Log.e("AAVU", response);
        try {
            // The body must be a JSON object. Anything else raises JSONException, which is caught
            // at the end, so no screen is opened or finished.
            JSONObject mJSONArray = new JSONObject(response);
            // The array lists key names, and the values object maps those names to values. The
            // position in the array, not the name, decides the target field, so reordering the
            // array moves values between fields. For example, if entry 13 of the array is "k",
            // AppConfig.startAppId gets the values object's "k".
            JSONArray mJSONArray1 = mJSONArray.getJSONArray(config.keysArrayName);
            JSONObject mJSONObject = mJSONArray.getJSONObject(config.valuesObjectName);
            // Entry 0 names the package key. getString throws JSONException if the array is too
            // short or the key is missing. The same holds for every entry read below, up to 26.
            AppConfig.remotePackageName = mJSONObject.getString(mJSONArray1.getString(0));
            // RuntimeException is not a JSONException, so it escapes the catch below and crashes
            // rather than being swallowed. Past this point the remote value equals the hard-coded
            // package name.
            if (!"com.ralvolia.dengeplay".equals(AppConfig.remotePackageName)) {
                throw new RuntimeException("Crash");
            }
            // If the running app's package differs from the hard-coded name, the activity is
            // finished below and nothing more is read.
            if ("com.ralvolia.dengeplay".equals(config.getActivity().getPackageName())) {
                if (!config.getActivity().getPackageName().equals(AppConfig.remotePackageName)) {
                    throw new RuntimeException("Crash");
                }
                // Only exactly "1" continues. Any other appStatus leaves the method without
                // opening or finishing a screen.
                AppConfig.appStatus = mJSONObject.getString(mJSONArray1.getString(1));
                if (AppConfig.appStatus.equals("1")) {
                    // "1" loads every field, starts StartApp and routes through the ad checks. Any
                    // other value clears the fields and opens MainActivity2 directly.
                    AppConfig.configStatus = mJSONObject.getString(mJSONArray1.getString(2));
                    if (AppConfig.configStatus.equals("1")) {
                        // Entries 3 to 26 must all exist, even where the value only goes into a
                        // local, because getString throws on a missing key. Entries 4, 7 and 12
                        // have no AppConfig field.
                        AppConfig.configValue3 = mJSONObject.getString(mJSONArray1.getString(3));
                        String offer2 = mJSONObject.getString(mJSONArray1.getString(4));
                        String packgee = AppConfig.remotePackageName;
                        AppConfig.configValue5 = mJSONObject.getString(mJSONArray1.getString(5));
                        AppConfig.configValue6 = mJSONObject.getString(mJSONArray1.getString(6));
                        String adnetwork = mJSONObject.getString(mJSONArray1.getString(7));
                        AppConfig.configValue8 = mJSONObject.getString(mJSONArray1.getString(8));
                        AppConfig.configValue9 = mJSONObject.getString(mJSONArray1.getString(9));
                        AppConfig.configValue10 = mJSONObject.getString(mJSONArray1.getString(10));
                        AppConfig.configValue11 = mJSONObject.getString(mJSONArray1.getString(11));
                        String offer3 = mJSONObject.getString(mJSONArray1.getString(12));
                        // Entry 13 is the StartApp app id passed to StartAppSDK.init below.
                        AppConfig.startAppId = mJSONObject.getString(mJSONArray1.getString(13));
                        AppConfig.configValue14 = mJSONObject.getString(mJSONArray1.getString(14));
                        AppConfig.configValue15 = mJSONObject.getString(mJSONArray1.getString(15));
                        AppConfig.configValue16 = mJSONObject.getString(mJSONArray1.getString(16));
                        AppConfig.configValue17 = mJSONObject.getString(mJSONArray1.getString(17));
                        AppConfig.configValue18 = mJSONObject.getString(mJSONArray1.getString(18));
                        AppConfig.configValue19 = mJSONObject.getString(mJSONArray1.getString(19));
                        AppConfig.configValue20 = mJSONObject.getString(mJSONArray1.getString(20));
                        AppConfig.configValue21 = mJSONObject.getString(mJSONArray1.getString(21));
                        AppConfig.configValue22 = mJSONObject.getString(mJSONArray1.getString(22));
                        AppConfig.configValue23 = mJSONObject.getString(mJSONArray1.getString(23));
                        AppConfig.configValue24 = mJSONObject.getString(mJSONArray1.getString(24));
                        AppConfig.configValue25 = mJSONObject.getString(mJSONArray1.getString(25));
                        AppConfig.configValue26 = mJSONObject.getString(mJSONArray1.getString(26));

                        // Section keys are "s" + section number + one of seven suffixes; section
                        // 12 with keySuffix5 reads "s12" + keySuffix5. All 27 × 7 = 189 keys must
                        // exist, including those kept only in locals.
                        JSONObject mJSONObject3 = mJSONArray.getJSONObject(config.sectionsObjectName);

                        // section1Value1 and section1Value4 decide the routing after StartApp
                        // starts.
                        AppConfig.section1Value1 = mJSONObject3.getString("s1" + config.keySuffix1);
                        String splashtime1 = mJSONObject3.getString("s1" + config.keySuffix2);
                        String baseurl1 = mJSONObject3.getString("s1" + config.keySuffix3);
                        AppConfig.section1Value4 = mJSONObject3.getString("s1" + config.keySuffix4);
                        String img1 = mJSONObject3.getString("s1" + config.keySuffix5);
                        String apkurl1 = mJSONObject3.getString("s1" + config.keySuffix6);
                        String loginids1 = mJSONObject3.getString("s1" + config.keySuffix7);

                        AppConfig.section2Value1 = mJSONObject3.getString("s2" + config.keySuffix1);
                        AppConfig.section2Value2 = mJSONObject3.getString("s2" + config.keySuffix2);
                        AppConfig.section2Value3 = mJSONObject3.getString("s2" + config.keySuffix3);
                        AppConfig.section2Value4 = mJSONObject3.getString("s2" + config.keySuffix4);
                        String img2 = mJSONObject3.getString("s2" + config.keySuffix5);
                        AppConfig.section2Value6 = mJSONObject3.getString("s2" + config.keySuffix6);
                        AppConfig.section2Value7 = mJSONObject3.getString("s2" + config.keySuffix7);

                        AppConfig.section3Value1 = mJSONObject3.getString("s3" + config.keySuffix1);
                        AppConfig.section3Value2 = mJSONObject3.getString("s3" + config.keySuffix2);
                        AppConfig.section3Value3 = mJSONObject3.getString("s3" + config.keySuffix3);
                        AppConfig.section3Value4 = mJSONObject3.getString("s3" + config.keySuffix4);
                        String img3 = mJSONObject3.getString("s3" + config.keySuffix5);
                        AppConfig.section3Value6 = mJSONObject3.getString("s3" + config.keySuffix6);
                        AppConfig.section3Value7 = mJSONObject3.getString("s3" + config.keySuffix7);

                        AppConfig.section4Value1 = mJSONObject3.getString("s4" + config.keySuffix1);
                        String splashtime4 = mJSONObject3.getString("s4" + config.keySuffix2);
                        AppConfig.section4Value3 = mJSONObject3.getString("s4" + config.keySuffix3);
                        AppConfig.section4Value4 = mJSONObject3.getString("s4" + config.keySuffix4);
                        String img4 = mJSONObject3.getString("s4" + config.keySuffix5);
                        AppConfig.section4Value6 = mJSONObject3.getString("s4" + config.keySuffix6);
                        String loginids4 = mJSONObject3.getString("s4" + config.keySuffix7);

                        AppConfig.section5Value1 = mJSONObject3.getString("s5" + config.keySuffix1);
                        String splashtime5 = mJSONObject3.getString("s5" + config.keySuffix2);
                        AppConfig.section5Value3 = mJSONObject3.getString("s5" + config.keySuffix3);
                        AppConfig.section5Value4 = mJSONObject3.getString("s5" + config.keySuffix4);
                        String img5 = mJSONObject3.getString("s5" + config.keySuffix5);
                        AppConfig.section5Value6 = mJSONObject3.getString("s5" + config.keySuffix6);
                        String loginids5 = mJSONObject3.getString("s5" + config.keySuffix7);

                        AppConfig.section6Value1 = mJSONObject3.getString("s6" + config.keySuffix1);
                        String splashtime6 = mJSONObject3.getString("s6" + config.keySuffix2);
                        AppConfig.section6Value3 = mJSONObject3.getString("s6" + config.keySuffix3);
                        AppConfig.section6Value4 = mJSONObject3.getString("s6" + config.keySuffix4);
                        String img6 = mJSONObject3.getString("s6" + config.keySuffix5);
                        String apkurl6 = mJSONObject3.getString("s6" + config.keySuffix6);
                        String loginids6 = mJSONObject3.getString("s6" + config.keySuffix7);

                        AppConfig.section7Value1 = mJSONObject3.getString("s7" + config.keySuffix1);
                        String splashtime7 = mJSONObject3.getString("s7" + config.keySuffix2);
                        String baseurl7 = mJSONObject3.getString("s7" + config.keySuffix3);
                        AppConfig.section7Value4 = mJSONObject3.getString("s7" + config.keySuffix4);
                        String img7 = mJSONObject3.getString("s7" + config.keySuffix5);
                        String apkurl7 = mJSONObject3.getString("s7" + config.keySuffix6);
                        String loginids7 = mJSONObject3.getString("s7" + config.keySuffix7);

                        AppConfig.section8Value1 = mJSONObject3.getString("s8" + config.keySuffix1);
                        String splashtime8 = mJSONObject3.getString("s8" + config.keySuffix2);
                        AppConfig.section8Value3 = mJSONObject3.getString("s8" + config.keySuffix3);
                        AppConfig.section8Value4 = mJSONObject3.getString("s8" + config.keySuffix4);
                        String img8 = mJSONObject3.getString("s8" + config.keySuffix5);
                        AppConfig.section8Value6 = mJSONObject3.getString("s8" + config.keySuffix6);
                        String loginids8 = mJSONObject3.getString("s8" + config.keySuffix7);

                        AppConfig.section9Value1 = mJSONObject3.getString("s9" + config.keySuffix1);
                        String splashtime9 = mJSONObject3.getString("s9" + config.keySuffix2);
                        String baseurl9 = mJSONObject3.getString("s9" + config.keySuffix3);
                        AppConfig.section9Value4 = mJSONObject3.getString("s9" + config.keySuffix4);
                        String img9 = mJSONObject3.getString("s9" + config.keySuffix5);
                        String apkurl9 = mJSONObject3.getString("s9" + config.keySuffix6);
                        String loginids9 = mJSONObject3.getString("s9" + config.keySuffix7);

                        AppConfig.section10Value1 = mJSONObject3.getString("s10" + config.keySuffix1);
                        AppConfig.section10Value2 = mJSONObject3.getString("s10" + config.keySuffix2);
                        String baseurl10 = mJSONObject3.getString("s10" + config.keySuffix3);
                        AppConfig.section10Value4 = mJSONObject3.getString("s10" + config.keySuffix4);
                        String img10 = mJSONObject3.getString("s10" + config.keySuffix5);
                        String apkurl10 = mJSONObject3.getString("s10" + config.keySuffix6);
                        String loginids10 = mJSONObject3.getString("s10" + config.keySuffix7);

                        AppConfig.section11Value1 = mJSONObject3.getString("s11" + config.keySuffix1);
                        AppConfig.section11Value2 = mJSONObject3.getString("s11" + config.keySuffix2);
                        String baseurl11 = mJSONObject3.getString("s11" + config.keySuffix3);
                        AppConfig.section11Value4 = mJSONObject3.getString("s11" + config.keySuffix4);
                        String img11 = mJSONObject3.getString("s11" + config.keySuffix5);
                        AppConfig.section11Value6 = mJSONObject3.getString("s11" + config.keySuffix6);
                        String loginids11 = mJSONObject3.getString("s11" + config.keySuffix7);

                        AppConfig.section12Value1 = mJSONObject3.getString("s12" + config.keySuffix1);
                        String splashtime12 = mJSONObject3.getString("s12" + config.keySuffix2);
                        String baseurl12 = mJSONObject3.getString("s12" + config.keySuffix3);
                        AppConfig.section12Value4 = mJSONObject3.getString("s12" + config.keySuffix4);
                        String img12 = mJSONObject3.getString("s12" + config.keySuffix5);
                        String apkurl12 = mJSONObject3.getString("s12" + config.keySuffix6);
                        String loginids12 = mJSONObject3.getString("s12" + config.keySuffix7);

                        AppConfig.section13Value1 = mJSONObject3.getString("s13" + config.keySuffix1);
                        AppConfig.section13Value2 = mJSONObject3.getString("s13" + config.keySuffix2);
                        String baseurl13 = mJSONObject3.getString("s13" + config.keySuffix3);
                        AppConfig.section13Value4 = mJSONObject3.getString("s13" + config.keySuffix4);
                        String img13 = mJSONObject3.getString("s13" + config.keySuffix5);
                        String apkurl13 = mJSONObject3.getString("s13" + config.keySuffix6);
                        String loginids13 = mJSONObject3.getString("s13" + config.keySuffix7);

                        AppConfig.section14Value1 = mJSONObject3.getString("s14" + config.keySuffix1);
                        AppConfig.section14Value2 = mJSONObject3.getString("s14" + config.keySuffix2);
                        String baseurl14 = mJSONObject3.getString("s14" + config.keySuffix3);
                        AppConfig.section14Value4 = mJSONObject3.getString("s14" + config.keySuffix4);
                        String img14 = mJSONObject3.getString("s14" + config.keySuffix5);
                        AppConfig.section14Value6 = mJSONObject3.getString("s14" + config.keySuffix6);
                        String loginids14 = mJSONObject3.getString("s14" + config.keySuffix7);

                        AppConfig.section15Value1 = mJSONObject3.getString("s15" + config.keySuffix1);
                        String splashtime15 = mJSONObject3.getString("s15" + config.keySuffix2);
                        String baseurl15 = mJSONObject3.getString("s15" + config.keySuffix3);
                        AppConfig.section15Value4 = mJSONObject3.getString("s15" + config.keySuffix4);
                        String img15 = mJSONObject3.getString("s15" + config.keySuffix5);
                        String apkurl15 = mJSONObject3.getString("s15" + config.keySuffix6);
                        String loginids15 = mJSONObject3.getString("s15" + config.keySuffix7);

                        AppConfig.section16Value1 = mJSONObject3.getString("s16" + config.keySuffix1);
                        AppConfig.section16Value2 = mJSONObject3.getString("s16" + config.keySuffix2);
                        String baseurl16 = mJSONObject3.getString("s16" + config.keySuffix3);
                        AppConfig.section16Value4 = mJSONObject3.getString("s16" + config.keySuffix4);
                        String img16 = mJSONObject3.getString("s16" + config.keySuffix5);
                        String apkurl16 = mJSONObject3.getString("s16" + config.keySuffix6);
                        String loginids16 = mJSONObject3.getString("s16" + config.keySuffix7);

                        AppConfig.section17Value1 = mJSONObject3.getString("s17" + config.keySuffix1);
                        String splashtime17 = mJSONObject3.getString("s17" + config.keySuffix2);
                        String baseurl17 = mJSONObject3.getString("s17" + config.keySuffix3);
                        AppConfig.section17Value4 = mJSONObject3.getString("s17" + config.keySuffix4);
                        String img17 = mJSONObject3.getString("s17" + config.keySuffix5);
                        String apkurl17 = mJSONObject3.getString("s17" + config.keySuffix6);
                        String loginids17 = mJSONObject3.getString("s17" + config.keySuffix7);

                        AppConfig.section18Value1 = mJSONObject3.getString("s18" + config.keySuffix1);
                        AppConfig.section18Value2 = mJSONObject3.getString("s18" + config.keySuffix2);
                        String baseurl18 = mJSONObject3.getString("s18" + config.keySuffix3);
                        AppConfig.section18Value4 = mJSONObject3.getString("s18" + config.keySuffix4);
                        String img18 = mJSONObject3.getString("s18" + config.keySuffix5);
                        String apkurl18 = mJSONObject3.getString("s18" + config.keySuffix6);
                        String loginids18 = mJSONObject3.getString("s18" + config.keySuffix7);

                        AppConfig.section19Value1 = mJSONObject3.getString("s19" + config.keySuffix1);
                        AppConfig.section19Value2 = mJSONObject3.getString("s19" + config.keySuffix2);
                        String baseurl19 = mJSONObject3.getString("s19" + config.keySuffix3);
                        // Suffixes 4 and 5 go to locals here, so section 19 keeps no Value4 field.
                        // Section 22 below follows the same layout.
                        String img19 = mJSONObject3.getString("s19" + config.keySuffix4);
                        String apkurl19 = mJSONObject3.getString("s19" + config.keySuffix5);
                        AppConfig.section19Value6 = mJSONObject3.getString("s19" + config.keySuffix6);
                        String loginids19 = mJSONObject3.getString("s19" + config.keySuffix7);

                        AppConfig.section20Value1 = mJSONObject3.getString("s20" + config.keySuffix1);
                        String splashtime20 = mJSONObject3.getString("s20" + config.keySuffix2);
                        String baseurl20 = mJSONObject3.getString("s20" + config.keySuffix3);
                        AppConfig.section20Value4 = mJSONObject3.getString("s20" + config.keySuffix4);
                        String img20 = mJSONObject3.getString("s20" + config.keySuffix5);
                        String apkurl20 = mJSONObject3.getString("s20" + config.keySuffix6);
                        String loginids20 = mJSONObject3.getString("s20" + config.keySuffix7);

                        AppConfig.section21Value1 = mJSONObject3.getString("s21" + config.keySuffix1);
                        AppConfig.section21Value2 = mJSONObject3.getString("s21" + config.keySuffix2);
                        String baseurl21 = mJSONObject3.getString("s21" + config.keySuffix3);
                        AppConfig.section21Value4 = mJSONObject3.getString("s21" + config.keySuffix4);
                        String img21 = mJSONObject3.getString("s21" + config.keySuffix5);
                        String apkurl21 = mJSONObject3.getString("s21" + config.keySuffix6);
                        String loginids21 = mJSONObject3.getString("s21" + config.keySuffix7);

                        AppConfig.section22Value1 = mJSONObject3.getString("s22" + config.keySuffix1);
                        AppConfig.section22Value2 = mJSONObject3.getString("s22" + config.keySuffix2);
                        String babse22 = mJSONObject3.getString("s22" + config.keySuffix3);
                        String img22 = mJSONObject3.getString("s22" + config.keySuffix4);
                        String apkurl22 = mJSONObject3.getString("s22" + config.keySuffix5);
                        AppConfig.section22Value6 = mJSONObject3.getString("s22" + config.keySuffix6);
                        String loginids22 = mJSONObject3.getString("s22" + config.keySuffix7);

                        AppConfig.section23Value1 = mJSONObject3.getString("s23" + config.keySuffix1);
                        String splashtime23 = mJSONObject3.getString("s23" + config.keySuffix2);
                        String baseurl23 = mJSONObject3.getString("s23" + config.keySuffix3);
                        AppConfig.section23Value4 = mJSONObject3.getString("s23" + config.keySuffix4);
                        String img23 = mJSONObject3.getString("s23" + config.keySuffix5);
                        String apkurl23 = mJSONObject3.getString("s23" + config.keySuffix6);
                        String loginids23 = mJSONObject3.getString("s23" + config.keySuffix7);

                        AppConfig.section24Value1 = mJSONObject3.getString("s24" + config.keySuffix1);
                        AppConfig.section24Value2 = mJSONObject3.getString("s24" + config.keySuffix2);
                        String baseurl24 = mJSONObject3.getString("s24" + config.keySuffix3);
                        AppConfig.section24Value4 = mJSONObject3.getString("s24" + config.keySuffix4);
                        String img24 = mJSONObject3.getString("s24" + config.keySuffix5);
                        String apkurl24 = mJSONObject3.getString("s24" + config.keySuffix6);
                        String loginids24 = mJSONObject3.getString("s24" + config.keySuffix7);

                        AppConfig.section25Value1 = mJSONObject3.getString("s25" + config.keySuffix1);
                        AppConfig.section25Value2 = mJSONObject3.getString("s25" + config.keySuffix2);
                        AppConfig.section25Value3 = mJSONObject3.getString("s25" + config.keySuffix3);
                        AppConfig.section25Value4 = mJSONObject3.getString("s25" + config.keySuffix4);
                        String img25 = mJSONObject3.getString("s25" + config.keySuffix5);
                        AppConfig.section25Value6 = mJSONObject3.getString("s25" + config.keySuffix6);
                        AppConfig.section25Value7 = mJSONObject3.getString("s25" + config.keySuffix7);

                        AppConfig.section26Value1 = mJSONObject3.getString("s26" + config.keySuffix1);
                        AppConfig.section26Value2 = mJSONObject3.getString("s26" + config.keySuffix2);
                        AppConfig.section26Value3 = mJSONObject3.getString("s26" + config.keySuffix3);
                        AppConfig.section26Value4 = mJSONObject3.getString("s26" + config.keySuffix4);
                        String img26 = mJSONObject3.getString("s26" + config.keySuffix5);
                        AppConfig.section26Value6 = mJSONObject3.getString("s26" + config.keySuffix6);
                        AppConfig.section26Value7 = mJSONObject3.getString("s26" + config.keySuffix7);

                        AppConfig.section27Value1 = mJSONObject3.getString("s27" + config.keySuffix1);
                        AppConfig.section27Value2 = mJSONObject3.getString("s27" + config.keySuffix2);
                        AppConfig.section27Value3 = mJSONObject3.getString("s27" + config.keySuffix3);
                        AppConfig.section27Value4 = mJSONObject3.getString("s27" + config.keySuffix4);
                        String img27 = mJSONObject3.getString("s27" + config.keySuffix5);
                        AppConfig.section27Value6 = mJSONObject3.getString("s27" + config.keySuffix6);
                        AppConfig.section27Value7 = mJSONObject3.getString("s27" + config.keySuffix7);


                        // StartApp is initialised only in this branch; in the cleared branch
                        // startAppId is "" and the SDK is not started here. It has to come before
                        // any StartAppAd call, including the showAd in BackInterstitialLoadCallback's
                        // failure path. Age 35 and FEMALE are fixed values, not taken from the
                        // user.
                        StartAppSDK.init(config.getActivity(), AppConfig.startAppId,
                                new SDKAdPreferences()
                                        .setAge(35)
                                        .setGender(SDKAdPreferences.Gender.FEMALE)
                        );
                        // Turns off StartApp's own splash ad, leaving the choice of ad, if any, to
                        // the routing below.
                        StartAppAd.disableSplash();
                        AppConfig.join();

                        // Every branch below ends with this intent, either started here or handed
                        // to the ad code, and with the launcher finished, so that it does not stay
                        // under the screens.
                        Intent intent = new Intent(config.getActivity(), MainActivity2.class);

                        // With section1Value1 "1", a section1Value4 of "1" shows an interstitial
                        // through AdManager, "2" uses the app-open manager, and anything else
                        // starts MainActivity2 at once. The comparisons are exact, so "01" or " 1"
                        // count as off.
                        if (AppConfig.section1Value1.equals("1")) {
                            if (AppConfig.section1Value4.equals("1")) {
                                // The loading view is shown before the ad starts and is never
                                // hidden again in this class.
                                config.loadingView.setVisibility(View.VISIBLE);
                                // Unlike showInterstitial's, this flow also finishes the launcher.
                                AdManager adManager = new AdManager();
                                adManager.showLoadingDialog(config.getActivity());
                                e.j.b.b.a.a0.a_2.a(config.getActivity(), AppConfig.interstitialAdUnitId, new e.j.b.b.a.f_2(new e.j.b.b.a.f_2.a_2()), new InterstitialLoadCallback(adManager, config.getActivity(), intent));
                            }
                            else if(AppConfig.section1Value4.equals("2"))
                            {
                                config.loadingView.setVisibility(View.VISIBLE);
                                config.getActivity();
                                // appOpenManager is a static field and must be non-null when the
                                // response arrives. Otherwise this throws NullPointerException,
                                // which the catch below does not handle.
                                Main_application. appOpenManager.showAdThenStart(intent);

                            }
                            else
                            {
                                config.getActivity().startActivity(intent);
                                config.getActivity().finish();
                            }
                        } else {
                            config.getActivity().startActivity(intent);
                            config.getActivity().finish();
                        }
                    } else {
                        // AppConfig fields are static and outlive this response, so they are reset
                        // to "" to keep values from an earlier response in the same process from
                        // being used. remotePackageName, appStatus and configStatus keep the
                        // values just read.
                        AppConfig.configValue3 = "";
                        String pac = AppConfig.remotePackageName;
                        AppConfig.configValue5 = "";
                        AppConfig.configValue6 = "";
                        AppConfig.configValue8 = "";
                        AppConfig.configValue9 = "";
                        AppConfig.configValue10 = "";
                        AppConfig.configValue11 = "";
                        AppConfig.startAppId = "";
                        AppConfig.configValue14 = "";
                        AppConfig.configValue15 = "";
                        AppConfig.configValue16 = "";
                        AppConfig.configValue17 = "";
                        AppConfig.configValue18 = "";
                        AppConfig.configValue19 = "";
                        AppConfig.configValue20 = "";
                        AppConfig.configValue21 = "";
                        AppConfig.configValue22 = "";
                        AppConfig.configValue23 = "";
                        AppConfig.configValue24 = "";
                        AppConfig.configValue25 = "";
                        AppConfig.configValue26 = "";


                        // Section 1 has only these two fields. With both set to "", the
                        // section1Value1 check above would route straight to MainActivity2.
                        AppConfig.section1Value1 = "";
                        AppConfig.section1Value4 = "";

                        AppConfig.section2Value1 = "";
                        AppConfig.section2Value2 = "";
                        AppConfig.section2Value3 = "";
                        AppConfig.section2Value4 = "";
                        AppConfig.section2Value6 = "";
                        AppConfig.section2Value7 = "";

                        AppConfig.section3Value1 = "";
                        AppConfig.section3Value2 = "";
                        AppConfig.section3Value3 = "";
                        AppConfig.section3Value4 = "";
                        AppConfig.section3Value6 = "";
                        AppConfig.section3Value7 = "";

                        AppConfig.section4Value1 = "";
                        AppConfig.section4Value3 = "";
                        AppConfig.section4Value4 = "";
                        AppConfig.section4Value6 = "";

                        AppConfig.section5Value1 = "";
                        AppConfig.section5Value3 = "";
                        AppConfig.section5Value4 = "";
                        AppConfig.section5Value6 = "";

                        AppConfig.section6Value1 = "";
                        AppConfig.section6Value3 = "";
                        AppConfig.section6Value4 = "";

                        AppConfig.section7Value1 = "";
                        AppConfig.section7Value4 = "";

                        AppConfig.section8Value1 = "";
                        AppConfig.section8Value3 = "";
                        AppConfig.section8Value4 = "";
                        AppConfig.section8Value6 = "";

                        AppConfig.section9Value1 = "";
                        AppConfig.section9Value4 = "";

                        AppConfig.section10Value1 = "";
                        AppConfig.section10Value2 = "";
                        AppConfig.section10Value4 = "";

                        AppConfig.section11Value1 = "";
                        AppConfig.section11Value2 = "";
                        AppConfig.section11Value4 = "";
                        AppConfig.section11Value6 = "";

                        AppConfig.section12Value1 = "";
                        AppConfig.section12Value4 = "";

                        AppConfig.section13Value1 = "";
                        AppConfig.section13Value2 = "";
                        AppConfig.section13Value4 = "";

                        AppConfig.section14Value1 = "";
                        AppConfig.section14Value2 = "";
                        AppConfig.section14Value4 = "";
                        AppConfig.section14Value6 = "";

                        AppConfig.section15Value1 = "";
                        AppConfig.section15Value4 = "";

                        AppConfig.section16Value1 = "";
                        AppConfig.section16Value2 = "";
                        AppConfig.section16Value4 = "";

                        AppConfig.section17Value1 = "";
                        AppConfig.section17Value4 = "";

                        AppConfig.section18Value1 = "";
                        AppConfig.section18Value2 = "";
                        AppConfig.section18Value4 = "";

                        AppConfig.section19Value1 = "";
                        AppConfig.section19Value2 = "";
                        AppConfig.section19Value6 = "";

                        AppConfig.section20Value1 = "";
                        AppConfig.section20Value4 = "";

                        AppConfig.section21Value1 = "";
                        AppConfig.section21Value2 = "";
                        AppConfig.section21Value4 = "";

                        AppConfig.section22Value1 = "";
                        AppConfig.section22Value2 = "";
                        AppConfig.section22Value6 = "";

                        AppConfig.section23Value1 = "";
                        AppConfig.section23Value4 = "";

                        AppConfig.section24Value1 = "";
                        AppConfig.section24Value2 = "";
                        AppConfig.section24Value4 = "";

                        AppConfig.section25Value1 = "";
                        AppConfig.section25Value2 = "";
                        AppConfig.section25Value3 = "";
                        AppConfig.section25Value4 = "";
                        AppConfig.section25Value6 = "";
                        AppConfig.section25Value7 = "";

                        AppConfig.section26Value1 = "";
                        AppConfig.section26Value2 = "";
                        AppConfig.section26Value3 = "";
                        AppConfig.section26Value4 = "";
                        AppConfig.section26Value6 = "";
                        AppConfig.section26Value7 = "";

                        AppConfig.section27Value1 = "";
                        AppConfig.section27Value2 = "";
                        AppConfig.section27Value3 = "";
                        AppConfig.section27Value4 = "";
                        AppConfig.section27Value6 = "";
                        AppConfig.section27Value7 = "";


                        AppConfig.join();
                        // Opens MainActivity2 with no ad, and StartApp is not started on this
                        // path.
                        Intent intent = new Intent(config.getActivity(), MainActivity2.class);
                        config.getActivity().startActivity(intent);
                        config.getActivity().finish();
                    }
                }
            } else {
                // This path throws nothing; the activity just closes without reading the status
                // flags.
                config.getActivity().finish();
            }

        } catch (JSONException e) {
            // Only parse errors land here: the stack trace is printed and nothing else happens.
            // Fields set before the failure stay set, and no activity is started or finished.
            e.printStackTrace();
        }
    }
}
