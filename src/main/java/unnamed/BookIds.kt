package unnamed

import voice.common.BookId

object BookIds {

  /**
   * The book of a media item's book id, as [MediaIds.parse] reads it.
   */
  fun fromMediaId(id: String): BookId = BookId(id)
}
