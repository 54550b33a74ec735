package unnamed

import voice.data.BookContent
import voice.data.ChapterId

/**
 * The stored books whose files a new book holds: each old chapter paired with the new book's
 * chapter of the same file, and the one that gives its name, cover and addedAt, if any.
 */
class DuplicateMatch(
  val duplicates: List<BookContent>,
  val chapterMapping: Map<ChapterId, ChapterId>,
  val latest: BookContent?,
)
