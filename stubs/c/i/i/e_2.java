// Stand-in for androidx.core.util.Pools.SynchronizedPool (Pools.SynchronizedPool).
package c.i.i;

import java.util.ArrayDeque;

public class e_2<T> implements c_2<T> {
    final int maxSize;
    final ArrayDeque<T> items = new ArrayDeque<>();

    public e_2(int maxSize) {
        this.maxSize = maxSize;
    }

    @Override
    public synchronized T b() {
        return items.poll();
    }

    @Override
    public synchronized boolean a(T instance) {
        if (items.contains(instance)) {
            throw new IllegalStateException("Already in the pool!");
        }
        if (items.size() >= maxSize) {
            return false;
        }
        items.push(instance);
        return true;
    }
}
