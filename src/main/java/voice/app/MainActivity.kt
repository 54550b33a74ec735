package voice.app

import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.datastore.core.DataStore
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import voice.app.di.App
import voice.app.injection.DaggerAppComponent
import voice.app.scanner.MediaScanTrigger
import voice.bookOverview.overview.BookOverviewScreen
import voice.bookOverview.overview.BookOverviewViewModel
import voice.bookOverview.overview.BookOverviewViewState
import voice.common.BookId
import voice.data.folders.FolderType
import voice.data.repo.BookRepository
import voice.playback.PlayerController
import voice.playback.playstate.PlayStateManager
import voice.playbackScreen.BookPlayScreen
import voice.playbackScreen.BookPlayViewModel
import voice.playbackScreen.BookPlayViewState

/**
 * The app's single activity: shows the theme and the navigation root, which starts on the
 * library; a book opens its player.
 */
class MainActivity : ComponentActivity() {

  private val graph get() = (application as App).appComponent as DaggerAppComponent.AppComponentImpl

  private var treeType = FolderType.Root

  private var openBook by mutableStateOf<BookId?>(null)

  private val openTree = registerForActivityResult(ActivityResultContracts.OpenDocumentTree()) { uri ->
    if (uri != null) addFolder(uri, treeType)
  }

  private val openFile = registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
    if (uri != null) addFolder(uri, FolderType.SingleFile)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val overview = DaggerAppComponent.BookOverviewComponentAImpl(graph)
    val viewModel = overview.bookOverviewViewModelProvider.get() as BookOverviewViewModel
    (graph.mediaScanTriggerProvider.get() as MediaScanTrigger).scan()
    if (intent.getBooleanExtra(GOTO_BOOK, false)) openCurrentBook()
    setContent {
      MaterialTheme {
        val book = openBook
        if (book == null) {
          val viewState by remember { viewModel.state() }.collectAsState(BookOverviewViewState.DEFAULT)
          BookOverviewScreen(
            viewState = viewState,
            onLayoutToggle = viewModel::toggleGrid,
            onAddFolder = ::pickFolder,
            onBookClick = ::openPlayer,
            onPlayClick = { lifecycleScope.launch { playerController().playPause() } },
          )
        } else {
          BackHandler { openBook = null }
          BookPlay(book)
        }
      }
    }
  }

  private fun pickFolder(type: FolderType) {
    if (type == FolderType.SingleFile) {
      openFile.launch(arrayOf("audio/*", "video/*"))
    } else {
      treeType = type
      openTree.launch(null)
    }
  }

  private fun addFolder(uri: Uri, type: FolderType) {
    lifecycleScope.launch {
      graph.audiobookFolders().add(uri, type)
      (graph.mediaScanTriggerProvider.get() as MediaScanTrigger).scan(restartIfScanning = true)
    }
  }

  @Suppress("UNCHECKED_CAST")
  private fun openCurrentBook() {
    lifecycleScope.launch {
      openBook = (graph.currentBookProvider.get() as DataStore<BookId?>).data.first()
    }
  }

  private fun playerController() = graph.playerControllerProvider.get() as PlayerController

  @Composable
  private fun BookPlay(book: BookId) {
    val viewModel = remember(book) {
      BookPlayViewModel(
        graph.bookRepositoryProvider.get() as BookRepository,
        graph.playStateManagerProvider.get() as PlayStateManager,
        playerController(),
        book,
        lifecycleScope,
      )
    }
    val viewState by remember(viewModel) { viewModel.state() }.collectAsState(null)
    viewState?.let { state: BookPlayViewState ->
      BookPlayScreen(
        viewState = state,
        onPlayClick = viewModel::playPause,
        onSkip = viewModel::skip,
        onChapterClick = viewModel::changeChapter,
        onSeek = viewModel::seek,
        onSpeedChange = viewModel::changeSpeed,
        onSkipSilenceClick = viewModel::toggleSkipSilence,
        onVolumeBoostClick = viewModel::toggleVolumeBoost,
        onCloseClick = { openBook = null },
      )
    }
  }

  /**
   * A book that is opened becomes the current book, which the player plays.
   */
  @Suppress("UNCHECKED_CAST")
  private fun openPlayer(id: BookId) {
    lifecycleScope.launch {
      (graph.currentBookProvider.get() as DataStore<BookId?>).updateData { id }
      openBook = id
    }
  }

  companion object {
    /**
     * An extra that opens the current book's player, as the playback session's activity does.
     */
    const val GOTO_BOOK = "niGotoBook"
  }
}
