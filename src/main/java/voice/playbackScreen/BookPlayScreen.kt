/*
 * Lays out the player screen from a BookPlayViewState and sends every tap either to
 * BookPlayViewModel or to the caller's callbacks. Data runs one way: the view model's state comes
 * in, and user actions go out as method references, so the screen keeps no state of its own. The
 * app bar's speed, skip-silence and volume icons go to the view model. Close, book actions, sleep
 * timer and bookmark go to the caller. A dialog opens when the view model sets viewState.dialog,
 * is drawn after the Scaffold, and closes through dismissDialog.
 */
package voice.playbackScreen

import android.text.format.DateUtils
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.SkipNext
import androidx.compose.material.icons.filled.SkipPrevious
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import de.drareto.audiobook.R
import unnamed.ChapterDialog
import unnamed.CommitSlider
import unnamed.JumpBackLayer
import unnamed.PlayerDialogChapter
import unnamed.PlayerDialogSpeed
import unnamed.PlayerDialogVolume
import unnamed.SpeedDialog
import unnamed.VolumeDialog
import voice.playbackScreen.view.CoverRow
import voice.playbackScreen.view.SkipButton

/**
 * The player: cover, the current chapter (a tap opens the chapter choice), the way back from the
 * last jump, time with its slider, previous chapter, skip, play, skip and next chapter; and the
 * dialog that [viewModel] has open.
 */
@Composable
fun BookPlayScreen(
  viewState: BookPlayViewState,
  viewModel: BookPlayViewModel,
  onCloseClick: () -> Unit,
  onBookActionsClick: () -> Unit,
  onSleepTimerClick: () -> Unit,
  onBookmarkClick: () -> Unit,
  onBookmarkLongClick: () -> Unit,
  sleepTimerDialog: @Composable () -> Unit,
) {
  Scaffold(
    topBar = {
      BookPlayAppBar(
        viewState = viewState,
        onSleepTimerClick = onSleepTimerClick,
        onBookmarkClick = onBookmarkClick,
        onBookmarkLongClick = onBookmarkLongClick,
        onSpeedChangeClick = viewModel::onPlaybackSpeedIconClick,
        onSkipSilenceClick = viewModel::toggleSkipSilence,
        onVolumeBoostClick = viewModel::onVolumeGainIconClick,
        onCloseClick = onCloseClick,
        onBookActionsClick = onBookActionsClick,
        useLandscapeLayout = false,
      )
    },
  ) { padding ->
    Column(Modifier.padding(padding).fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
      // The caller decides what this draws. It sits first in the column, ahead of the cover.
      sleepTimerDialog()
      CoverRow(viewState.cover, viewState.sleepTime, viewModel::playPause, Modifier.padding(16.dp))
      TextButton(onClick = viewModel::onCurrentChapterClick, Modifier.padding(horizontal = 16.dp)) {
        // getOrElse gives a blank title instead of throwing when currentChapterIndex falls outside
        // chapterNames, for example while the list is still empty.
        Text(
          viewState.chapterNames.getOrElse(viewState.currentChapterIndex) { "" },
          maxLines = 1,
          overflow = TextOverflow.Ellipsis,
          style = MaterialTheme.typography.titleMedium,
        )
      }
      // The callbacks carry the jump's id. The view model acts only when that id matches the
      // current jump, so an old layer cannot undo or clear a newer jump.
      JumpBackLayer(viewState.jumpBack, viewModel::onJumpBackClick, viewModel::onJumpBackExpire, Modifier.height(32.dp))
      // Value and range are milliseconds as floats. coerceAtLeast(1F) keeps the range non-empty,
      // so a chapter of zero length gives 0F..1F. A committed value goes back to Long and through
      // seekTo, which also records the way back.
      CommitSlider(
        viewState.playedTime.inWholeMilliseconds.toFloat(),
        0F..viewState.chapterDuration.inWholeMilliseconds.toFloat().coerceAtLeast(1F),
        { viewModel.seekTo(it.toLong()) },
        Modifier.fillMaxWidth().padding(horizontal = 16.dp),
      )
      // Whole seconds through DateUtils, so 75 s shows as "01:15" and 3725 s as "1:02:05".
      Text(
        DateUtils.formatElapsedTime(viewState.playedTime.inWholeSeconds) + " / " +
          DateUtils.formatElapsedTime(viewState.chapterDuration.inWholeSeconds),
      )
      // The float prints as it stands, so 1.5 shows "1.5x" and 1.0 shows "1.0x".
      Text("${viewState.speed}x")
      Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // Goes to the start of the chapter before this one. On the first chapter moveBy finds none
        // and does nothing, and no way back is recorded.
        IconButton(onClick = viewModel::previous) { Icon(Icons.Filled.SkipPrevious, stringResource(R.string.previous_chapter)) }
        // The player decides how far a skip goes. This only chooses the direction.
        SkipButton(forward = false) { viewModel.skip(false) }
        // The same playPause as a tap on the cover. Icon and spoken label both follow
        // viewState.playing.
        FilledIconButton(onClick = viewModel::playPause, Modifier.size(56.dp)) {
          Icon(
            if (viewState.playing) Icons.Filled.Pause else Icons.Filled.PlayArrow,
            stringResource(if (viewState.playing) R.string.pause else R.string.play),
          )
        }
        // The forward counterpart of the skip above.
        SkipButton(forward = true) { viewModel.skip(true) }
        // Goes to the start of the next chapter. On the last chapter nothing happens.
        IconButton(onClick = viewModel::next) { Icon(Icons.Filled.SkipNext, stringResource(R.string.next_chapter)) }
      }
    }
  }
  // Drawn outside the Scaffold so it lies over the whole screen. The speed and volume dialogs get
  // the book's current values, because the view model replaces the 0F it stores when they open.
  when (val dialog = viewState.dialog) {
    is PlayerDialogSpeed -> SpeedDialog(dialog, viewModel::onPlaybackSpeedChanged, viewModel::dismissDialog)
    is PlayerDialogVolume -> VolumeDialog(dialog, viewModel::onVolumeGainChanged, viewModel::dismissDialog)
    // Choosing a chapter runs onChapterClick, which closes the dialog and jumps to that chapter's
    // start, leaving a way back.
    PlayerDialogChapter -> ChapterDialog(viewState.chapterNames, viewState.currentChapterIndex, viewModel::onChapterClick, viewModel::dismissDialog)
    // No dialog open.
    null -> {}
  }
}
