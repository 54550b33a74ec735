package voice.sleepTimer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.drareto.audiobook.R

/**
 * The sleep timer's choice: minutes from [defaultMinutes] with - and +, accept, the end of the
 * chapter, or dismiss.
 */
@Composable
fun SleepTimerDialog(defaultMinutes: Int, onAccept: (minutes: Int) -> Unit, onEndOfChapter: () -> Unit, onDismiss: () -> Unit) {
  var minutes by remember { mutableIntStateOf(defaultMinutes) }
  Card(Modifier.padding(16.dp)) {
    Column(Modifier.padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
      Text(stringResource(R.string.action_sleep), style = MaterialTheme.typography.titleMedium)
      Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(16.dp)) {
        OutlinedButton(onClick = { minutes-- }, enabled = minutes > 1) { Text("−") }
        Text(pluralStringResource(R.plurals.sleep_timer_minutes, minutes, minutes), style = MaterialTheme.typography.headlineSmall)
        OutlinedButton(onClick = { minutes++ }) { Text("+") }
      }
      Row {
        TextButton(onClick = onDismiss) { Text(stringResource(R.string.sleep_timer_dismiss)) }
        TextButton(onClick = onEndOfChapter) { Text(stringResource(R.string.sleep_timer_end_of_chapter)) }
        TextButton(onClick = { onAccept(minutes) }) { Text(stringResource(R.string.sleep_timer_accept)) }
      }
    }
  }
}
