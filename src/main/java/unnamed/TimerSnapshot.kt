package unnamed

import voice.common.BookId

/**
 * A row of the table listening_session: a [TimerSession] as it stood when it was saved; [id] is
 * null until it is stored.
 */
data class TimerSnapshot(
  val bookId: BookId,
  val startedAtMillis: Long,
  val endedAtMillis: Long,
  val listenedMillis: Long,
  val audioMillis: Long,
  val utcOffsetSeconds: Int,
  val reachedEnd: Boolean,
  val id: Long?,
)
