/*
 * Draws a book's bookmarks as a stateless list driven by items, with the optional listening
 * history appended in the same LazyColumn so that both scroll together. The only state held here
 * is which dialog is open (adding, or the row being edited) and, inside each row, whether its menu
 * is shown. Every change goes out through the callbacks, and the caller supplies the updated
 * items.
 */
package voice.bookmark

import android.text.format.DateUtils
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.drareto.audiobook.R
import voice.bookmark.dialogs.EditBookmarkDialog
import voice.data.Bookmark

/**
 * A book's bookmarks in book order; add asks for a title first, a tap jumps there, and each
 * row's menu edits its title or deletes it. Below them, the book's listening history.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BookmarkScreen(
  items: List<BookmarkItemViewState>,
  onAdd: (title: String) -> Unit,
  onClick: (Bookmark.Id) -> Unit,
  onEdit: (Bookmark.Id, title: String) -> Unit,
  onDelete: (Bookmark.Id) -> Unit,
  onBack: () -> Unit,
  history: HistoryState? = null,
  onGoTo: (HistorySpot) -> Unit = {},
) {
  // Both flags use remember, so they survive recomposition but not a configuration change; adding
  // and editing are separate, so both dialogs can show at once.
  var adding by remember { mutableStateOf(false) }
  var editing by remember { mutableStateOf<BookmarkItemViewState?>(null) }
  Scaffold(
    topBar = {
      TopAppBar(
        title = { Text(stringResource(R.string.bookmark)) },
        navigationIcon = { TextButton(onClick = onBack) { Text(stringResource(R.string.onboarding_back)) } },
        actions = { TextButton(onClick = { adding = true }) { Text(stringResource(R.string.library_add)) } },
      )
    },
  ) { padding ->
    Column(Modifier.padding(padding)) {
      if (adding) {
        // Closes the dialog before reporting. The dialog starts with an empty title, and its Save
        // stays disabled while the text is blank.
        EditBookmarkDialog("", onSave = { adding = false; onAdd(it) }, onDismiss = { adding = false })
      }
      // The edit dialog starts from the row's shown title, which may be the chapter name when the
      // bookmark has no title of its own.
      editing?.let { item ->
        EditBookmarkDialog(item.title, onSave = { editing = null; onEdit(item.bookmark.id, it) }, onDismiss = { editing = null })
      }
      LazyColumn {
        // Keyed by the bookmark id so rows keep their state, such as an open menu, when the list
        // reorders.
        items(items, key = { it.bookmark.id.value }) { item ->
          BookmarkItem(item, onClick = { onClick(item.bookmark.id) }, onEdit = { editing = item }, onDelete = { onDelete(item.bookmark.id) })
        }
        // History items go after the bookmarks, and only when a history state is given.
        history?.let { historyList(it, onGoTo) }
      }
    }
  }
}

/**
 * A bookmark's row: its title and time; its menu offers edit title and delete.
 */
@Composable
fun BookmarkItem(item: BookmarkItemViewState, onClick: () -> Unit, onEdit: () -> Unit, onDelete: () -> Unit) {
  var menuShown by remember { mutableStateOf(false) }
  Column(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 8.dp)) {
    Row(verticalAlignment = Alignment.CenterVertically) {
      Column(Modifier.weight(1F)) {
        Text(item.title, style = MaterialTheme.typography.titleMedium)
        // Bookmark time is in milliseconds, and formatElapsedTime wants seconds: 3,725,000 ms
        // becomes 3725 s and reads 1:02:05.
        Text(DateUtils.formatElapsedTime(item.bookmark.time / 1000), style = MaterialTheme.typography.bodySmall)
      }
      // The same button opens and closes this row's menu.
      TextButton(onClick = { menuShown = !menuShown }) { Text(stringResource(R.string.more)) }
    }
    if (menuShown) {
      Row {
        // Each menu action hides the menu before passing the action on.
        TextButton(onClick = { menuShown = false; onEdit() }) { Text(stringResource(R.string.bookmark_edit)) }
        TextButton(onClick = { menuShown = false; onDelete() }) { Text(stringResource(R.string.bookmark_delete)) }
      }
    }
  }
}
