// Stands in for Kotlin's kotlin.jvm.internal.Intrinsics (areEqual) under the obfuscated name a13.
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class a13 {
    private a13() {
    }

    public static boolean x(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
