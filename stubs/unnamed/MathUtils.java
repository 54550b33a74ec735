// Stands in for Kotlin's coerceIn (kotlin.ranges.RangesKt) under the invented name MathUtils.clamp.
package unnamed;

import kotlin.ranges.RangesKt;

public final class MathUtils {
    private MathUtils() {
    }

    public static long clamp(long value, long min, long max) {
        return RangesKt.coerceIn(value, min, max);
    }
}
