/*
 * Draws the edit-book sheet from an EditBookBottomSheetState and keeps no state of its own; clicks
 * go out only through the two callbacks. The header gets the book item and state.source as its
 * error. A chip row marks state.category as selected. Then there is one full-width button for each
 * action in state.items. The buttons follow the declaration order of DownloadAction's entries, not
 * the order of state.items. Download buttons carry a second line from DownloadLabel, and the Stop
 * button also carries a progress bar.
 */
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
import android.text.format.Formatter
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ErrorOutline
import androidx.compose.material3.Icon
import androidx.compose.ui.platform.LocalContext
import unnamed.ActiveDownloadInfo
import unnamed.CompletedDownloadInfo
import unnamed.DownloadAction
import unnamed.DownloadError
import unnamed.DownloadInfo
import unnamed.DownloadOption
import unnamed.ServerEntry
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
      Header(state.book, state.source)
      Spacer(Modifier.height(24.dp))
      Row {
        // A chip reports its category even when it is already selected; nothing here stops the
        // current category from being chosen again.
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
          // The when is an expression with no else branch, so any new DownloadAction entry needs a
          // label here or this stops compiling.
          DownloadAction.Download -> R.string.book_action_download
          DownloadAction.StopDownload -> R.string.book_action_stop_download
          DownloadAction.RetryDownload -> R.string.book_action_retry_download
          DownloadAction.RemoveDownload -> R.string.book_action_remove_download
          DownloadAction.Edit -> R.string.book_action_edit
          DownloadAction.InternetCover -> R.string.book_action_internet_cover
          DownloadAction.FileCover -> R.string.book_action_file_cover
          DownloadAction.Delete -> R.string.book_action_delete
        }
        FilledTonalButton(onClick = { onItemClick(action) }, Modifier.fillMaxWidth().padding(vertical = 2.dp)) {
          Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text(stringResource(label))
            // The small second line appears only when DownloadLabel returns text; for Edit, the
            // cover actions and Delete it returns null.
            DownloadLabel(action, state.download, state.bookSize)?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
            // Only the stop button shows the running progress.
            val running = state.download as? ActiveDownloadInfo
            if (action == DownloadAction.StopDownload && running != null) {
              // The progress is passed as a lambda, so the bar reads running.progress when it
              // draws.
              LinearProgressIndicator(progress = { running.progress }, modifier = Modifier.fillMaxWidth().padding(top = 4.dp))
            }
          }
        }
      }
    }
  }
}

/**
 * The text under a download button, as DownloadScreenKt's item gives it: Download the book's size,
 * Stop the part downloaded (of the total when known), Retry a fixed hint, Remove the size on the
 * device.
 */
@Composable
private fun DownloadLabel(action: DownloadAction, download: DownloadInfo?, size: Long): String? {
  // The context is needed because Formatter.formatShortFileSize takes one.
  val context = LocalContext.current
  return when (action) {
    // A size of 0 or less gives no line, rather than "0 B".
    DownloadAction.Download -> if (size > 0L) Formatter.formatShortFileSize(context, size) else null
    DownloadAction.StopDownload -> (download as? ActiveDownloadInfo)?.let { active ->
      if (active.totalBytes > 0L) {
        stringResource(
          R.string.book_download_progress,
          Formatter.formatShortFileSize(context, active.downloadedBytes),
          Formatter.formatShortFileSize(context, active.totalBytes),
        )
      } else {
        // Used when the total is unknown (0 or less). The percent format multiplies by 100, so a
        // progress of 0.42 shows as "42%".
        NumberFormat.getPercentInstance().format(active.progress)
      }
    }
    DownloadAction.RetryDownload -> stringResource(R.string.book_download_retry_hint)
    // Null unless the info is CompletedDownloadInfo, so a Remove button shown after a failed
    // download has no size line.
    DownloadAction.RemoveDownload -> (download as? CompletedDownloadInfo)?.let {
      stringResource(R.string.book_download_size, Formatter.formatShortFileSize(context, it.size))
    }
    else -> null
  }
}

/** Why the download failed: a fixed text, the server's message, or the status it answered. */
@Composable
private fun DownloadStatusMessage(error: DownloadError) {
  // Branch order matters: a ServerEntry with ServerStatus gets its name wrapped in the
  // server-error text, and any other ServerEntry shows its name raw. The second branch also
  // matches the first case, so it must stay below it.
  val text = when {
    error is ServerEntry && error.download == DownloadOption.ServerStatus -> stringResource(R.string.book_download_server_error, error.name)
    error is ServerEntry -> error.name
    else -> stringResource(R.string.book_download_failed)
  }
  Row(verticalAlignment = Alignment.CenterVertically) {
    // The content description is null because the text next to the icon carries the message.
    Icon(Icons.Outlined.ErrorOutline, null, Modifier.size(16.dp), tint = MaterialTheme.colorScheme.onSurfaceVariant)
    Spacer(Modifier.width(6.dp))
    // Long messages are cut to two lines.
    Text(text, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant, maxLines = 2)
  }
}

/**
 * Shows the cover, the title, an optional subtitle, and the failure message only when an error is
 * passed. Below them are the listening progress as a bar and a percentage, and the time-left text
 * from book.detail.
 */
@Composable
private fun Header(book: DownloadItemData, error: DownloadError?) {
  Row(verticalAlignment = Alignment.CenterVertically) {
    CoverImage(book.cover, Modifier.size(88.dp))
    Spacer(Modifier.width(16.dp))
    Column {
      Text(book.title, style = MaterialTheme.typography.titleLarge, maxLines = 2)
      book.subtitle?.let { Text(it, style = MaterialTheme.typography.bodyMedium, maxLines = 1) }
      if (error != null) {
        Spacer(Modifier.height(4.dp))
        DownloadStatusMessage(error)
      }
      Spacer(Modifier.height(8.dp))
      LinearProgressIndicator(progress = { book.progress }, modifier = Modifier.fillMaxWidth())
      // Uses the same fraction as the bar above it; for example, 0.333 is shown as "33%".
      Text(stringResource(R.string.book_sheet_progress, NumberFormat.getPercentInstance().format(book.progress)))
      Text(stringResource(R.string.book_sheet_time_left, book.detail), style = MaterialTheme.typography.bodySmall)
    }
  }
}
