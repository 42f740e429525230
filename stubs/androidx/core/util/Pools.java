// Stand-in for androidx.core.util.Pools: its Pool and SynchronizedPool.
package androidx.core.util;

import java.util.ArrayDeque;

public class Pools {
    public interface Pool<T> {
        T acquire();

        boolean release(T instance);
    }

    public static class SynchronizedPool<T> implements Pool<T> {
        final int maxSize;
        final ArrayDeque<T> items = new ArrayDeque<>();

        public SynchronizedPool(int maxSize) {
            // Accepts any size, where the library throws for a size of zero or less.
            this.maxSize = maxSize;
        }

        @Override
        public synchronized T acquire() {
            return items.poll();
        }

        @Override
        public synchronized boolean release(T instance) {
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
}
