// Stand-in for com.startapp.android.publish.ads.banner.Banner (StartApp SDK): a plain inflatable view.
package com.startapp.android.publish.ads.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class Banner extends View {
    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
