/*
 * Builds the library screen's state by combining five flows (the books, the current book id, the
 * grid preference, whether a scan runs, and the playback state), so a new view state is emitted
 * whenever any of them changes. Books are grouped with category() and sorted by title in natural
 * order within each group, and the groups are ordered by the category's natural order.
 * toggleGrid() writes the stored preference from the layout actually shown. The same category()
 * rule is handed to the search view model, so search results fall into the same groups as the
 * library.
 */
package voice.bookOverview.overview

import androidx.datastore.core.DataStore
import de.paulwoitaschek.flowpref.android.internal.AndroidPref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import unnamed.Book
import unnamed.NaturalOrderComparator
import unnamed.PlaybackState
import voice.app.scanner.MediaScanTrigger
import voice.bookOverview.overview.BookOverviewViewState.LayoutMode
import voice.bookOverview.overview.BookOverviewViewState.PlayButtonState
import voice.bookOverview.search.BookSearchViewModel
import voice.common.BookId
import voice.common.grid.GridCount
import voice.common.grid.GridMode
import voice.common.navigation.Navigator
import voice.data.repo.BookContentRepo
import voice.data.repo.BookRepository
import voice.data.repo.internals.dao.LegacyBookDao
import voice.data.repo.internals.dao.RecentBookSearchDao
import voice.playback.PlayerController
import voice.playback.playstate.PlayStateManager
import voice.search.BookSearch

/**
 * The library screen's view model.
 */
class BookOverviewViewModel(
  private val repo: BookRepository,
  private val mediaScanTrigger: MediaScanTrigger,
  private val playStateManager: PlayStateManager,
  private val playerController: PlayerController,
  private val currentBook: DataStore<BookId?>,
  private val gridViewPref: AndroidPref<GridMode>,
  private val gridCount: GridCount,
  private val bookMigrationExplanationShown: DataStore<Boolean>,
  private val legacyBookDao: LegacyBookDao,
  private val navigator: Navigator,
  private val recentBookSearchDao: RecentBookSearchDao,
  private val search: BookSearch,
  private val contentRepo: BookContentRepo,
) {

  /**
   * The play button state is null when no book is current, Playing only while playback is Playing,
   * and Paused otherwise. Of the first three flags, the first is true only when there are no books
   * and no scan runs, and the third only while a scan runs with no books yet.
   */
  fun state(): Flow<BookOverviewViewState> = combine(
    repo.flow(),
    currentBook.data,
    gridViewPref.flow,
    mediaScanTrigger.scannerActive,
    playStateManager.flow,
  ) { books, currentBookId, gridMode, scannerActive, playState ->
    BookOverviewViewState(
      books.groupBy(::category)
        .mapValues { (_, inCategory) -> inCategory.sortedWith(compareBy(NaturalOrderComparator.INSTANCE) { it.title }).map(::item) }
        .toSortedMap(),
      currentBookId,
      layoutMode(gridMode),
      if (currentBookId == null) null else if (playState == PlaybackState.Playing) PlayButtonState.Playing else PlayButtonState.Paused,
      books.isEmpty() && !scannerActive,
      books.isNotEmpty(),
      scannerActive && books.isEmpty(),
      false,
      false,
      false,
      true,
      null,
    )
  }

  fun toggleGrid() {
    // Toggles from the effective layout, not the stored value. With FOLLOW_DEVICE on a wide screen
    // the grid is shown, so the preference becomes LIST; on a narrow screen it becomes GRID.
    gridViewPref.value = if (layoutMode(gridViewPref.value) == LayoutMode.Grid) GridMode.LIST else GridMode.GRID
  }

  /** The library's search, whose results take the library's categories. */
  fun searchViewModel(scope: CoroutineScope) = BookSearchViewModel(recentBookSearchDao, search, ::category, scope)

  private fun layoutMode(gridMode: GridMode): LayoutMode = when (gridMode) {
    GridMode.LIST -> LayoutMode.List
    GridMode.GRID -> LayoutMode.Grid
    // Defers to the device: GridCount picks the grid when the smallest screen width is at least
    // 600dp.
    GridMode.FOLLOW_DEVICE -> if (gridCount.useGridAsDefault()) LayoutMode.Grid else LayoutMode.List
  }

  fun category(book: Book): BookOverviewCategory = when {
    // This check comes first, so a book at position 0 counts as not started even when its total
    // duration is also 0.
    book.positionInBook == 0L -> BookOverviewCategory.NOT_STARTED
    // A position at or past the end counts as finished; for example, 3,600,000 of 3,600,000 ms.
    book.positionInBook >= book.totalDuration -> BookOverviewCategory.FINISHED
    else -> BookOverviewCategory.CURRENT
  }

  /**
   * The list row takes its id from the book's content and its duration from the book's total.
   */
  private fun item(book: Book) = BookOverviewItemViewState(
    id = book.content.id,
    name = book.title,
    author = book.author,
    chapterCount = book.chapters.size,
    durationMs = book.totalDuration,
    cover = book.coverFile,
  )
}
