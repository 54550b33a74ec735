// Stands in for R8's outlined `throw NoSuchElementException()` of Kotlin's progression iterators (kotlin.NoSuchElementException = java.util.NoSuchElementException) under the obfuscated name j45.
package unnamed;

import java.util.NoSuchElementException;

public final class j45 {
    private j45() {
    }

    public static void t() {
        throw new NoSuchElementException();
    }
}
