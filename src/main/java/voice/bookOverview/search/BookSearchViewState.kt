package voice.bookOverview.search

import voice.bookOverview.overview.BookOverviewCategory
import voice.common.BookId

data class BookSearchViewState(
  val query: String,
  val results: List<BookSearchResult>,
  val categories: List<BookOverviewCategory>,
  val selectedCategory: BookOverviewCategory?,
  val recentQueries: List<String>,
) {
  companion object {
    val EMPTY = BookSearchViewState("", emptyList(), emptyList(), null, emptyList())
  }
}

/** A book that the search found, with the parts of its title and author that the query hit. */
data class BookSearchResult(
  val id: BookId,
  val title: String,
  val titleHighlights: List<IntRange>,
  val author: String?,
  val authorHighlights: List<IntRange>,
  val category: BookOverviewCategory,
)
