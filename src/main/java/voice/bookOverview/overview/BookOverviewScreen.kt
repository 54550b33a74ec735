/*
 * Draws the library from a BookOverviewViewState: a top bar with search, layout toggle, settings
 * and add, an optional play or pause button, and the books grouped by category in a grid or a
 * list. The only state kept here is whether the add-folder choices are open. Everything else comes
 * from viewState and leaves through callbacks. Each book card reports both a click and a long
 * click with its id.
 */
package voice.bookOverview.overview

import android.text.format.DateUtils
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ViewList
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.GridView
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import de.drareto.audiobook.R
import voice.bookOverview.overview.BookOverviewViewState.LayoutMode
import voice.bookOverview.overview.BookOverviewViewState.PlayButtonState
import voice.common.BookId
import voice.cover.CoverImage
import voice.data.folders.FolderType

/**
 * The library: the books by category in a list or a grid, the current book's play button and
 * the way to add folders.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
@Composable
fun BookOverviewScreen(
  viewState: BookOverviewViewState,
  onLayoutToggle: () -> Unit,
  onAddFolder: (FolderType) -> Unit,
  onBookClick: (BookId) -> Unit,
  onBookLongClick: (BookId) -> Unit,
  onPlayClick: () -> Unit,
  onSettingsClick: () -> Unit,
  onSearchClick: () -> Unit,
  onAddServer: () -> Unit = {},
) {
  // Plain remember keeps this across recompositions only, so the choices are closed again whenever
  // the screen is recreated.
  var addFolderChoicesShown by remember { mutableStateOf(false) }
  Scaffold(
    topBar = {
      TopAppBar(
        title = { Text(stringResource(R.string.app_name), maxLines = 1, overflow = TextOverflow.Ellipsis) },
        actions = {
          if (viewState.showSearchIcon) {
            // This icon appears only while viewState.showSearchIcon is true.
            IconButton(onClick = onSearchClick) {
              Icon(Icons.Filled.Search, contentDescription = stringResource(R.string.search))
            }
          }
          val grid = viewState.layoutMode == LayoutMode.Grid
          IconButton(onClick = onLayoutToggle) {
            // The icon and its description name the layout the toggle switches to: the list icon
            // in grid mode, the grid icon otherwise.
            Icon(
              if (grid) Icons.AutoMirrored.Filled.ViewList else Icons.Filled.GridView,
              contentDescription = stringResource(if (grid) R.string.library_show_list else R.string.library_show_grid),
            )
          }
          IconButton(onClick = onSettingsClick) { Icon(Icons.Filled.Settings, contentDescription = stringResource(R.string.settings)) }
          if (viewState.showFolderPickerIcon) {
            // Add toggles the choices open and shut rather than only opening them.
            IconButton(onClick = { addFolderChoicesShown = !addFolderChoicesShown }) {
              Icon(Icons.Filled.Add, contentDescription = stringResource(R.string.library_add))
            }
          }
        },
      )
    },
    floatingActionButton = {
      val playState = viewState.playButtonState
      if (playState != null) {
        // The button shows only when playButtonState is non-null. It reads Pause while Playing,
        // and Play for any other state.
        ExtendedFloatingActionButton(onClick = onPlayClick) {
          Text(stringResource(if (playState == PlayButtonState.Playing) R.string.library_pause else R.string.library_play))
        }
      }
    },
  ) { padding ->
    Column(Modifier.padding(padding).fillMaxSize()) {
      if (addFolderChoicesShown) {
        // Both choices close the panel first, then report the choice. When onAddServer is left at
        // its empty default, the server choice only closes the panel.
        AddFolderChoices(
          { type ->
            addFolderChoicesShown = false
            onAddFolder(type)
          },
          {
            addFolderChoicesShown = false
            onAddServer()
          },
        )
      }
      Books(viewState, onBookClick, onBookLongClick)
    }
  }
}

@Composable
private fun Books(viewState: BookOverviewViewState, onBookClick: (BookId) -> Unit, onBookLongClick: (BookId) -> Unit) {
  Box(Modifier.fillMaxSize()) {
    // The map's iteration order sets the order of the category sections in both layouts.
    @Suppress("UNCHECKED_CAST")
    val books = viewState.books as Map<BookOverviewCategory, List<BookOverviewItemViewState>>
    // Branch order decides precedence: loading wins over the empty text, and the empty text wins
    // over any layout.
    when {
      viewState.isLoading -> CircularProgressIndicator(Modifier.align(Alignment.Center))
      viewState.showEmptyLibrary -> Text(
        stringResource(R.string.library_empty),
        Modifier.align(Alignment.Center).padding(24.dp),
      )
      // Adaptive fits as many columns of at least 160 dp as the width allows; for example, 400 dp
      // gives 2 columns. Each category header spans the full row.
      viewState.layoutMode == LayoutMode.Grid -> LazyVerticalGrid(GridCells.Adaptive(160.dp), Modifier.testTag("grid")) {
        books.forEach { (category, items) ->
          item(span = { GridItemSpan(maxLineSpan) }) { CategoryHeader(category) }
          // Lazy grid keys must be unique across the whole grid, so a book id may appear under
          // only one category.
          items(items, key = { it.id.value }) { Book(it, onBookClick, onBookLongClick) }
        }
      }
      else -> LazyColumn(Modifier.testTag("list")) {
        books.forEach { (category, items) ->
          item { CategoryHeader(category) }
          // The same key rule as in the grid applies to the list.
          items(items, key = { it.id.value }) { Book(it, onBookClick, onBookLongClick) }
        }
      }
    }
  }
}

/**
 * The folder types to choose from after Add, shown above the books and on the onboarding's last step.
 */
