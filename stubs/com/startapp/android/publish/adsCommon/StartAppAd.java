// Stand-in for com.startapp.android.publish.adsCommon.StartAppAd (StartApp SDK): showAd shows nothing;
// shownCount counts its calls, for tests.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppAd {
    public static int shownCount;

    public static void disableSplash() {
    }

    public static void showAd(Context context) {
        shownCount++;
    }
}
