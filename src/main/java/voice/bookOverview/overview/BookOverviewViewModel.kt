package voice.bookOverview.overview

import androidx.datastore.core.DataStore
import de.paulwoitaschek.flowpref.android.internal.AndroidPref
import voice.app.scanner.MediaScanTrigger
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
)
