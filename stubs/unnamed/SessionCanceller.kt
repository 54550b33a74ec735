// Stands in for the completion handler { future.cancel(false) } that kotlinx-coroutines-guava's asDeferred installs on its deferred (an R8-merged lambda class; kind picks it).
package unnamed

class SessionCanceller(val callback: SessionCallback, val kind: Byte) : (Throwable?) -> Unit {

  override fun invoke(cause: Throwable?) {
    callback.cancel(false)
  }
}
