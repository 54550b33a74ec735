// Stands in for kotlinx.serialization's kotlinx.serialization.internal.GeneratedSerializer under the invented name ObjectSerializer; a class without type parameters has no serializers for them.
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;

public interface ObjectSerializer extends GeneratedSerializer {
    @Override
    default KSerializer<?>[] typeParametersSerializers() {
        return new KSerializer[0];
    }
}
