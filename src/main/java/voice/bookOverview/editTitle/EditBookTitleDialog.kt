/*
 * Draws the title and author form of an EditSession and keeps no state of its own. Each keystroke
 * goes out through onTitleChange or onAuthorChange, and it shows on screen only once the caller
 * passes a session with the new text. Saving is gated by session.confirmEnabled in two places: the
 * Save button and the author field's done key. Both read the same flag, so they agree.
 */
package voice.bookOverview.editTitle

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.drareto.audiobook.R
import unnamed.EditSession
import voice.cover.CoverImage

/**
 * The two-field form as ComposeBlock.java draws it: the cover and the headline, the title and
 * the author fields (the author's done key confirms), then Cancel and Save, Save enabled while
 * the title is not blank.
 */
@Composable
fun EditBookTitleDialog(
  session: EditSession,
  onTitleChange: (String) -> Unit,
  onAuthorChange: (String) -> Unit,
  onDismiss: () -> Unit,
  onConfirm: () -> Unit,
) {
  Surface(Modifier.fillMaxWidth().padding(16.dp), shape = RoundedCornerShape(28.dp), tonalElevation = 6.dp) {
    Column(Modifier.padding(24.dp)) {
      Row(verticalAlignment = Alignment.CenterVertically) {
        // The cover is drawn at 64 dp and clipped to a circle.
        CoverImage(session.coverUri, Modifier.size(64.dp).clip(CircleShape))
        Spacer(Modifier.width(24.dp))
        Text(stringResource(R.string.edit_book_title_dialog), style = MaterialTheme.typography.headlineSmall)
      }
      Spacer(Modifier.height(28.dp))
      // The value and onValueChange are passed by position; the title field sets no keyboard
      // actions.
      OutlinedTextField(
        session.targetTitle,
        onTitleChange,
        Modifier.fillMaxWidth(),
        label = { Text(stringResource(R.string.edit_book_title)) },
        shape = RoundedCornerShape(16.dp),
      )
      Spacer(Modifier.height(16.dp))
      // Pressing done while confirmEnabled is false does nothing, so the done key can never save
      // what the button would refuse.
      OutlinedTextField(
        session.targetAuthor,
        onAuthorChange,
        Modifier.fillMaxWidth(),
        label = { Text(stringResource(R.string.edit_book_author)) },
        keyboardActions = KeyboardActions(onDone = { if (session.confirmEnabled) onConfirm() }),
        shape = RoundedCornerShape(16.dp),
      )
      Spacer(Modifier.height(24.dp))
      Row(verticalAlignment = Alignment.CenterVertically) {
        // The weighted spacer pushes Cancel and Save to the end of the row.
        Spacer(Modifier.weight(1F))
        TextButton(onClick = onDismiss) { Text(stringResource(R.string.dialog_cancel)) }
        Spacer(Modifier.width(8.dp))
        Button(onClick = onConfirm, enabled = session.confirmEnabled) { Text(stringResource(R.string.dialog_save)) }
      }
    }
  }
}
