package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.ralvolia.dengeplay.Main_application;
import com.ralvolia.dengeplay.R;
import com.ralvolia.dengeplay.gallery.GalleryMedia;
import com.ralvolia.dengeplay.videoplayer.MainActivity;
import com.ralvolia.dengeplay.videoplayer.MainActivity2;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import app.media.core.ads.TabPagerAdapter;
import standin.ConfigServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app's start: application, launcher, the config request to the stand-in server and its answer. */
@RunWith(RobolectricTestRunner.class)
public class ConfigStartTest {
    static final File DATA = new File("stubs/server-data");
    static HttpServer server;

    @BeforeClass
    public static void server() throws Exception {
        server = ConfigServer.start(DATA);
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    /** Puts every AppConfig setting back to "", as before any config answer, for the tests that follow. */
    @After
    public void clearConfig() throws Exception {
        for (java.lang.reflect.Field field : AppConfig.class.getFields()) {
            if (java.lang.reflect.Modifier.isStatic(field.getModifiers())) field.set(null, "");
        }
    }

    static JSONObject answer() throws Exception {
        return new JSONObject(new String(Files.readAllBytes(new File(DATA, "config/com.ralvolia.dengeplay.json").toPath())));
    }

    /** The launcher with its config page, offline, so that no request goes out. */
    static AppConfig offlineConfig() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        MainActivity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        return (AppConfig) ((TabPagerAdapter) launcher.viewPager.getAdapter()).instantiateItem(launcher.viewPager, 0);
    }

    static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void appStartLauncherAndConfig() throws Exception {
        // The application's statics, the app-open manager following activities.
        Main_application app = (Main_application) RuntimeEnvironment.getApplication();
        assertSame(app, Main_application.instance);
        assertSame(app, Main_application.appContext);
        assertNotNull(app.appComponent);
        // Two tabs and the config page showing its loading view.
        int shown = StartAppAd.shownCount;
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity launcher = controller.get();
        assertSame(launcher, Main_application.appOpenManager.currentActivity);
        assertEquals(2, launcher.tabLayout.getTabCount());
        assertTrue(launcher.viewPager.getAdapter() instanceof TabPagerAdapter);
        assertEquals(View.VISIBLE, launcher.findViewById(R.id.loading_view).getVisibility());
        // The server's answer fills AppConfig; section 1 routes through an AdMob interstitial,
        // which has no fill, so its loading dialog closes and MainActivity2 opens with a StartApp ad;
        // the launcher does not stay behind it.
        GalleryMedia.idleUntil(() -> shadowOf(launcher).peekNextStartedActivity() != null);
        Intent next = started(launcher);
        assertEquals(MainActivity2.class.getName(), next.getComponent().getClassName());
        assertTrue(launcher.isFinishing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(shown + 1, StartAppAd.shownCount);
        assertEquals("1", app.getSharedPreferences("MySharedPref", 0).getString("user", null));
        assertEquals("200000000", AppConfig.startAppId);
        assertEquals("test-interstitial", AppConfig.interstitialAdUnitId);
        assertEquals("1", AppConfig.mainAdsEnabled);
        assertEquals("2", AppConfig.videoBackAction);
        // MainActivity2 shows its start button.
        MainActivity2 main2 = Robolectric.buildActivity(MainActivity2.class, next).setup().get();
        Button start = main2.findViewById(R.id.start);
        assertEquals("Start", start.getText().toString());
        assertTrue(start.isShown());
    }

    @Test
    public void configAnswerBranches() throws Exception {
        AppConfig config = offlineConfig();
        Activity host = config.getActivity();
        // configStatus "1" with section 1 off opens MainActivity2 at once.
        JSONObject answer = answer();
        answer.getJSONObject("sections").put("s1a", "0");
        new ConfigListener(config).onResponse(answer.toString());
        assertEquals(MainActivity2.class.getName(), started(host).getComponent().getClassName());
        assertEquals("test-fb-interstitial", AppConfig.facebookInterstitialId);
        // Section 1 "2": the app-open manager has no ad either, so it starts MainActivity2 and
        // finishes the launcher (a new one: the one above has finished).
        AppConfig appOpen = offlineConfig();
        answer.getJSONObject("sections").put("s1a", "1").put("s1d", "2");
        new ConfigListener(appOpen).onResponse(answer.toString());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity2.class.getName(), started(appOpen.getActivity()).getComponent().getClassName());
        assertTrue(appOpen.getActivity().isFinishing());
        // configStatus other than "1" clears the settings and opens MainActivity2.
        answer.getJSONObject("values").put("config_status", "0");
        new ConfigListener(config).onResponse(answer.toString());
        assertEquals("", AppConfig.mainAdsEnabled);
        assertEquals("", AppConfig.interstitialAdUnitId);
        assertEquals(MainActivity2.class.getName(), started(host).getComponent().getClassName());
        // appStatus other than "1" leaves the user on the launcher.
        answer.getJSONObject("values").put("app_status", "0");
        new ConfigListener(config).onResponse(answer.toString());
        assertNull(started(host));
        // An answer for another package crashes.
        answer.getJSONObject("values").put("package", "com.example.other");
        assertThrows(RuntimeException.class, () -> new ConfigListener(config).onResponse(answer.toString()));
    }

    @Test
    public void theLauncherFinishesWhenItOpensMainActivity2Directly() throws Exception {
        // Section 1 off, section 1 with another ad type, and configStatus other than "1".
        JSONObject off = answer();
        off.getJSONObject("sections").put("s1a", "0");
        JSONObject other = answer();
        other.getJSONObject("sections").put("s1a", "1").put("s1d", "3");
        JSONObject cleared = answer();
        cleared.getJSONObject("values").put("config_status", "0");
        for (JSONObject answer : new JSONObject[]{off, other, cleared}) {
            AppConfig config = offlineConfig();
            new ConfigListener(config).onResponse(answer.toString());
            assertEquals(MainActivity2.class.getName(), started(config.getActivity()).getComponent().getClassName());
            assertTrue(config.getActivity().isFinishing());
        }
    }

    @Test
    public void offlineDialogClosesTheApp() {
        AppConfig config = offlineConfig();
        Dialog dialog = config.dialog;
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.close).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(config.getHostActivity().isFinishing());
        // The back key does the same.
        AppConfig again = offlineConfig();
        again.dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(again.dialog.isShowing());
        assertTrue(again.getHostActivity().isFinishing());
    }
}
