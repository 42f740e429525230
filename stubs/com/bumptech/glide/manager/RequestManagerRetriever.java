// Stand-in for com.bumptech.glide.manager.RequestManagerRetriever (Glide).
package com.bumptech.glide.manager;

import android.app.Activity;

import com.bumptech.glide.RequestManager;

public class RequestManagerRetriever {
    /**
     * A new manager per call; Glide reuses one per activity.
     */
    public RequestManager get(Activity activity) {
        return new RequestManager();
    }
}
