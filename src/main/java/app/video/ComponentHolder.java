/*
 * Keeps a context and shared helpers for the video screens; the constructor sets only the context,
 * and getDataHelper creates its AnalyticsHelper on the first call and returns that same one
 * afterwards.
 */
package app.video;

import android.content.Context;

import analytics.AnalyticsHelper;

import app.network.ContextHolder;
import app.network.NetworkService;

public class ComponentHolder {

    public Context context;
    public NetworkService networkClient;
    public AnalyticsHelper dataHelper;
    public ContextHolder contextHolder;

    public ComponentHolder(Context context) {

        this.context = context;
    }

    public AnalyticsHelper getDataHelper() {
        if (dataHelper == null) {
            dataHelper = new AnalyticsHelper();
        }
        return dataHelper;
    }
}
