// Stand-in for androidx.lifecycle.ProcessLifecycleOwner (ProcessLifecycleOwner).
package c.p;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * The app as a whole as a lifecycle owner: ON_START goes out when the first activity has started.
 * Observers are reached through their generated adapter, the class named
 * {@code <Observer>_LifecycleAdapter}.
 */
public class r implements i_2, Application.ActivityLifecycleCallbacks {
    public static final r i = new r();

    public final e_2 f = new e_2() {
        @Override
        public void a(h_2 observer) {
            try {
                adapters.add((d_2) Class.forName(observer.getClass().getName() + "_LifecycleAdapter")
                        .getConstructor(observer.getClass()).newInstance(observer));
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("No generated adapter for " + observer.getClass(), e);
            }
        }
    };

    final List<d_2> adapters = new ArrayList<>();
    int startedCount;

    /** Called once by the application, as the library's initializer would; nothing has started yet. */
    public static void init(Application application) {
        i.adapters.clear();
        i.startedCount = 0;
        application.registerActivityLifecycleCallbacks(i);
    }

    @Override
    public void onActivityPostStarted(Activity activity) {
        if (startedCount++ == 0) {
            for (d_2 adapter : new ArrayList<>(adapters)) {
                adapter.a(this, e_2.a_2.ON_START, false, null);
                adapter.a(this, e_2.a_2.ON_START, true, null);
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedCount--;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
