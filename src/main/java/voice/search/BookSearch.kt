package voice.search

import voice.data.repo.BookRepository
import voice.data.repo.internals.dao.BookContentDao

/**
 * Searches the library's books.
 */
class BookSearch(
  private val dao: BookContentDao,
  private val repo: BookRepository,
)
