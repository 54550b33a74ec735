package voice.search

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import unnamed.ErrorReporter
import unnamed.ScoredEntry
import unnamed.SuggestionFinder
import voice.common.DispatcherProvider
import voice.data.repo.BookRepository
import voice.data.repo.internals.dao.BookContentDao

/**
 * Searches the library's books.
 */
class BookSearch(
  private val dao: BookContentDao,
  private val repo: BookRepository,
) {

  private val finder = SuggestionFinder(ErrorReporter { repo.flow().first() }, DispatcherProvider(Dispatchers.Main, Dispatchers.IO))

  /**
   * The books that [query]'s words find, best first; none for a query without words.
   */
  @Suppress("UNCHECKED_CAST")
  suspend fun search(query: String): List<ScoredEntry> = finder.suggest(query) as List<ScoredEntry>
}
