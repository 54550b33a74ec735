// Stands in for the kotlinx.coroutines.CompletableDeferred that kotlinx-coroutines-guava's ListenableFuture.asDeferred completes from the future.
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.ExperimentalCoroutinesApi

class SessionFailure : SessionHandle {

  private val deferred = CompletableDeferred<Indicator>()

  override val isDone: Boolean get() = deferred.isCompleted

  @OptIn(ExperimentalCoroutinesApi::class)
  override fun get(): Indicator = deferred.getCompleted()

  override suspend fun await(): Indicator = deferred.await()

  fun succeed(value: Indicator) {
    deferred.complete(value)
  }

  fun fail(cause: Throwable) {
    deferred.completeExceptionally(cause)
  }

  fun cancel(cause: CancellationException) {
    deferred.cancel(cause)
  }

  fun onCancel(handler: (Throwable?) -> Unit) {
    deferred.invokeOnCompletion(handler)
  }
}
