// Stands in for Kotlin's kotlin.jvm.internal.markers.KMappedMarker (the marker of read-only Kotlin collections and iterators) under the obfuscated name r43.
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;

public interface r43 extends KMappedMarker {
}