@Composable
internal fun AddFolderChoices(onAddFolder: (FolderType) -> Unit, onAddServer: (() -> Unit)? = null) {
  // The three folder types are always offered. The server button appears only when onAddServer is
  // non-null, and it is null by default.
  Column(Modifier.fillMaxWidth().padding(8.dp)) {
    listOf(
      FolderType.Root to R.string.library_add_root,
      FolderType.SingleFolder to R.string.library_add_single_folder,
      FolderType.SingleFile to R.string.library_add_single_file,
    ).forEach { (type, label) ->
      TextButton(onClick = { onAddFolder(type) }) { Text(stringResource(label)) }
    }
    if (onAddServer != null) TextButton(onClick = onAddServer) { Text(stringResource(R.string.library_add_server)) }
  }
}

@Composable
private fun CategoryHeader(category: BookOverviewCategory) {
  // The when must name every BookOverviewCategory, so a new category needs a label here.
  val label = when (category) {
    BookOverviewCategory.CURRENT -> R.string.library_current
    BookOverviewCategory.NOT_STARTED -> R.string.library_not_started
    BookOverviewCategory.FINISHED -> R.string.library_finished
  }
  // The header is padded 16 dp horizontally and 12 dp vertically.
  Text(stringResource(label), Modifier.padding(16.dp, 12.dp), style = MaterialTheme.typography.titleSmall)
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun Book(book: BookOverviewItemViewState, onBookClick: (BookId) -> Unit, onBookLongClick: (BookId) -> Unit) {
  Card(
    Modifier.fillMaxWidth().padding(8.dp, 4.dp)
      .combinedClickable(onLongClick = { onBookLongClick(book.id) }) { onBookClick(book.id) },
  ) {
    Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
      // A book without a cover reserves no space. With a cover, the end padding sits inside the 56
      // dp size, so the image gets 44 dp of width.
      book.cover?.let { CoverImage(it, Modifier.size(56.dp).padding(end = 12.dp)) }
      BookTexts(book)
    }
  }
}

@Composable
private fun BookTexts(book: BookOverviewItemViewState) {
    Column {
      Text(book.name, style = MaterialTheme.typography.titleMedium)
      book.author?.let { Text(it, style = MaterialTheme.typography.bodyMedium) }
      // chapterCount both picks the plural form and fills the first argument. The duration goes
      // from ms to seconds, so 3 725 000 ms shows as "1:02:05".
      Text(
        pluralStringResource(
          R.plurals.library_chapters,
          book.chapterCount,
          book.chapterCount,
          DateUtils.formatElapsedTime(book.durationMs / 1000),
        ),
        style = MaterialTheme.typography.bodySmall,
      )
    }
}
