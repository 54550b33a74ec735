package voice.playbackScreen

import android.text.format.DateUtils
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import de.drareto.audiobook.R
import voice.playbackScreen.view.CoverRow
import voice.playbackScreen.view.SkipButton

/**
 * The player: cover, chapter, time with its slider, play and skip buttons, the chapters to choose from and the
 * speed choice.
 */
@Composable
fun BookPlayScreen(
  viewState: BookPlayViewState,
  onPlayClick: () -> Unit,
  onSkip: (forward: Boolean) -> Unit,
  onChapterClick: (index: Int) -> Unit,
  onSeek: (positionMs: Long) -> Unit,
  onSpeedChange: (Float) -> Unit,
  onSkipSilenceClick: () -> Unit,
  onVolumeBoostClick: () -> Unit,
  onCloseClick: () -> Unit,
  onSleepTimerClick: () -> Unit,
  onBookmarkClick: () -> Unit,
  onBookmarkLongClick: () -> Unit,
  sleepTimerDialog: @Composable () -> Unit,
) {
  var speedChoiceShown by remember { mutableStateOf(false) }
  Scaffold(
    topBar = {
      BookPlayAppBar(
        viewState = viewState,
        onSleepTimerClick = onSleepTimerClick,
        onBookmarkClick = onBookmarkClick,
        onBookmarkLongClick = onBookmarkLongClick,
        onSpeedChangeClick = { speedChoiceShown = !speedChoiceShown },
        onSkipSilenceClick = onSkipSilenceClick,
        onVolumeBoostClick = onVolumeBoostClick,
        onCloseClick = onCloseClick,
        useLandscapeLayout = false,
      )
    },
  ) { padding ->
    Column(Modifier.padding(padding).fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
      if (speedChoiceShown) {
        Row {
          listOf(1F, 1.25F, 1.5F, 2F).forEach { speed ->
            TextButton(onClick = {
              speedChoiceShown = false
              onSpeedChange(speed)
            }) { Text("${speed}x") }
          }
        }
      }
      sleepTimerDialog()
      CoverRow(viewState.cover, viewState.sleepTime, onPlayClick, Modifier.padding(16.dp))
      Text(viewState.chapterNames.getOrElse(viewState.currentChapterIndex) { "" }, style = MaterialTheme.typography.titleMedium)
      Slider(
        value = viewState.playedTime.inWholeMilliseconds.toFloat(),
        onValueChange = { onSeek(it.toLong()) },
        valueRange = 0F..viewState.chapterDuration.inWholeMilliseconds.toFloat().coerceAtLeast(1F),
        modifier = Modifier.padding(horizontal = 16.dp),
      )
      Text(
        DateUtils.formatElapsedTime(viewState.playedTime.inWholeSeconds) + " / " +
          DateUtils.formatElapsedTime(viewState.chapterDuration.inWholeSeconds),
      )
      Text("${viewState.speed}x")
      Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(16.dp)) {
        SkipButton(forward = false) { onSkip(false) }
        FilledIconButton(onClick = onPlayClick) {
          Text(stringResource(if (viewState.playing) R.string.pause else R.string.play))
        }
        SkipButton(forward = true) { onSkip(true) }
      }
      LazyColumn(Modifier.fillMaxWidth()) {
        itemsIndexed(viewState.chapterNames) { index, name ->
          Text(
            name,
            Modifier.fillMaxWidth().clickable { onChapterClick(index) }.padding(16.dp, 12.dp),
            fontWeight = if (index == viewState.currentChapterIndex) FontWeight.Bold else null,
          )
        }
      }
    }
  }
}
