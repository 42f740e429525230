// Stand-in for com.startapp.android.publish.adsCommon.SDKAdPreferences (StartApp SDK).
package com.startapp.android.publish.adsCommon;

public class SDKAdPreferences {
    /**
     * Only FEMALE exists here; StartApp's enum also has MALE.
     */
    public enum Gender {
        FEMALE
    }

    public SDKAdPreferences setAge(int age) {
        return this;
    }

    public SDKAdPreferences setGender(Gender gender) {
        return this;
    }
}
