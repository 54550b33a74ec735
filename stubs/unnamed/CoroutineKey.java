// Stands in for Kotlin's kotlin.coroutines.CoroutineContext.Key under the invented name CoroutineKey.
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface CoroutineKey extends CoroutineContext.Key {
}
