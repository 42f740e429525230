/*
 * Handles the body of the remote config response. It parses the body as JSON and checks the
 * package name it carries against a hard-coded one. Then, depending on two status flags, it either
 * copies dozens of strings into AppConfig static fields or resets them to "", and sends the user
 * on to MainActivity2, possibly after an interstitial or app-open ad. Values are found by
 * indirection: the keys array names members of the values object, and each section member is named
 * by a section prefix plus one of seven suffixes held on the AppConfig instance. Only
 * JSONException is caught, so a missing member ends the method early and leaves any static fields
 * already written.
 */
package app.ads;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.android.volley.Response;
import com.ralvolia.dengeplay.Main_application;
import com.ralvolia.dengeplay.videoplayer.MainActivity2;
import com.startapp.android.publish.adsCommon.SDKAdPreferences;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Volley success listener. The AppConfig instance supplies the JSON member names, the suffixes,
 * the loading view and the launcher activity. Every parsed result goes to AppConfig static fields
 * rather than to this object, so the results outlive the listener.
 */
public class ConfigListener implements Response.Listener<String> {
    public final AppConfig config;

    public ConfigListener(AppConfig config) {

        this.config = config;
    }

    /**
     * Volley delivers responses on the main thread by default, which is where the view and
     * activity calls below are made.
     */
    @Override
    public void onResponse(String response) {
        // The whole raw response is written to logcat at error level before any parsing happens.
        Log.e("AAVU", response);
        try {
            // A body that is not a JSON object throws JSONException here, so nothing is assigned,
            // started or finished.
            JSONObject answer = new JSONObject(response);
            // Both containers are found by names the AppConfig instance holds. The keys array
            // gives, by position, the member name to read from the values object, so position i of
            // keys fixes what the value means. For example, with keys ["p", "s"] and values {"p":
            // "x", "s": "1"}, index 0 yields "x" and index 1 yields "1".
            JSONArray keys = answer.getJSONArray(config.keysArrayName);
            JSONObject values = answer.getJSONObject(config.valuesObjectName);
            // The name is stored in the static field before it is compared, so a mismatched name
            // stays stored when the next check throws.
            AppConfig.remotePackageName = values.getString(keys.getString(0));
            // A RuntimeException is not caught by the JSONException handler at the bottom, so it
            // leaves onResponse and propagates to whatever invoked this listener.
            if (!"com.ralvolia.dengeplay".equals(AppConfig.remotePackageName)) {
                throw new RuntimeException("Crash");
            }
            // When the running activity's package differs from the hard-coded name, control goes
            // to the final else, which only finishes the activity.
            if ("com.ralvolia.dengeplay".equals(config.getActivity().getPackageName())) {
                if (!config.getActivity().getPackageName().equals(AppConfig.remotePackageName)) {
                    throw new RuntimeException("Crash");
                }
                // Index 1 names the app status, and only "1" goes on. This if has no else, so any
                // other value returns with the activity still open and nothing started.
                AppConfig.appStatus = values.getString(keys.getString(1));
                if (AppConfig.appStatus.equals("1")) {
                    // Index 2 names the config status. "1" takes the load branch below; any other
                    // value takes the reset branch, which clears the fields and opens
                    // MainActivity2 with no ad.
                    AppConfig.configStatus = values.getString(keys.getString(2));
                    if (AppConfig.configStatus.equals("1")) {
                        // Indices 3 to 26 are read in order, so keys must hold at least 27
                        // entries. Otherwise getString throws at the first index past the end, and
                        // the rest of this branch is skipped, including SDK init and navigation.
                        AppConfig.configValue3 = values.getString(keys.getString(3));
                        // The values at indices 4, 7 and 12 go to locals rather than to AppConfig.
                        // Each lookup still throws if its member is missing, so those entries
                        // remain required.
                        String offer2 = values.getString(keys.getString(4));
                        AppConfig.configValue5 = values.getString(keys.getString(5));
                        AppConfig.configValue6 = values.getString(keys.getString(6));
                        String adnetwork = values.getString(keys.getString(7));
                        AppConfig.configValue8 = values.getString(keys.getString(8));
                        AppConfig.configValue9 = values.getString(keys.getString(9));
                        AppConfig.configValue10 = values.getString(keys.getString(10));
                        AppConfig.configValue11 = values.getString(keys.getString(11));
                        String offer3 = values.getString(keys.getString(12));
                        // Index 13 fills startAppId, which the SDK init further down passes on.
                        AppConfig.startAppId = values.getString(keys.getString(13));
                        AppConfig.configValue14 = values.getString(keys.getString(14));
                        AppConfig.configValue15 = values.getString(keys.getString(15));
                        AppConfig.configValue16 = values.getString(keys.getString(16));
                        AppConfig.configValue17 = values.getString(keys.getString(17));
                        AppConfig.configValue18 = values.getString(keys.getString(18));
                        AppConfig.configValue19 = values.getString(keys.getString(19));
                        AppConfig.configValue20 = values.getString(keys.getString(20));
                        AppConfig.configValue21 = values.getString(keys.getString(21));
                        AppConfig.configValue22 = values.getString(keys.getString(22));
                        AppConfig.configValue23 = values.getString(keys.getString(23));
                        AppConfig.configValue24 = values.getString(keys.getString(24));
                        AppConfig.configValue25 = values.getString(keys.getString(25));
                        AppConfig.configValue26 = values.getString(keys.getString(26));

                        // Sections are a third object beside keys and values. Every section lookup
                        // below must succeed, because one missing member throws and skips
                        // everything after it, including StartApp init and navigation.
                        JSONObject sections = answer.getJSONObject(config.sectionsObjectName);

                        // Each section member name is "s", the section number, then one of the
                        // seven suffixes from the AppConfig instance. For example, section 12 with
                        // keySuffix3 reads "s12" followed by that suffix. Section 1 stores
                        // suffixes 1 and 4; suffixes 2, 3, 5, 6 and 7 are read only into locals
                        // but must still be present.
                        AppConfig.section1Value1 = sections.getString("s1" + config.keySuffix1);
                        String splashtime1 = sections.getString("s1" + config.keySuffix2);
                        String baseurl1 = sections.getString("s1" + config.keySuffix3);
                        AppConfig.section1Value4 = sections.getString("s1" + config.keySuffix4);
                        String img1 = sections.getString("s1" + config.keySuffix5);
                        String apkurl1 = sections.getString("s1" + config.keySuffix6);
                        String loginids1 = sections.getString("s1" + config.keySuffix7);

                        // Section 2 stores suffixes 1, 2, 3, 4, 6 and 7 in AppConfig; only suffix
                        // 5 goes to a local.
                        AppConfig.section2Value1 = sections.getString("s2" + config.keySuffix1);
                        AppConfig.section2Value2 = sections.getString("s2" + config.keySuffix2);
                        AppConfig.section2Value3 = sections.getString("s2" + config.keySuffix3);
                        AppConfig.section2Value4 = sections.getString("s2" + config.keySuffix4);
                        String img2 = sections.getString("s2" + config.keySuffix5);
                        AppConfig.section2Value6 = sections.getString("s2" + config.keySuffix6);
                        AppConfig.section2Value7 = sections.getString("s2" + config.keySuffix7);

                        // Section 3 follows the same layout as section 2: six stored fields, with
                        // suffix 5 read into a local.
                        AppConfig.section3Value1 = sections.getString("s3" + config.keySuffix1);
                        AppConfig.section3Value2 = sections.getString("s3" + config.keySuffix2);
                        AppConfig.section3Value3 = sections.getString("s3" + config.keySuffix3);
                        AppConfig.section3Value4 = sections.getString("s3" + config.keySuffix4);
                        String img3 = sections.getString("s3" + config.keySuffix5);
                        AppConfig.section3Value6 = sections.getString("s3" + config.keySuffix6);
                        AppConfig.section3Value7 = sections.getString("s3" + config.keySuffix7);

                        // Section 4 stores suffixes 1, 3, 4 and 6; suffixes 2, 5 and 7 go to
                        // locals.
                        AppConfig.section4Value1 = sections.getString("s4" + config.keySuffix1);
                        String splashtime4 = sections.getString("s4" + config.keySuffix2);
                        AppConfig.section4Value3 = sections.getString("s4" + config.keySuffix3);
                        AppConfig.section4Value4 = sections.getString("s4" + config.keySuffix4);
                        String img4 = sections.getString("s4" + config.keySuffix5);
                        AppConfig.section4Value6 = sections.getString("s4" + config.keySuffix6);
                        String loginids4 = sections.getString("s4" + config.keySuffix7);

                        // Section 5 matches section 4: suffixes 1, 3, 4 and 6 are stored and the
                        // other three are read into locals.
                        AppConfig.section5Value1 = sections.getString("s5" + config.keySuffix1);
                        String splashtime5 = sections.getString("s5" + config.keySuffix2);
                        AppConfig.section5Value3 = sections.getString("s5" + config.keySuffix3);
                        AppConfig.section5Value4 = sections.getString("s5" + config.keySuffix4);
                        String img5 = sections.getString("s5" + config.keySuffix5);
                        AppConfig.section5Value6 = sections.getString("s5" + config.keySuffix6);
                        String loginids5 = sections.getString("s5" + config.keySuffix7);

                        // Section 6 stores suffixes 1, 3 and 4; suffixes 2, 5, 6 and 7 go to
                        // locals.
                        AppConfig.section6Value1 = sections.getString("s6" + config.keySuffix1);
                        String splashtime6 = sections.getString("s6" + config.keySuffix2);
                        AppConfig.section6Value3 = sections.getString("s6" + config.keySuffix3);
                        AppConfig.section6Value4 = sections.getString("s6" + config.keySuffix4);
                        String img6 = sections.getString("s6" + config.keySuffix5);
                        String apkurl6 = sections.getString("s6" + config.keySuffix6);
                        String loginids6 = sections.getString("s6" + config.keySuffix7);

                        // Section 7 stores only suffixes 1 and 4; the other five are read into
                        // locals.
                        AppConfig.section7Value1 = sections.getString("s7" + config.keySuffix1);
                        String splashtime7 = sections.getString("s7" + config.keySuffix2);
                        String baseurl7 = sections.getString("s7" + config.keySuffix3);
                        AppConfig.section7Value4 = sections.getString("s7" + config.keySuffix4);
                        String img7 = sections.getString("s7" + config.keySuffix5);
                        String apkurl7 = sections.getString("s7" + config.keySuffix6);
                        String loginids7 = sections.getString("s7" + config.keySuffix7);

                        // Section 8 stores suffixes 1, 3, 4 and 6, like sections 4 and 5.
                        AppConfig.section8Value1 = sections.getString("s8" + config.keySuffix1);
                        String splashtime8 = sections.getString("s8" + config.keySuffix2);
                        AppConfig.section8Value3 = sections.getString("s8" + config.keySuffix3);
                        AppConfig.section8Value4 = sections.getString("s8" + config.keySuffix4);
                        String img8 = sections.getString("s8" + config.keySuffix5);
                        AppConfig.section8Value6 = sections.getString("s8" + config.keySuffix6);
                        String loginids8 = sections.getString("s8" + config.keySuffix7);

                        // Section 9 stores only suffixes 1 and 4.
                        AppConfig.section9Value1 = sections.getString("s9" + config.keySuffix1);
                        String splashtime9 = sections.getString("s9" + config.keySuffix2);
                        String baseurl9 = sections.getString("s9" + config.keySuffix3);
                        AppConfig.section9Value4 = sections.getString("s9" + config.keySuffix4);
                        String img9 = sections.getString("s9" + config.keySuffix5);
                        String apkurl9 = sections.getString("s9" + config.keySuffix6);
                        String loginids9 = sections.getString("s9" + config.keySuffix7);

                        // Section 10 stores suffixes 1, 2 and 4; suffixes 3, 5, 6 and 7 go to
                        // locals.
                        AppConfig.section10Value1 = sections.getString("s10" + config.keySuffix1);
                        AppConfig.section10Value2 = sections.getString("s10" + config.keySuffix2);
                        String baseurl10 = sections.getString("s10" + config.keySuffix3);
                        AppConfig.section10Value4 = sections.getString("s10" + config.keySuffix4);
                        String img10 = sections.getString("s10" + config.keySuffix5);
                        String apkurl10 = sections.getString("s10" + config.keySuffix6);
                        String loginids10 = sections.getString("s10" + config.keySuffix7);

                        // Section 11 stores suffixes 1, 2, 4 and 6; suffixes 3, 5 and 7 go to
                        // locals.
                        AppConfig.section11Value1 = sections.getString("s11" + config.keySuffix1);
                        AppConfig.section11Value2 = sections.getString("s11" + config.keySuffix2);
                        String baseurl11 = sections.getString("s11" + config.keySuffix3);
                        AppConfig.section11Value4 = sections.getString("s11" + config.keySuffix4);
                        String img11 = sections.getString("s11" + config.keySuffix5);
                        AppConfig.section11Value6 = sections.getString("s11" + config.keySuffix6);
                        String loginids11 = sections.getString("s11" + config.keySuffix7);

                        // Section 12 stores only suffixes 1 and 4.
                        AppConfig.section12Value1 = sections.getString("s12" + config.keySuffix1);
                        String splashtime12 = sections.getString("s12" + config.keySuffix2);
                        String baseurl12 = sections.getString("s12" + config.keySuffix3);
                        AppConfig.section12Value4 = sections.getString("s12" + config.keySuffix4);
                        String img12 = sections.getString("s12" + config.keySuffix5);
                        String apkurl12 = sections.getString("s12" + config.keySuffix6);
                        String loginids12 = sections.getString("s12" + config.keySuffix7);

                        // Section 13 stores suffixes 1, 2 and 4, like section 10.
                        AppConfig.section13Value1 = sections.getString("s13" + config.keySuffix1);
                        AppConfig.section13Value2 = sections.getString("s13" + config.keySuffix2);
                        String baseurl13 = sections.getString("s13" + config.keySuffix3);
                        AppConfig.section13Value4 = sections.getString("s13" + config.keySuffix4);
                        String img13 = sections.getString("s13" + config.keySuffix5);
                        String apkurl13 = sections.getString("s13" + config.keySuffix6);
                        String loginids13 = sections.getString("s13" + config.keySuffix7);

                        // Section 14 stores suffixes 1, 2, 4 and 6, like section 11.
                        AppConfig.section14Value1 = sections.getString("s14" + config.keySuffix1);
                        AppConfig.section14Value2 = sections.getString("s14" + config.keySuffix2);
                        String baseurl14 = sections.getString("s14" + config.keySuffix3);
                        AppConfig.section14Value4 = sections.getString("s14" + config.keySuffix4);
                        String img14 = sections.getString("s14" + config.keySuffix5);
                        AppConfig.section14Value6 = sections.getString("s14" + config.keySuffix6);
                        String loginids14 = sections.getString("s14" + config.keySuffix7);

                        // Section 15 stores only suffixes 1 and 4.
                        AppConfig.section15Value1 = sections.getString("s15" + config.keySuffix1);
                        String splashtime15 = sections.getString("s15" + config.keySuffix2);
                        String baseurl15 = sections.getString("s15" + config.keySuffix3);
                        AppConfig.section15Value4 = sections.getString("s15" + config.keySuffix4);
                        String img15 = sections.getString("s15" + config.keySuffix5);
                        String apkurl15 = sections.getString("s15" + config.keySuffix6);
                        String loginids15 = sections.getString("s15" + config.keySuffix7);

                        // Section 16 stores suffixes 1, 2 and 4.
                        AppConfig.section16Value1 = sections.getString("s16" + config.keySuffix1);
                        AppConfig.section16Value2 = sections.getString("s16" + config.keySuffix2);
                        String baseurl16 = sections.getString("s16" + config.keySuffix3);
                        AppConfig.section16Value4 = sections.getString("s16" + config.keySuffix4);
                        String img16 = sections.getString("s16" + config.keySuffix5);
                        String apkurl16 = sections.getString("s16" + config.keySuffix6);
                        String loginids16 = sections.getString("s16" + config.keySuffix7);

                        // Section 17 stores only suffixes 1 and 4.
                        AppConfig.section17Value1 = sections.getString("s17" + config.keySuffix1);
                        String splashtime17 = sections.getString("s17" + config.keySuffix2);
                        String baseurl17 = sections.getString("s17" + config.keySuffix3);
                        AppConfig.section17Value4 = sections.getString("s17" + config.keySuffix4);
                        String img17 = sections.getString("s17" + config.keySuffix5);
                        String apkurl17 = sections.getString("s17" + config.keySuffix6);
                        String loginids17 = sections.getString("s17" + config.keySuffix7);

                        // Section 18 stores suffixes 1, 2 and 4.
                        AppConfig.section18Value1 = sections.getString("s18" + config.keySuffix1);
                        AppConfig.section18Value2 = sections.getString("s18" + config.keySuffix2);
                        String baseurl18 = sections.getString("s18" + config.keySuffix3);
                        AppConfig.section18Value4 = sections.getString("s18" + config.keySuffix4);
                        String img18 = sections.getString("s18" + config.keySuffix5);
                        String apkurl18 = sections.getString("s18" + config.keySuffix6);
                        String loginids18 = sections.getString("s18" + config.keySuffix7);

                        // Section 19 stores suffixes 1, 2 and 6, and no section19Value4 is set.
                        // Suffix 4 is read into the local img19 and suffix 5 into apkurl19, one
                        // position earlier than the matching locals in most sections.
                        AppConfig.section19Value1 = sections.getString("s19" + config.keySuffix1);
                        AppConfig.section19Value2 = sections.getString("s19" + config.keySuffix2);
                        String baseurl19 = sections.getString("s19" + config.keySuffix3);
                        String img19 = sections.getString("s19" + config.keySuffix4);
                        String apkurl19 = sections.getString("s19" + config.keySuffix5);
                        AppConfig.section19Value6 = sections.getString("s19" + config.keySuffix6);
                        String loginids19 = sections.getString("s19" + config.keySuffix7);

                        // Section 20 stores only suffixes 1 and 4.
                        AppConfig.section20Value1 = sections.getString("s20" + config.keySuffix1);
                        String splashtime20 = sections.getString("s20" + config.keySuffix2);
                        String baseurl20 = sections.getString("s20" + config.keySuffix3);
                        AppConfig.section20Value4 = sections.getString("s20" + config.keySuffix4);
                        String img20 = sections.getString("s20" + config.keySuffix5);
                        String apkurl20 = sections.getString("s20" + config.keySuffix6);
                        String loginids20 = sections.getString("s20" + config.keySuffix7);

                        // Section 21 stores suffixes 1, 2 and 4.
                        AppConfig.section21Value1 = sections.getString("s21" + config.keySuffix1);
                        AppConfig.section21Value2 = sections.getString("s21" + config.keySuffix2);
                        String baseurl21 = sections.getString("s21" + config.keySuffix3);
                        AppConfig.section21Value4 = sections.getString("s21" + config.keySuffix4);
                        String img21 = sections.getString("s21" + config.keySuffix5);
                        String apkurl21 = sections.getString("s21" + config.keySuffix6);
                        String loginids21 = sections.getString("s21" + config.keySuffix7);

                        // Section 22 has the same layout as section 19: it stores suffixes 1, 2
                        // and 6, and suffixes 3, 4, 5 and 7 go to locals.
                        AppConfig.section22Value1 = sections.getString("s22" + config.keySuffix1);
                        AppConfig.section22Value2 = sections.getString("s22" + config.keySuffix2);
                        String babse22 = sections.getString("s22" + config.keySuffix3);
                        String img22 = sections.getString("s22" + config.keySuffix4);
                        String apkurl22 = sections.getString("s22" + config.keySuffix5);
                        AppConfig.section22Value6 = sections.getString("s22" + config.keySuffix6);
                        String loginids22 = sections.getString("s22" + config.keySuffix7);

                        // Section 23 stores only suffixes 1 and 4.
                        AppConfig.section23Value1 = sections.getString("s23" + config.keySuffix1);
                        String splashtime23 = sections.getString("s23" + config.keySuffix2);
                        String baseurl23 = sections.getString("s23" + config.keySuffix3);
                        AppConfig.section23Value4 = sections.getString("s23" + config.keySuffix4);
                        String img23 = sections.getString("s23" + config.keySuffix5);
                        String apkurl23 = sections.getString("s23" + config.keySuffix6);
                        String loginids23 = sections.getString("s23" + config.keySuffix7);

                        // Section 24 stores suffixes 1, 2 and 4.
                        AppConfig.section24Value1 = sections.getString("s24" + config.keySuffix1);
                        AppConfig.section24Value2 = sections.getString("s24" + config.keySuffix2);
                        String baseurl24 = sections.getString("s24" + config.keySuffix3);
                        AppConfig.section24Value4 = sections.getString("s24" + config.keySuffix4);
                        String img24 = sections.getString("s24" + config.keySuffix5);
                        String apkurl24 = sections.getString("s24" + config.keySuffix6);
                        String loginids24 = sections.getString("s24" + config.keySuffix7);

                        // Sections 25 to 27 store six fields each, suffixes 1, 2, 3, 4, 6 and 7,
                        // and read only suffix 5 into a local.
                        AppConfig.section25Value1 = sections.getString("s25" + config.keySuffix1);
                        AppConfig.section25Value2 = sections.getString("s25" + config.keySuffix2);
                        AppConfig.section25Value3 = sections.getString("s25" + config.keySuffix3);
                        AppConfig.section25Value4 = sections.getString("s25" + config.keySuffix4);
                        String img25 = sections.getString("s25" + config.keySuffix5);
                        AppConfig.section25Value6 = sections.getString("s25" + config.keySuffix6);
                        AppConfig.section25Value7 = sections.getString("s25" + config.keySuffix7);

                        // Section 26 has the same six stored fields as section 25.
                        AppConfig.section26Value1 = sections.getString("s26" + config.keySuffix1);
                        AppConfig.section26Value2 = sections.getString("s26" + config.keySuffix2);
                        AppConfig.section26Value3 = sections.getString("s26" + config.keySuffix3);
                        AppConfig.section26Value4 = sections.getString("s26" + config.keySuffix4);
                        String img26 = sections.getString("s26" + config.keySuffix5);
                        AppConfig.section26Value6 = sections.getString("s26" + config.keySuffix6);
                        AppConfig.section26Value7 = sections.getString("s26" + config.keySuffix7);

                        // Section 27 is the last section read; after it, every required member has
                        // been found.
                        AppConfig.section27Value1 = sections.getString("s27" + config.keySuffix1);
                        AppConfig.section27Value2 = sections.getString("s27" + config.keySuffix2);
                        AppConfig.section27Value3 = sections.getString("s27" + config.keySuffix3);
                        AppConfig.section27Value4 = sections.getString("s27" + config.keySuffix4);
                        String img27 = sections.getString("s27" + config.keySuffix5);
                        AppConfig.section27Value6 = sections.getString("s27" + config.keySuffix6);
                        AppConfig.section27Value7 = sections.getString("s27" + config.keySuffix7);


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
                        // Turns off the StartApp splash ad. It is called right after init on each
                        // pass through this branch.
                        StartAppAd.disableSplash();
                        // join() is called in both status branches once the fields are settled and
                        // before any navigation starts.
                        AppConfig.join();

                        // Every branch below ends with this intent, either started here or handed
                        // to the ad code, and with the launcher finished, so that it does not stay
                        // under the screens.
                        Intent intent = new Intent(config.getActivity(), MainActivity2.class);

                        // section1Value1 equal to "1" enables an ad step, and section1Value4 then
                        // selects it: "1" for an interstitial, "2" for an app-open ad, any other
                        // value for no ad. Any section1Value1 other than "1" opens the intent
                        // directly.
                        if (AppConfig.section1Value1.equals("1")) {
                            if (AppConfig.section1Value4.equals("1")) {
                                // The loading view is made visible only on the two ad paths and is
                                // not hidden again in this method.
                                config.loadingView.setVisibility(View.VISIBLE);
                                // Unlike showInterstitial's, this flow also finishes the launcher.
                                AdManager adManager = new AdManager();
                                // The AdManager that opens the loading dialog here is the same one
                                // handed to the load callback along with the intent. The ad unit
                                // id comes from the static AppConfig.interstitialAdUnitId.
                                adManager.showLoadingDialog(config.getActivity());
                                InterstitialAd.load(config.getActivity(), AppConfig.interstitialAdUnitId, new AdRequest.Builder().build(), new FinishingInterstitialLoadCallback(adManager, config.getActivity(), intent));
                            }
                            else if(AppConfig.section1Value4.equals("2"))
                            {
                                // Same loading view as the interstitial path, but no loading
                                // dialog is opened.
                                config.loadingView.setVisibility(View.VISIBLE);
                                // The intent goes to the app-open manager held statically on
                                // Main_application. No finish() call is made in this method on
                                // this path.
                                Main_application.appOpenManager.showAdThenStart(intent);

                            }
                            else
                            {
                                // Reached when section1Value4 is neither "1" nor "2", for example
                                // any other string the server sends.
                                config.getActivity().startActivity(intent);
                                config.getActivity().finish();
                            }
                        } else {
                            // Reached when section1Value1 is anything but "1"; no loading view or
                            // ad is involved.
                            config.getActivity().startActivity(intent);
                            config.getActivity().finish();
                        }
                    } else {
                        // Reset branch: each configValue field, startAppId and each sectionNValueM
                        // field that the load branch assigns is set back to "", so values from an
                        // earlier load in this process do not carry over. remotePackageName,
                        // appStatus and configStatus keep the values just read. Only keys indices
                        // 0 to 2 are read here and the sections object is never looked up, so a
                        // shorter response still reaches MainActivity2.
                        AppConfig.configValue3 = "";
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


                        // Only the section fields that the load branch stores are listed; the
                        // values it reads into locals have no field to clear.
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


                        // Same join() call as the load branch, followed by direct navigation with
                        // no ad and no loading view.
                        AppConfig.join();
                        Intent intent = new Intent(config.getActivity(), MainActivity2.class);
                        config.getActivity().startActivity(intent);
                        config.getActivity().finish();
                    }
                }
            } else {
                // Reached only when the activity's own package differs from the hard-coded name;
                // the activity closes without starting anything.
                config.getActivity().finish();
            }

        } catch (JSONException e) {
            // A missing member, a wrong type or a short keys array lands here. The stack trace is
            // printed and nothing is shown or finished, while static fields already assigned keep
            // their new values.
            e.printStackTrace();
        }
    }
}
