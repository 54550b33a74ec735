package voice.common

import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

class DispatcherProvider(
  val main: CoroutineContext,
  val io: CoroutineContext,
) {
  /** For work that keeps the processor busy, such as the search. */
  @Suppress("PropertyName")
  val Default: CoroutineContext = Dispatchers.Default
}
