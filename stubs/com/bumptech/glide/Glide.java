// Stand-in for com.bumptech.glide.Glide (Glide).
package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.manager.RequestManagerRetriever;

public class Glide {
    private static Glide glide;
    public final RequestManagerRetriever requestManagerRetriever = new RequestManagerRetriever();

    public static synchronized Glide get(Context context) {
        if (glide == null) glide = new Glide();
        return glide;
    }

    /**
     * Gives a new manager on every call; Glide reuses one per context.
     */
    public static RequestManager with(Context context) {
        return new RequestManager();
    }
}
