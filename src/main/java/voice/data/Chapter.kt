package voice.data

import java.time.Instant

/**
 * A chapter of a book: one audio file, stored in the table chapters2.
 */
data class Chapter(
  @JvmField val id: ChapterId,
  @JvmField val name: String?,
  @JvmField val duration: Long,
  @JvmField val fileLastModified: Instant,
  @JvmField val markData: List<MarkData>,
)
