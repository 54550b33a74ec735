/*
 * Static helpers to test for and cast to Android's EchConfigMismatchException; the cast throws
 * ClassCastException for any other non-null object.
 */
package unnamed;

import android.net.ssl.EchConfigMismatchException;

public abstract class EchConfigMismatchCasts {
    public static EchConfigMismatchException toEchConfigMismatchException(Object obj) {
        return (EchConfigMismatchException)obj;
    }

    public static boolean isEchConfigMismatchException(Object obj) {
        return obj instanceof EchConfigMismatchException;
    }
}
