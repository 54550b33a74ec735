package voice.bookOverview.overview

import voice.common.BookId
import java.io.File

/**
 * One book of the library.
 */
data class BookOverviewItemViewState(
  val id: BookId,
  val name: String,
  val author: String?,
  val chapterCount: Int,
  val durationMs: Long,
  val cover: File?,
)
