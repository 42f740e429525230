// Stand-in for com.bumptech.glide.manager.RequestManagerRetriever (Glide); d = get(Activity).
package com.bumptech.glide.manager;

import android.app.Activity;

import com.bumptech.glide.RequestManager;

public class RequestManagerRetriever {
    public RequestManager d(Activity activity) {
        return new RequestManager();
    }
}
