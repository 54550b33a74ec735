package voice.bookOverview.search

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import unnamed.Book
import unnamed.ScoredEntry
import unnamed.SearchField
import voice.bookOverview.overview.BookOverviewCategory
import voice.common.BookId
import voice.data.repo.internals.dao.RecentBookSearchDao
import voice.search.BookSearch

/**
 * The library's search: the query, the books it finds, filtered by the library's category when
 * one is chosen, and the recent searches. A query is kept as a recent search when a book is
 * opened from it.
 */
class BookSearchViewModel(
  private val recentBookSearchDao: RecentBookSearchDao,
  private val search: BookSearch,
  private val category: (Book) -> BookOverviewCategory,
  private val scope: CoroutineScope,
) {

  private val query = MutableStateFlow("")
  private val selectedCategory = MutableStateFlow<BookOverviewCategory?>(null)

  /** The screen's state; it keeps the last one while the screen is away, so that it comes back as it was. */
  @OptIn(ExperimentalCoroutinesApi::class)
  val state: StateFlow<BookSearchViewState> = combine(
    query,
    query.mapLatest { search.search(it) },
    selectedCategory,
    recentBookSearchDao.recentBookSearches(),
  ) { query, found, selected, recent ->
    val results = found.map(::result)
    BookSearchViewState(
      query = query,
      results = results.filter { selected == null || it.category == selected },
      categories = results.map { it.category }.distinct().sorted(),
      selectedCategory = selected,
      recentQueries = recent,
    )
  }.stateIn(scope, SharingStarted.WhileSubscribed(), BookSearchViewState.EMPTY)

  fun onQueryChange(query: String) {
    this.query.value = query
    selectedCategory.value = null
  }

  fun onCategoryClick(category: BookOverviewCategory) {
    selectedCategory.value = if (selectedCategory.value == category) null else category
  }

  fun onRecentSearchClick(query: String) = onQueryChange(query)

  fun onRemoveRecentSearch(query: String) {
    scope.launch { recentBookSearchDao.delete(query) }
  }

  fun onClearRecentSearches() {
    scope.launch { recentBookSearchDao.deleteAll() }
  }

  /**
   * Keeps the query among the recent searches, then [open]s the book.
   */
  fun onBookClick(id: BookId, open: (BookId) -> Unit) {
    val term = query.value.trim()
    scope.launch {
      if (term.isNotEmpty()) recentBookSearchDao.add(term)
      open(id)
    }
  }

  private fun result(entry: ScoredEntry) = BookSearchResult(
    id = entry.item.content.id,
    title = entry.item.title,
    titleHighlights = entry.highlights[SearchField.Title].orEmpty(),
    author = entry.item.author,
    authorHighlights = entry.highlights[SearchField.Author].orEmpty(),
    category = category(entry.item),
  )
}
