/*
 * Shows a title editor as a card in the layout rather than in a separate dialog window. The text
 * is held locally and handed to onSave; closing is left to the caller's callbacks.
 */
package voice.bookmark.dialogs

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.drareto.audiobook.R

/**
 * Asks for a bookmark's title, starting from [title]; Save is enabled only when the text is not
 * blank.
 */
@Composable
fun EditBookmarkDialog(title: String, onSave: (String) -> Unit, onDismiss: () -> Unit) {
  // Read only once: a later change to the title parameter does not reset the text being edited.
  var text by remember { mutableStateOf(title) }
  Card(Modifier.padding(16.dp)) {
    Column(Modifier.padding(16.dp)) {
      OutlinedTextField(text, { text = it }, label = { Text(stringResource(R.string.bookmark_title)) })
      Row {
        // Dismiss reuses the sleep timer's dismiss label.
        TextButton(onClick = onDismiss) { Text(stringResource(R.string.sleep_timer_dismiss)) }
        // The text is passed on as typed, with no trimming: " a " is saved with its spaces.
        TextButton(onClick = { onSave(text) }, enabled = text.isNotBlank()) { Text(stringResource(R.string.bookmark_save)) }
      }
    }
  }
}
