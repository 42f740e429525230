package app.theme.util;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;

/**
 * Reads the app theme's accent colour for tinting.
 */
public class ThemeUtils {

    public static int getThemeColor(Context context) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.colorAccent, value, true);
        return value.data;
    }

    /**
     * Tints the status bar with the theme colour.
     */
    public static void applyTheme(Activity activity) {
        activity.getWindow().setStatusBarColor(getThemeColor(activity));
    }
}
