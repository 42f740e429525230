/*
 * Runs the app's start screens under Robolectric and checks which ad slots show, which screen each
 * button or back press opens, and whether the current screen finishes. Some tests use the config
 * served by ConfigStartTest's server, and others set AppConfig fields directly. That server starts
 * once for the class, and reset clears the config and AppOpenManager's static flags after each
 * test, so one test's settings do not carry into the next. The tests expect every ad request to
 * end with no fill. So each ad flow checks the fallback: the loading dialog opens, it closes after
 * idle, and StartAppAd.shownCount goes up.
 */
package com.ralvolia.dengeplay.videoplayer;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.ralvolia.dengeplay.AllVideoActictivity.activity.FolderListingActivity;
import com.ralvolia.dengeplay.Main_application;
import com.ralvolia.dengeplay.R;
import com.ralvolia.dengeplay.gallery.GalleryMedia;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.google.android.gms.ads.appopen.AppOpenAd;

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
import org.robolectric.shadows.ShadowToast;

import app.ads.AdManager;
import app.ads.AppConfig;
import app.ads.ConfigStartTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start screens after the config, their ad settings and the ad flows behind them. */
@RunWith(RobolectricTestRunner.class)
public class StartScreensTest {
    /**
     * The grant arrays passed to onRequestPermissionsResult line up with these two by index, so
     * {GRANTED, DENIED} means read is allowed and write is refused.
     */
    static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @BeforeClass
    public static void server() throws Exception {
        // The config that the screens read in the first test comes from this server, which is
        // shared by every test in the class.
        ConfigStartTest.server();
    }

    @AfterClass
    public static void stopServer() {
        ConfigStartTest.stopServer();
    }

