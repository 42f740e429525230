// Stand-in for androidx.multidex.MultiDexApplication (MultiDexApplication).
package androidx.multidex;

import android.app.Application;

/** No multidex work is needed here; it also starts the process lifecycle, as the library's initializer does. */
public class MultiDexApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        androidx.lifecycle.ProcessLifecycleOwner.init(this);
    }
}
