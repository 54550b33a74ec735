package voice.data

import voice.common.BookId
import java.time.Instant
import java.util.UUID

/**
 * A bookmark at a time in a chapter, stored in the table bookmark2.
 */
data class Bookmark(
  @JvmField val bookId: BookId,
  @JvmField val chapterId: ChapterId,
  @JvmField val title: String?,
  @JvmField val time: Long,
  @JvmField val addedAt: Instant,
  @JvmField val setBySleepTimer: Boolean,
  @JvmField val id: Id,
) {

  data class Id(@JvmField val value: UUID)
}
