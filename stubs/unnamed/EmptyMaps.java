// Stands in for Kotlin's empty map (kotlin.collections.EmptyMap, reached through MapsKt.emptyMap) under the invented name EmptyMaps.
package unnamed;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class EmptyMaps {
    public static final Map INSTANCE = MapsKt.emptyMap();

    private EmptyMaps() {
    }
}
