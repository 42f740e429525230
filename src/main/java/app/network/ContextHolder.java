/*
 * Wraps a mutable Context so that one instance can be shared.
 */
package app.network;

import android.content.Context;

public class ContextHolder {

    public Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
