// Stand-in for androidx.appcompat.widget.AppCompatTextView (AppCompatTextView).
package c.b.i;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class x extends TextView {
    public x(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
