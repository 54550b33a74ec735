package unnamed

import androidx.datastore.core.DataStore
import kotlinx.coroutines.flow.first
import voice.common.BookId

/**
 * The current book's setting.
 */
class Settings2(val currentBook: DataStore<BookId?>) {

  /**
   * Makes [bookId] the current book; true when it was not already.
   */
  suspend fun run(bookId: BookId): Boolean {
    val previous = currentBook.data.first()
    currentBook.updateData { bookId }
    return previous != bookId
  }
}
