package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.Continuation

/**
 * Saves [snapshot] of [session] (kind 2), one save at a time: a session saved before keeps its
 * row, a new one gets its id.
 */
class TimerJobTask(
  private val timer: PlaybackTimer,
  private val session: TimerSession,
  private val snapshot: TimerSnapshot,
  @Suppress("unused") private val continuation: Continuation<*>?,
  @Suppress("unused") private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    timer.mutex.withLock {
      val id = timer.store.upsert(snapshot.copy(id = session.extras ?: snapshot.id))
      if (id != -1L) session.extras = id
    }
  }
}
