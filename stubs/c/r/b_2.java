// Stand-in for androidx.multidex.MultiDexApplication (MultiDexApplication).
package c.r;

import android.app.Application;

/** No multidex work is needed here; it also starts the process lifecycle, as the library's initializer does. */
public class b_2 extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        c.p.r.init(this);
    }
}
