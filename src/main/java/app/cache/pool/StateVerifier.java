package app.cache.pool;

public abstract class StateVerifier {

    /**
     * Throws a {@link RuntimeException} if this instance has already been
     * released to the pool.
     */
    public abstract void throwIfRecycled();

    public static class DefaultStateVerifier extends StateVerifier {
        /**
         * The field is volatile, so a release flag set on one thread is seen by throwIfRecycled on
         * another.
         */
        public volatile boolean isReleased;

        public DefaultStateVerifier() {
        }

        @Override
        public void throwIfRecycled() {
            if (this.isReleased) {
                throw new IllegalStateException("Already released");
            }
        }
    }
}
