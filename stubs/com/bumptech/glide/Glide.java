// Stand-in for com.bumptech.glide.Glide (Glide), real name as the gallery calls it.
package com.bumptech.glide;

import android.content.Context;

public class Glide {
    public static RequestManager with(Context context) {
        return new RequestManager();
    }
}
