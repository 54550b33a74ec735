package unnamed

import voice.common.BookId
import voice.data.ChapterId

/**
 * A row of the table listening_event: what happened ([type]), from where ([source]), when, and
 * where in the book; a jump also names where it went ([targetChapterId], [targetPosition]).
 */
data class EventRecord(
  val bookId: BookId,
  val chapterId: ChapterId,
  val position: Long,
  val type: AnalyticsEvent,
  val source: NotificationSource,
  val timestamp: Long,
  val targetChapterId: ChapterId? = null,
  val targetPosition: Long? = null,
  val id: Long = 0,
)
