package voice.app

import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.datastore.core.DataStore
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import voice.app.di.App
import voice.app.injection.DaggerAppComponent
import voice.app.scanner.MediaScanTrigger
import voice.bookOverview.overview.BookOverviewScreen
import voice.bookOverview.overview.BookOverviewViewModel
import voice.bookOverview.overview.BookOverviewViewState
import voice.common.BookId
import voice.data.folders.FolderType

/**
 * The app's single activity: shows the theme and the navigation root, which starts on the
 * library.
 */
class MainActivity : ComponentActivity() {

  private val graph get() = (application as App).appComponent as DaggerAppComponent.AppComponentImpl

  private var treeType = FolderType.Root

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
    setContent {
      MaterialTheme {
        val viewState by remember { viewModel.state() }.collectAsState(BookOverviewViewState.DEFAULT)
        BookOverviewScreen(
          viewState = viewState,
          onLayoutToggle = viewModel::toggleGrid,
          onAddFolder = ::pickFolder,
          onBookClick = ::setCurrentBook,
          onPlayClick = {},
        )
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
  private fun setCurrentBook(id: BookId) {
    lifecycleScope.launch {
      (graph.currentBookProvider.get() as DataStore<BookId?>).updateData { id }
    }
  }
}
