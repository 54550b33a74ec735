package unnamed

import voice.common.BookId

/**
 * The listening session that [PlaybackTimer] counts: since [startedAtMillis], [listenedMillis] of
 * the clock and [normalizedListenedMillis] of audio (scaled by speed); [forceSave] marks that the
 * book's end was reached; [extras] is its row id once it is stored.
 */
class TimerSession(
  @JvmField val utcOffsetSeconds: Int,
  @JvmField val startedAtMillis: Long,
  @JvmField val bookId: BookId,
) {
  @JvmField var listenedMillis = 0L
  @JvmField var normalizedListenedMillis = 0L
  @JvmField var lastUpdatedAtMillis = startedAtMillis
  @JvmField var forceSave = false
  @JvmField var extras: Long? = null
}
