/*
 * An Exception that also carries an integer error code, an extras Bundle and a millisecond
 * timestamp, plus six string keys that are set once in a static initializer. isSameError compares
 * two instances field by field instead of by identity, and looks at causes only through their
 * class and message.
 */
package unnamed;

import android.os.Bundle;
import androidx.media3.common.util.Util;

import java.util.Objects;

public class BundledException extends Exception {

    /**
     * The keys are the strings "0" to "5". They are assigned in the static block after Util is
     * loaded, not by field initializers.
     */
    public static final String FIELD_ERROR_CODE;
    public static final String FIELD_MESSAGE;
    public static final String FIELD_CAUSE;
    public static final String FIELD_TIMESTAMP;
    public static final String FIELD_EXTRAS;
    public static final String FIELD_SOURCE;

    public final int errorCode;
    public final Bundle extras;
    public final long timestampMs;

    static {
        // Reading this field makes sure Util is initialized first.
        String description = Util.DEVICE_DEBUG_INFO;
        FIELD_ERROR_CODE = "0";
        FIELD_MESSAGE = "1";
        FIELD_CAUSE = "2";
        FIELD_TIMESTAMP = "3";
        FIELD_EXTRAS = "4";
        FIELD_SOURCE = "5";
    }

    public BundledException(
            String message,
            Throwable cause,
            int errorCode,
            Bundle extras,
            long timestampMs) {
        super(message, cause);
        this.errorCode = errorCode;
        this.extras = extras;
        this.timestampMs = timestampMs;
    }


    /**
     * Returns true for the same object. Otherwise both must have exactly the same runtime class,
     * so a subclass instance never matches its parent. Causes match only when both are null, or
     * when both have equal messages and the same class; deeper causes and stack traces are never
     * compared. For example, two errors with code 3, message "x" and timestamp 10, whose causes
     * are an IOException and a RuntimeException with the same message, give false.
     */
    public boolean isSameError(BundledException other) {
        if (this == other) {
            return true;
        } else if (other == null || getClass() != other.getClass()) {
            return false;
        }
        Throwable cause = this.getCause();
        Throwable otherCause = other.getCause();
        if (cause == null && otherCause == null) {
            // Neither have a cause - nothing to check.

        } else if (cause == null || otherCause == null) {
            // One had a cause and the other didn't.
            return false;

        } else {
            // Both had causes. Check they have the same message and type.
            if (!Objects.equals(cause.getMessage(), otherCause.getMessage())) {
                return false;
            }
            if (!cause.getClass().equals(otherCause.getClass())) {
                return false;
            }
        }
        
        return errorCode == other.errorCode
                && Objects.equals(this.getMessage(), other.getMessage())
                && timestampMs == other.timestampMs
                && true; // And ignore extras.
    }
}
