// Stands in for kotlinx.serialization's KSerializer under the invented name Payload, used as a type.
package unnamed;

import kotlinx.serialization.KSerializer;

public interface Payload<T> extends KSerializer<T> {
}
