/*
 * Draws the delete confirmation from a DeleteBookViewState and reports every interaction through
 * callbacks. It holds no state, so the tick changes only when the caller passes back a new
 * viewState. Tapping the row sends the negation of the current value, while the checkbox itself
 * sends its new value. Delete stays disabled until deleteCheckBoxChecked is true.
 */
package voice.bookOverview.deleteBook

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.drareto.audiobook.R

/**
 * The delete dialog as HintHandlerForceSetHint2's cases 24 and 25 draw it: the text, the file,
 * and the confirmation row (the row and its box tick alike); Delete, in the error colours, is
 * enabled only once ticked.
 */
@Composable
fun DeleteBookDialog(
  viewState: DeleteBookViewState,
  onDismiss: () -> Unit,
  onConfirmDeletion: () -> Unit,
  onDeleteCheckBoxChecked: (Boolean) -> Unit,
) {
  Surface(Modifier.fillMaxWidth().padding(16.dp), shape = RoundedCornerShape(28.dp), tonalElevation = 6.dp) {
    Column(Modifier.padding(24.dp)) {
      Text(stringResource(R.string.delete_book_dialog_title), style = MaterialTheme.typography.headlineSmall)
      // heightIn sets a minimum height, so this gap is at least 16 dp.
      Spacer(Modifier.heightIn(16.dp))
      Text(stringResource(R.string.delete_book_dialog_content))
      Spacer(Modifier.heightIn(8.dp))
      // This is the document's display name, or the raw uri string when no name could be read.
      Text(viewState.fileToDelete, style = MaterialTheme.typography.bodyLarge)
      Row(
        Modifier.padding(top = 8.dp).fillMaxWidth().clickable { onDeleteCheckBoxChecked(!viewState.deleteCheckBoxChecked) },
        verticalAlignment = Alignment.CenterVertically,
      ) {
        Checkbox(viewState.deleteCheckBoxChecked, onDeleteCheckBoxChecked)
        Text(stringResource(R.string.delete_book_dialog_deletion_confirmation))
      }
      Row(verticalAlignment = Alignment.CenterVertically) {
        // The weighted spacer takes all free width, which pushes Cancel and Delete to the end of
        // the row.
        Spacer(Modifier.weight(1F))
        TextButton(onClick = onDismiss) { Text(stringResource(R.string.dialog_cancel)) }
        // The enabled flag gates only the button. onConfirmDeletion in DeleteBookViewModel also
        // returns without deleting when the box is not ticked.
        Button(
          onClick = onConfirmDeletion,
          enabled = viewState.deleteCheckBoxChecked,
          colors = ButtonDefaults.buttonColors(
            containerColor = MaterialTheme.colorScheme.errorContainer,
            contentColor = MaterialTheme.colorScheme.error,
          ),
        ) { Text(stringResource(R.string.book_action_delete)) }
      }
    }
  }
}
