package app.cache.pool;

import android.util.Log;

import androidx.core.util.Pools;

public final class FactoryPools {
    public static final Resetter<Object> NO_OP_RESETTER = new Resetter<Object>() {
        @Override
        public void reset(Object object) {
        }
    };

    /**
     * The returned pool hands instances out through acquire() and takes them back through release(). The no-op
     * resetter means returned items keep their contents.
     */
    public static <T extends Poolable> Pools.Pool<T> create(int maxSize, Factory<T> factory) {
        return new ManagedPool(new Pools.SynchronizedPool(maxSize), factory, NO_OP_RESETTER);
    }

    public static final class ManagedPool<T> implements Pools.Pool<T> {
        public final Pools.Pool<T> pool;
        public final Factory<T> factory;
        public final Resetter<T> resetter;

        public ManagedPool(Pools.Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public T acquire() {
            // When the wrapped pool gives back null, the factory makes a new instance. Every
            // instance created this way is logged at VERBOSE level.
            T instance = this.pool.acquire();
            if (instance == null) {
                instance = this.factory.newInstance();
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    Log.v("FactoryPools", "Created new " + instance.getClass());
                }
            }

            // mark the object as in use again
            if (instance instanceof Poolable) {
                ((StateVerifier.DefaultStateVerifier) ((Poolable) instance).getVerifier()).isReleased = false;
            }

            // The Poolable branch above assumes the verifier is a DefaultStateVerifier. Any other
            // StateVerifier subclass would throw ClassCastException there.
            return instance;
        }

        /**
         * The released flag is set before the reset and before the pool is offered the instance.
         * throwIfRecycled therefore fails from this point on, even if the pool returns false.
         */
        @Override
        public boolean release(T instance) {
            // mark the object as released before it goes back into the pool
            if (instance instanceof Poolable) {
                ((StateVerifier.DefaultStateVerifier) ((Poolable) instance).getVerifier()).isReleased = true;
            }

            this.resetter.reset(instance);
            return this.pool.release(instance);
        }
    }

    public interface Poolable {
        StateVerifier getVerifier();
    }

    public interface Resetter<T> {
        void reset(T object);
    }

    public interface Factory<T> {
        T newInstance();
    }
}
