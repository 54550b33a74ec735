// Stands in for Kotlin's kotlin.jvm.internal.Intrinsics (areEqual) under the invented name StringUtils, which also holds the app's displayNameOf.
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class StringUtils {
    private StringUtils() {
    }

    public static boolean x(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean equal(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean equalsNullSafe(Object first, Object second) {
        return nullSafeEquals(first, second);
    }

    public static boolean nullSafeEquals(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /**
     * The name a folder is shown by: its own name, else the last segment of its uri.
     */
    public static String displayNameOf(FileNode node) {
        String name = node.getName();
        return name != null ? name : String.valueOf(node.getFile().getUri().getLastPathSegment());
    }
}
