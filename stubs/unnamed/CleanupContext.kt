// Stands in for kotlinx.coroutines' NonCancellable under the invented name CleanupContext.
package unnamed

import kotlinx.coroutines.NonCancellable

object CleanupContext {
  val context = NonCancellable
}
