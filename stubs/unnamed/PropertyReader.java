// Stands in for kotlinx.coroutines' internal system-property reader (kotlinx.coroutines.internal.SystemPropsKt.systemProp).
package unnamed;

import kotlinx.coroutines.internal.SystemPropsKt;

public final class PropertyReader {
    private PropertyReader() {}

    public static long readLong(String propertyName, long defaultValue, long minValue, long maxValue) {
        return SystemPropsKt.systemProp(propertyName, defaultValue, minValue, maxValue);
    }
}
