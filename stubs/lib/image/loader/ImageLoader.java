// Stand-in for a renamed Glide entry point (Glide.with(activity).load(path).into(view)) under the name
// lib.image.loader.ImageLoader; it hands on to the Glide stand-in, which also draws a video's frame.
package lib.image.loader;

import android.app.Activity;

import com.bumptech.glide.RequestManager;

import e.g.a.b_2;

public class ImageLoader {
    public static RequestManager with(Activity activity) {
        return b_2.e(activity);
    }
}
