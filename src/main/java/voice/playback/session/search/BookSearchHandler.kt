package voice.playback.session.search

import androidx.datastore.core.DataStore
import voice.common.BookId
import voice.data.repo.BookRepository

/**
 * Finds and plays the book a voice search asks for.
 */
class BookSearchHandler(
  private val repo: BookRepository,
  private val currentBook: DataStore<BookId?>,
)
