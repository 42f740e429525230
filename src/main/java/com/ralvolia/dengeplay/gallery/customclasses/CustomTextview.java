package com.ralvolia.dengeplay.gallery.customclasses;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.ralvolia.dengeplay.R;

public class CustomTextview extends TextView {

    public CustomTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Without an attribute set there is nothing to read, so the default typeface stays.
        if (attrs == null) {
            return;
        }
        int[] attrsArray = {R.attr.fonts};
        TypedArray ta = getContext().obtainStyledAttributes(attrs, attrsArray);
        String fontName = ta.getString(0);

        if (fontName != null)
            try {
                // A missing or unreadable font file is caught and leaves the default typeface.
                Typeface myTypeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/" + fontName);
                setTypeface(myTypeface);
            } catch (Exception e) {
                e.printStackTrace();
            }
        ta.recycle();
    }
}
