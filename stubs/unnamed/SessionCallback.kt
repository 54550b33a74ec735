// Stands in for Media3's androidx.media3.session.MediaControllerHolder (package-private): the Guava AbstractFuture that buildAsync returns, done once the controller is set and its connection accepted.
package unnamed

import android.os.Looper
import com.google.common.util.concurrent.AbstractFuture

class SessionCallback(looper: Looper) : AbstractFuture<Indicator>() {

  private var controller: Indicator? = null
  private var accepted = false

  fun setController(controller: Indicator) {
    this.controller = controller
    maybeSetResult()
  }

  fun onAccepted() {
    accepted = true
    maybeSetResult()
  }

  fun onRejected(cause: Throwable) {
    setException(cause)
  }

  // kotlinx-coroutines-guava reads this through InternalFutures.tryInternalFastPathGetFailure.
  fun error(): Throwable? = tryInternalFastPathGetFailure()

  private fun maybeSetResult() {
    val controller = controller
    if (controller != null && accepted) set(controller)
  }
}