    @After
    public void reset() throws Exception {
        // Runs after each test: clearConfig drops the AppConfig values that a test set or fetched.
        new ConfigStartTest().clearConfig();
        // AppOpenManager keeps these as statics, so a shown or skipped app-open ad in
        // appOpenManager() would otherwise still be in effect for the next test.
        AppOpenManager.adUnitId = "";
        AppOpenManager.isShowingAd = false;
        AppOpenManager.skipNextAd = false;
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() runs create, start, postCreate, resume and visible, so the layout and anything
        // started in those callbacks exist before the test reads views.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static void idle() {
        // Work posted to the paused main looper, including the ad results these tests wait for,
        // runs only when this drains it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String next(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so each call sees the next start,
        // and null means nothing was started since the last call.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    static boolean shown(Activity activity, int id) {
        // findViewById returns null for an id missing from the layout, so the test fails with an
        // exception rather than getting false.
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Clicks, checks the loading dialog is up, and lets the ad fail (no fill). */
    static void clickThroughAd(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // The dialog is checked before idle, while the ad request is still open; after idle the
        // no-fill result must have closed it.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void chainFromTheStartWithTheServedConfig() throws Exception {
        MainActivity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        // MainActivity starts the next screen only after work outside the main looper finishes, so
        // this keeps idling until an intent is queued; peek leaves that intent for the
        // getNextStartedActivity call below.
        GalleryMedia.idleUntil(() -> shadowOf(launcher).peekNextStartedActivity() != null);
        // shownCount is a running total across all tests, so checks compare with this snapshot:
        // after one fallback it must read startApp + 1.
        int startApp = StartAppAd.shownCount;
        // MainActivity2: AdMob banner and Facebook native fall back to StartApp; links shown.
        MainActivity2 main2 = open(MainActivity2.class, shadowOf(launcher).getNextStartedActivity());
        idle();
        assertTrue(shown(main2, R.id.startappbannerlayout));
        assertTrue(shown(main2, R.id.startappnative));
        main2.findViewById(R.id.primary_link).performClick();
        // Each link button starts a view intent whose data equals the served link string parsed as
        // a Uri.
        assertEquals(Uri.parse(AppConfig.primaryLink), shadowOf(main2).getNextStartedActivity().getData());
        main2.findViewById(R.id.secondary_link).performClick();
        assertEquals(Uri.parse(AppConfig.secondaryLink), shadowOf(main2).getNextStartedActivity().getData());
        // Start: an AdMob interstitial with no fill, then MainActivity3 above MainActivity2.
        clickThroughAd(main2, R.id.start);
        assertEquals(MainActivity3.class.getName(), next(main2));
        // Start keeps MainActivity2 open beneath MainActivity3, unlike the back path below.
        assertFalse(main2.isFinishing());
        assertEquals(startApp + 1, StartAppAd.shownCount);
        // Back: mode "1", the Facebook interstitial, then the exit screen instead of MainActivity2.
        main2.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        idle();
        assertEquals(ExitActivity6.class.getName(), next(main2));
        assertTrue(main2.isFinishing());
        // MainActivity3: start through the Facebook interstitial; Facebook banner, AdMob native.
        MainActivity3 main3 = open(MainActivity3.class, new Intent());
        idle();
        assertTrue(shown(main3, R.id.startappbannerlayout));
        assertTrue(shown(main3, R.id.startappnative));
        // Under the served config this screen hides the link buttons that MainActivity2 shows.
        assertFalse(shown(main3, R.id.primary_link));
        clickThroughAd(main3, R.id.start);
        assertEquals(VideoFilesButton.class.getName(), next(main3));
        // VideoFilesButton: storage is asked for; refused, a toast; granted, MainActivity4.
        VideoFilesButton files = open(VideoFilesButton.class, new Intent());
        files.findViewById(R.id.start).performClick();
        // Robolectric records the request with code 100 and, as the platform does, starts the
        // permission activity with ACTION_REQUEST_PERMISSIONS.
        assertEquals(100, shadowOf(files).getLastRequestedPermission().requestCode);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(files).getNextStartedActivity().getAction());
        // Read is granted but write is refused, so the request counts as refused: a toast and no
        // next screen.
        files.onRequestPermissionsResult(100, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertEquals("Allow permission for storage access!", ShadowToast.getTextOfLatestToast());
        assertNull(next(files));
        files.onRequestPermissionsResult(100, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // The start of MainActivity4 is seen only after the looper runs.
        idle();
        assertEquals(MainActivity4.class.getName(), next(files));
        // MainActivity4: granted storage, the Facebook interstitial, then the folder list.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        MainActivity4 main4 = open(MainActivity4.class, new Intent());
        clickThroughAd(main4, R.id.start);
        assertEquals(FolderListingActivity.class.getName(), next(main4));
        main4.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(main4).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share button starts a chooser whose wrapped send intent carries the text; for
        // example, "Video Player ... details?id=com.ralvolia.dengeplay" passes both checks.
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.startsWith("Video Player"));
        assertTrue(text.endsWith("details?id=com.ralvolia.dengeplay"));
        // ExitActivity6: no opens a new MainActivity2, yes only finishes.
        ExitActivity6 exit = open(ExitActivity6.class, new Intent());
        idle();
        assertTrue(shown(exit, R.id.startappnative));
        exit.findViewById(R.id.no).performClick();
        assertEquals(MainActivity2.class.getName(), next(exit));
        assertTrue(exit.isFinishing());
        // A second exit screen is needed because the first is already finishing; yes starts
        // nothing, so next() is null.
        ExitActivity6 exit2 = open(ExitActivity6.class, new Intent());
        exit2.findViewById(R.id.yes).performClick();
        assertNull(next(exit2));
        assertTrue(exit2.isFinishing());
    }

    @Test
    public void backSettings() {
        // Turns MainActivity3 ads on and sets its banner, native and ads-string settings to "0",
        // so only the back action adds to the StartApp count below.
        AppConfig.main3AdsEnabled = "1";
        AppConfig.main3BannerType = AppConfig.main3NativeType = AppConfig.main3AdsString = "0";
        int startApp = StartAppAd.shownCount;
        // "1": AdMob with the loading dialog; no fill finishes the screen with a StartApp ad.
        AppConfig.main3BackAction = "1";
        MainActivity3 first = open(MainActivity3.class, new Intent());
        first.findViewById(R.id.back).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(first.isFinishing());
        // "2": AdMob without the dialog, the same fallback.
        AppConfig.main3BackAction = "2";
        MainActivity3 second = open(MainActivity3.class, new Intent());
        second.onBackPressed();
        // Without the dialog the finish still waits for the ad result: the screen is not finishing
        // before idle and is finishing after it.
        assertFalse(second.isFinishing());
        idle();
        assertTrue(second.isFinishing());
        // Each of the two no-fill backs falls back to one StartApp ad: startApp + 2.
        assertEquals(startApp + 2, StartAppAd.shownCount);
        // MainActivity2's mode "2": the AdMob interstitial, then the exit screen.
        AppConfig.mainAdsEnabled = "1";
        // The MainActivity2 fields below are all set to "0", so only this back interstitial can
        // add to the count, giving startApp + 3.
        AppConfig.interstitialMode = "2";
        AppConfig.startAdType = AppConfig.mainBannerType = AppConfig.mainNativeType = AppConfig.mainExitAdType = "0";
        MainActivity2 main2 = open(MainActivity2.class, new Intent());
        main2.onBackPressed();
        idle();
        assertEquals(ExitActivity6.class.getName(), next(main2));
        assertTrue(main2.isFinishing());
        assertEquals(startApp + 3, StartAppAd.shownCount);
        // Another value, or ads off: finished at once, no ad.
        AppConfig.main3BackAction = "3";
        MainActivity3 other = open(MainActivity3.class, new Intent());
        other.onBackPressed();
        assertTrue(other.isFinishing());
        AppConfig.main3BackAction = "1";
        // With ads off, back mode "1" is ignored, so the enabled flag is checked before the back
        // action.
        AppConfig.main3AdsEnabled = "0";
        MainActivity3 off = open(MainActivity3.class, new Intent());
        off.onBackPressed();
        assertTrue(off.isFinishing());
        // Ads off: start opens the next screen directly, and no ad slot is filled.
        off.findViewById(R.id.start).performClick();
        assertEquals(VideoFilesButton.class.getName(), next(off));
        idle();
        assertFalse(shown(off, R.id.startappbannerlayout));
        // Still startApp + 3: with ads off, neither back, start nor the banner reached StartApp.
        assertEquals(startApp + 3, StartAppAd.shownCount);
    }

    @Test
    public void rateFallsBackToTheWebStore() {
        MainActivity3 main3 = open(MainActivity3.class, new Intent());
        main3.findViewById(R.id.rate).performClick();
        // The first try is the store app's market URI.
        assertEquals("market://details?id=com.ralvolia.dengeplay", shadowOf(main3).getNextStartedActivity().getDataString());
        // Without a store app the browser gets the web page.
        Application app = RuntimeEnvironment.getApplication();
        // With checkActivities on, startActivity throws ActivityNotFoundException for an intent
        // that no activity resolves. The market intent now fails, and only the web URL resolves,
        // through the browser registered below.
        shadowOf(app).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.ralvolia.dengeplay"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, browser);
        main3.findViewById(R.id.rate).performClick();
        assertEquals(web.getData(), shadowOf(main3).getNextStartedActivity().getData());
    }

    @Test
    public void interstitialsThatStayOnTheScreen() {
        MainActivity3 screen = open(MainActivity3.class, new Intent());
        int startApp = StartAppAd.shownCount;
        // showInterstitial and showAlternateInterstitial each add one StartApp fallback (startApp
        // + 2); only the second is checked for the dialog, and neither one finishes the screen or
        // starts another.
        new AdManager().showInterstitial(screen);
        idle();
        new AdManager().showAlternateInterstitial(screen);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(screen.isFinishing());
        assertNull(next(screen));
        assertEquals(startApp + 2, StartAppAd.shownCount);
    }

    @Test
    public void appOpenManager() {
        // The manager the application holds; the test reads and sets its package-visible fields
        // directly.
        AppOpenManager manager = Main_application.appOpenManager;
        // The visible activity stays current when an older one is destroyed.
        ActivityController<MainActivity3> older = Robolectric.buildActivity(MainActivity3.class).setup();
        ActivityController<MainActivity3> top = Robolectric.buildActivity(MainActivity3.class).setup();
        MainActivity3 visible = top.get();
        // older is destroyed after top became visible, and currentActivity must still be top's
        // activity.
        older.pause().stop().destroy();
        assertSame(visible, manager.currentActivity);
        // With no ad, showAdThenStart starts the screen and finishes the current one.
        manager.showAdThenStart(new Intent(visible, MainActivity4.class));
        idle();
        assertEquals(MainActivity4.class.getName(), next(visible));
        assertTrue(visible.isFinishing());
        // Back in the foreground (ON_START), a cached ad shows once the unit id is set; closing
        // it fetches the next one.
        top.pause().stop();
        AppOpenAd cached = new AppOpenAd();
        manager.appOpenAd = cached;
        // loadTime is set to now, as a just-loaded ad would have it.
        manager.loadTime = System.currentTimeMillis();
        AppConfig.openAdUnitId = AppOpenManager.adUnitId = "test-open-ad";
        open(MainActivity4.class, new Intent());
        // Showing the ad sets its full-screen callback; the test calls it by hand, first as shown
        // and then as dismissed.
        assertNotNull(cached.callback);
        cached.callback.onAdShowedFullScreenContent();
        assertTrue(AppOpenManager.isShowingAd);
        cached.callback.onAdDismissedFullScreenContent();
        assertNull(manager.appOpenAd);
        assertFalse(AppOpenManager.isShowingAd);
        // Dismissing drops the ad, clears isShowingAd and sets skipNextAd; reset() puts these
        // statics back after the test.
        assertTrue(AppOpenManager.skipNextAd);
        // That fetch has no fill; a later start with no ad still opens its screen.
        idle();
        // After the fetch fails, currentActivity is read again, because the MainActivity4 opened
        // above may now be current.
        Activity current = manager.currentActivity;
        manager.showAdThenStart(new Intent(current, MainActivity3.class));
        idle();
        assertEquals(MainActivity3.class.getName(), next(current));
    }
}
