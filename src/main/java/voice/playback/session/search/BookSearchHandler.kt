package voice.playback.session.search

import androidx.datastore.core.DataStore
import kotlinx.coroutines.flow.first
import unnamed.Book
import voice.common.BookId
import voice.data.repo.BookRepository

/**
 * Finds and plays the book a voice search asks for.
 */
class BookSearchHandler(
  private val repo: BookRepository,
  private val currentBook: DataStore<BookId?>,
) {

  /**
   * The book whose title or author matches [search], made the current book; null when none
   * matches. A whole match (case aside) wins over a part of a title or author; among equal
   * matches the book played last wins.
   */
  suspend fun handle(search: VoiceSearch): Book? {
    val books = repo.flow().first().sortedByDescending { it.content.lastPlayedAt }
    val book = books.firstOrNull { matches(it, search.query, whole = true) }
      ?: books.firstOrNull { matches(it, search.query, whole = false) }
      ?: return null
    currentBook.updateData { book.content.id }
    return book
  }

  private fun matches(book: Book, query: String, whole: Boolean): Boolean = listOf(book.title, book.author).any {
    it != null && if (whole) it.equals(query, ignoreCase = true) else it.contains(query, ignoreCase = true)
  }
}
