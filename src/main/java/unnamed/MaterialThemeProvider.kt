package unnamed

import voice.common.BookId

object MaterialThemeProvider {

  /** The book of a parsed media id. */
  @JvmStatic
  fun toBookId(parsed: ParsedMediaId): BookId = BookIds.fromMediaId(parsed.bookId)
}
