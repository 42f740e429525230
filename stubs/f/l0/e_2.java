// Stand-in for okhttp3.internal.Util (OkHttp) under its obfuscated name f.l0.e_2; b = checkDuration.
package f.l0;

import java.util.concurrent.TimeUnit;

public final class e_2 {
    private e_2() {
    }

    /** The duration in milliseconds, which must fit an int and not round down to zero. */
    public static int b(String name, long duration, TimeUnit unit) {
        if (duration < 0) throw new IllegalArgumentException(name + " < 0");
        long millis = unit.toMillis(duration);
        if (millis > Integer.MAX_VALUE) throw new IllegalArgumentException(name + " too large.");
        if (millis == 0 && duration > 0) throw new IllegalArgumentException(name + " too small.");
        return (int) millis;
    }
}
