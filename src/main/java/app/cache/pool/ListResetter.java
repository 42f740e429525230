/*
 * Clears a returned list so its next borrower starts empty.
 */
package app.cache.pool;

import java.util.List;

public class ListResetter implements FactoryPools.Resetter {
    @Override
    public void reset(Object object) {
        ((List) object).clear();
    }
}
