// Stand-in for androidx.lifecycle.ProcessLifecycleOwner (lifecycle-process, an AAR); Lifecycle and the
// observer adapters come from the real lifecycle-common jar.
package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The app as a whole as a lifecycle owner: ON_START goes out when the first activity has started.
 * Observers are reached as the library reaches them, through Lifecycling (for the app, its generated
 * adapter, the class named {@code <Observer>_LifecycleAdapter}).
 */
public class ProcessLifecycleOwner implements LifecycleOwner, Application.ActivityLifecycleCallbacks {
    private static final ProcessLifecycleOwner sInstance = new ProcessLifecycleOwner();

    final Map<LifecycleObserver, LifecycleEventObserver> observers = new LinkedHashMap<>();
    int startedCount;

    private final Lifecycle lifecycle = new Lifecycle() {
        @Override
        public void addObserver(LifecycleObserver observer) {
            observers.put(observer, Lifecycling.lifecycleEventObserver(observer));
        }

        @Override
        public void removeObserver(LifecycleObserver observer) {
            observers.remove(observer);
        }

        @Override
        public State getCurrentState() {
            return startedCount > 0 ? State.STARTED : State.CREATED;
        }
    };

    public static ProcessLifecycleOwner get() {
        return sInstance;
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    /** Called once by the application, as the library's initializer would; nothing has started yet. */
    public static void init(Application application) {
        sInstance.observers.clear();
        sInstance.startedCount = 0;
        application.registerActivityLifecycleCallbacks(sInstance);
    }

    @Override
    public void onActivityPostStarted(Activity activity) {
        if (startedCount++ == 0) {
            for (LifecycleEventObserver observer : new ArrayList<>(observers.values())) {
                observer.onStateChanged(this, Lifecycle.Event.ON_START);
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
