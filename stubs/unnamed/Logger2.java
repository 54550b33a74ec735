// Stands in for R8's outlined throws of Kotlin's require/check failures (IllegalArgumentException) under the invented name Logger2.
package unnamed;

public final class Logger2 {
    private Logger2() {
    }

    public static void warn(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void error(String message) {
        throw new IllegalArgumentException(message);
    }
}
