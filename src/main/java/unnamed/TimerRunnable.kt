package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

/**
 * [PlaybackTimer]'s job while it runs (kind 23): every [PlaybackTimer.TIMEOUT] it counts the time
 * played so far and saves the session, so that little is lost when the process ends.
 */
class TimerRunnable(
  @Suppress("unused") private val kind: Byte,
  @Suppress("unused") private val continuation: Continuation<*>?,
  private val timer: PlaybackTimer,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    while (true) {
      delay(PlaybackTimer.TIMEOUT)
      timer.tick()
      timer.flush()
    }
  }
}
