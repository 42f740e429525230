// Stand-in for androidx.appcompat.content.res.AppCompatResources (AppCompatResources).
package c.b.d.a;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class a_2 {
    /** getDrawable */
    public static Drawable b(Context context, int resId) {
        return context.getDrawable(resId);
    }
}
