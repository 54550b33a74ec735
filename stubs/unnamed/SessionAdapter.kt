// Stands in for Guava's Futures.CallbackListener, the listener that Futures.addCallback adds to the future (an R8-merged class; kind picks it).
package unnamed

import com.google.common.util.concurrent.FutureCallback
import com.google.common.util.concurrent.Futures
import java.util.concurrent.ExecutionException

class SessionAdapter(val callback: SessionCallback, val listener: FutureCallback<Indicator>, val kind: Byte) : Runnable {

  override fun run() {
    val failure = callback.error()
    if (failure != null) {
      listener.onFailure(failure)
      return
    }
    val value = try {
      Futures.getDone(callback)
    } catch (e: ExecutionException) {
      listener.onFailure(e.cause!!)
      return
    } catch (e: RuntimeException) {
      listener.onFailure(e)
      return
    }
    listener.onSuccess(value)
  }
}
