// Stand-in for androidx.appcompat.widget.Toolbar (Toolbar).
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

/** The platform toolbar; an activity makes it its action bar with w(Toolbar). */
public class Toolbar extends android.widget.Toolbar {
    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
