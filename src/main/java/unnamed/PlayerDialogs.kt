package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilledTonalIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import de.drareto.audiobook.R
import java.text.DecimalFormat
import kotlin.math.abs
import kotlin.math.roundToInt

/** The player's dialogs (DispatchLambda2.java, case 5): speed, volume boost and the chapter choice. */
sealed interface PlayerDialog

data class PlayerDialogSpeed(val speed: Float) : PlayerDialog

data class PlayerDialogVolume(val gain: Float) : PlayerDialog

data object PlayerDialogChapter : PlayerDialog

/** The speeds that the speed dialog offers as chips; the first commit names them without values. */
object ScoreLevels {
  @JvmField
  val VALUES = listOf(0.75F, 1F, 1.25F, 1.5F, 2F)
}

private const val MIN_SPEED = 0.5F
private const val MAX_SPEED = 3.5F

/** What − and + change the speed by; the first commit names the step without its value. */
private const val SPEED_STEP = 0.1F

private val speedFormat = DecimalFormat("0.##")

/**
 * The speed dialog (ScoreContentRenderer.java, kind 0): the speed, − and + (disabled at the
 * range's ends), a slider over 0.5 to 3.5 and the level chips, the one within 0.01 selected.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SpeedDialog(dialog: PlayerDialogSpeed, onSpeedChange: (Float) -> Unit, onDismiss: () -> Unit) {
  val speed = dialog.speed
  fun step(by: Float) = onSpeedChange(((speed + by) * 100).roundToInt().div(100F).coerceIn(MIN_SPEED, MAX_SPEED))
  ModalBottomSheet(onDismissRequest = onDismiss) {
    DialogColumn(R.string.playback_speed, speedFormat.format(speed) + "\u00d7") {
      Row(verticalAlignment = Alignment.CenterVertically) {
        FilledTonalIconButton(onClick = { step(-SPEED_STEP) }, enabled = speed > MIN_SPEED) {
          Icon(Icons.Filled.Remove, stringResource(R.string.settings_decrease))
        }
        CommitSlider(speed, MIN_SPEED..MAX_SPEED, onSpeedChange, Modifier.weight(1F).padding(horizontal = 12.dp))
        FilledTonalIconButton(onClick = { step(SPEED_STEP) }, enabled = speed < MAX_SPEED) {
          Icon(Icons.Filled.Add, stringResource(R.string.settings_increase))
        }
      }
      SingleChoiceSegmentedButtonRow(Modifier.fillMaxWidth()) {
        ScoreLevels.VALUES.forEachIndexed { index, level ->
          SegmentedButton(
            selected = abs(speed - level) < 0.01F,
            onClick = { onSpeedChange(level) },
            shape = SegmentedButtonDefaults.itemShape(index, ScoreLevels.VALUES.size),
            modifier = Modifier.weight(1F),
            icon = {},
          ) { Text(speedFormat.format(level), maxLines = 1) }
        }
      }
    }
  }
}

/**
 * The volume boost dialog (ScoreContentRenderer.java, kind 1): the gain in dB, a slider from 0 to
 * [LoudnessController.MAX_GAIN] and, above 0, the button that sets it back to 0.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun VolumeDialog(dialog: PlayerDialogVolume, onGainChange: (Float) -> Unit, onDismiss: () -> Unit) {
  ModalBottomSheet(onDismissRequest = onDismiss) {
    DialogColumn(R.string.volume_boost, "+" + stringResource(R.string.volume_boost_db, DecimalFormat("0.#").format(dialog.gain))) {
      CommitSlider(dialog.gain, 0F..LoudnessController.MAX_GAIN, onGainChange, Modifier.fillMaxWidth())
      TextButton(onClick = { onGainChange(0F) }, enabled = dialog.gain > 0F) { Text(stringResource(R.string.volume_boost_reset)) }
    }
  }
}

/** The chapter choice: the book's chapters, the current one in bold; a tap chooses one. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ChapterDialog(chapterNames: List<String>, current: Int, onChapterClick: (index: Int) -> Unit, onDismiss: () -> Unit) {
  ModalBottomSheet(onDismissRequest = onDismiss) {
    LazyColumn(Modifier.padding(bottom = 32.dp)) {
      itemsIndexed(chapterNames) { index, name ->
        Text(
          name,
          Modifier.fillMaxWidth().clickable { onChapterClick(index) }.padding(24.dp, 12.dp),
          fontWeight = if (index == current) FontWeight.Bold else null,
        )
      }
    }
  }
}

/** The title, the value large below it, then [content], as both of ScoreContentRenderer's kinds lay them out. */
@Composable
private fun DialogColumn(title: Int, value: String, content: @Composable ColumnScope.() -> Unit) {
  Column(
    Modifier.fillMaxWidth().padding(horizontal = 24.dp).padding(bottom = 32.dp),
    verticalArrangement = Arrangement.spacedBy(16.dp),
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    Text(stringResource(title), Modifier.fillMaxWidth(), textAlign = TextAlign.Center, style = MaterialTheme.typography.titleLarge)
    Text(value, style = MaterialTheme.typography.displaySmall, color = MaterialTheme.colorScheme.primary)
    content()
  }
}

/** A slider that follows a drag and hands on its value once the drag ends. */
@Composable
fun CommitSlider(value: Float, range: ClosedFloatingPointRange<Float>, onCommit: (Float) -> Unit, modifier: Modifier) {
  var dragged by remember(value) { mutableFloatStateOf(value) }
  Slider(dragged, { dragged = it }, modifier, valueRange = range, onValueChangeFinished = { onCommit(dragged) })
}
