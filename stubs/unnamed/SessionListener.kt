// Stands in for the Guava FutureCallback with which kotlinx-coroutines-guava's asDeferred completes its CompletableDeferred (an R8-merged class; kind picks it).
package unnamed

import com.google.common.util.concurrent.FutureCallback

class SessionListener(val handle: SessionFailure, val kind: Byte) : FutureCallback<Indicator> {

  override fun onSuccess(result: Indicator) {
    handle.succeed(result)
  }

  override fun onFailure(t: Throwable) {
    handle.fail(t)
  }
}
