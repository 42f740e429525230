// Stand-in for androidx.lifecycle.LifecycleObserver (LifecycleObserver).
package c.p;

public interface h_2 {
}
