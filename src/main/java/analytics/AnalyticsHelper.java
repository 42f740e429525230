package analytics;

import android.os.Bundle;
import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Prepares screen names for screen tracking.
 */
public class AnalyticsHelper  {

    /**
     * Replaces any white space with an underscore.
     *
     * @param text the input string.
     * @return {@code text} with whitespace replaced by underscores.
     */
    public final String underscoreWhitespace(String text) {
        // Runs of whitespace collapse to one underscore, e.g. "MY  SCREEN" becomes "MY_SCREEN";
        // null or empty gives "".
        return !TextUtils.isEmpty(text) ? Pattern.compile("\\s+").matcher(text).replaceAll("_") : "";
    }

    /**
     * Replaces dashes with space characters.
     *
     * @param text is the input string.
     * @return {@code text} with dashes replaced by spaces.
     */
    public final String dashesToSpaces(String text) {
        return !TextUtils.isEmpty(text) ? Pattern.compile("-").matcher(text).replaceAll(" ") : "";
    }

    /**
     * Builds the screen view parameters; the bundle is not sent anywhere.
     *
     * @param activityName the visible name of the fragment shown.
     * @param className    the class name.
     */
    public void trackScreen(String activityName, String className) {
        if (!TextUtils.isEmpty(activityName))
            activityName = activityName.toUpperCase();
        // Dashes become spaces first, then whitespace becomes underscores, so "HOME-TAB LIST" ends
        // as "HOME_TAB_LIST".
        String screenName = underscoreWhitespace(dashesToSpaces(activityName));
        if (!TextUtils.isEmpty(className)) {
            className = className.toUpperCase();
        }
        underscoreWhitespace(dashesToSpaces(className));
        // Screen names are cut to at most 25 characters.
        if (screenName.length() > 25) {
            screenName = screenName.substring(0, 25);
        }
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", screenName);
    }

}
