// Stands in for kotlinx.coroutines.Deferred<MediaController> as kotlinx-coroutines-guava's ListenableFuture.asDeferred returns it: isDone is isCompleted, get is getCompleted.
package unnamed

interface SessionHandle {

  val isDone: Boolean

  fun get(): Indicator

  suspend fun await(): Indicator
}
