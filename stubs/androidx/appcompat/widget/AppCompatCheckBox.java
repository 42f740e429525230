// Stand-in for androidx.appcompat.widget.AppCompatCheckBox (AppCompatCheckBox).
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

/**
 * No compat tinting, unlike the library's widget.
 */
public class AppCompatCheckBox extends CheckBox {
    public AppCompatCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
