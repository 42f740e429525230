/*
 * Sets a text view's typeface from a font file in the app's assets, named by the fonts attribute
 * in layout XML; for example fonts="x.ttf" loads fonts/x.ttf.
 */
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
        // With no attributes there is nothing to read, so the default typeface stays.
        if (attrs == null) {
            return;
        }
        int[] attrsArray = {R.attr.fonts};
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, attrsArray);
        String fontName = typedArray.getString(0);

        if (fontName != null)
            try {
                Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/" + fontName);
                setTypeface(typeface);
            } catch (Exception e) {
                e.printStackTrace();
            }
        // Recycled whether or not a font was set.
        typedArray.recycle();
    }
}
