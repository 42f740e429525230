// Stand-in for androidx.core.util.Pools.Pool (Pools.Pool).
package c.i.i;

public interface c_2<T> {
    /** acquire */
    T b();

    /** release */
    boolean a(T instance);
}
