// Stand-in for androidx.lifecycle.LifecycleOwner (LifecycleOwner).
package c.p;

public interface i_2 {
}
