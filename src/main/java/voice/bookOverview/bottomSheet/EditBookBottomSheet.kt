package voice.bookOverview.bottomSheet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.FilterChip
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.drareto.audiobook.R
import unnamed.DownloadAction
import unnamed.DownloadItemData
import unnamed.DownloadState
import unnamed.EditBookBottomSheetState
import voice.cover.CoverImage
import java.text.NumberFormat

/**
 * The edit-book sheet as DownloadScreenKt's item draws it: the book, the three category tiles
 * with the current one selected, then the actions that the book is offered, Delete last.
 */
@Composable
fun BottomSheetContent(
  state: EditBookBottomSheetState,
  onItemClick: (DownloadAction) -> Unit,
  onCategoryClick: (DownloadState) -> Unit,
) {
  Surface(Modifier.fillMaxWidth(), tonalElevation = 3.dp, shadowElevation = 8.dp) {
    Column(Modifier.padding(16.dp)) {
      Header(state.book)
      Spacer(Modifier.height(24.dp))
      Row {
        listOf(
          DownloadState.NOT_STARTED to R.string.library_not_started,
          DownloadState.CURRENT to R.string.library_current,
          DownloadState.FINISHED to R.string.library_finished,
        ).forEach { (category, label) ->
          FilterChip(
            selected = category == state.category,
            onClick = { onCategoryClick(category) },
            label = { Text(stringResource(label)) },
            modifier = Modifier.padding(end = 8.dp),
          )
        }
      }
      Spacer(Modifier.height(20.dp))
      // DownloadScreenKt's downloadActionTypes order, which DownloadAction keeps, and Delete last.
      DownloadAction.entries.filter { it in state.items }.forEach { action ->
        val label = when (action) {
          DownloadAction.Edit -> R.string.book_action_edit
          DownloadAction.InternetCover -> R.string.book_action_internet_cover
          DownloadAction.FileCover -> R.string.book_action_file_cover
          DownloadAction.Delete -> R.string.book_action_delete
          else -> return@forEach
        }
        FilledTonalButton(onClick = { onItemClick(action) }, Modifier.fillMaxWidth().padding(vertical = 2.dp)) {
          Text(stringResource(label))
        }
      }
    }
  }
}

@Composable
private fun Header(book: DownloadItemData) {
  Row(verticalAlignment = Alignment.CenterVertically) {
    CoverImage(book.cover, Modifier.size(88.dp))
    Spacer(Modifier.width(16.dp))
    Column {
      Text(book.title, style = MaterialTheme.typography.titleLarge, maxLines = 2)
      book.subtitle?.let { Text(it, style = MaterialTheme.typography.bodyMedium, maxLines = 1) }
      Spacer(Modifier.height(8.dp))
      LinearProgressIndicator(progress = { book.progress }, modifier = Modifier.fillMaxWidth())
      Text(stringResource(R.string.book_sheet_progress, NumberFormat.getPercentInstance().format(book.progress)))
      Text(stringResource(R.string.book_sheet_time_left, book.detail), style = MaterialTheme.typography.bodySmall)
    }
  }
}
