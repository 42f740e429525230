/*
 * Creates a fresh empty ArrayList for a pool with none left.
 */
package app.cache.pool;

import java.util.ArrayList;

public class ArrayListFactory implements FactoryPools.Factory {
    @Override
    public Object newInstance() {
        return new ArrayList<>();
    }
}
