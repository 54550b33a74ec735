// Stands in for Kotlin's kotlin.collections.CollectionsKt (listOf(vararg elements)) under the invented name ObjectsCompose.
package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class ObjectsCompose {
    private ObjectsCompose() {
    }

    @SafeVarargs
    public static <T> List<T> listOfVarargs(T... elements) {
        return CollectionsKt.listOf(elements);
    }
}
