/*
 * Helpers that always throw the named exception with the given message. throwIllegalStateAsVoid
 * declares a Void result so it can stand where a value is expected, yet it never returns.
 */
package unnamed;

public abstract class Preconditions2 {

    public static final void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static final void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static final Void throwIllegalStateAsVoid(String message) {
        throw new IllegalStateException(message);
    }
}
