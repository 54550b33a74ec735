/*
 * Builds the player screen's top bar: a back arrow, the book's title except in the landscape
 * layout, an edit button for the book's actions, and then the actions that AppBarActions draws
 * from the view state and callbacks. OverflowMenu is a separate dropdown for skip silence and
 * volume boost that keeps its own open or closed state.
 */
package voice.playbackScreen

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import de.drareto.audiobook.R

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun BookPlayAppBar(
  viewState: BookPlayViewState,
  onSleepTimerClick: () -> Unit,
  onBookmarkClick: () -> Unit,
  onBookmarkLongClick: () -> Unit,
  onSpeedChangeClick: () -> Unit,
  onSkipSilenceClick: () -> Unit,
  onVolumeBoostClick: () -> Unit,
  onCloseClick: () -> Unit,
  onBookActionsClick: () -> Unit,
  useLandscapeLayout: Boolean,
) {
  // Built again on each composition from the current view state and callbacks; the actions slot
  // draws it with Content() after the edit button.
  val actions = AppBarActions(
    viewState = viewState,
    onSleepTimerClick = onSleepTimerClick,
    onBookmarkClick = onBookmarkClick,
    onBookmarkLongClick = onBookmarkLongClick,
    onSpeedChangeClick = onSpeedChangeClick,
    onSkipSilenceClick = onSkipSilenceClick,
    onVolumeBoostClick = onVolumeBoostClick,
  )
  TopAppBar(
    title = { if (!useLandscapeLayout) AppBarTitle(viewState) },
    navigationIcon = { CloseIcon(onCloseClick) },
    actions = {
      IconButton(onClick = onBookActionsClick) { Icon(Icons.Outlined.Edit, contentDescription = stringResource(R.string.book_actions)) }
      with(actions) { Content() }
    },
  )
}

@Composable
internal fun AppBarTitle(viewState: BookPlayViewState) {
  // Kept to one line: a long title is cut with an ellipsis and never wraps.
  Text(viewState.title, maxLines = 1, overflow = TextOverflow.Ellipsis)
}

@Composable
internal fun CloseIcon(onCloseClick: () -> Unit) {
  IconButton(onClick = onCloseClick) {
    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.close))
  }
}

/**
 * Skip silence (with its current state) and volume boost.
 */
@Composable
internal fun OverflowMenu(
  currentSkipSilenceState: Boolean,
  onSkipSilenceClick: () -> Unit,
  onVolumeBoostClick: () -> Unit,
) {
  // Remembered, so the menu's state survives recomposition but starts closed whenever this
  // composable enters the screen.
  var expanded by remember { mutableStateOf(false) }
  IconButton(onClick = { expanded = true }) {
    Icon(Icons.Filled.MoreVert, contentDescription = stringResource(R.string.more))
  }
  DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
    // The switch has no onCheckedChange, so a tap anywhere on the row goes through onClick. It
    // only mirrors currentSkipSilenceState, which changes once the caller's new state comes back.
    DropdownMenuItem(
      text = { Text(stringResource(R.string.skip_silence)) },
      trailingIcon = { Switch(checked = currentSkipSilenceState, onCheckedChange = null) },
      onClick = {
        expanded = false
        onSkipSilenceClick()
      },
    )
    // Like the skip silence item, this closes the menu first and then hands the click on; it shows
    // no state.
    DropdownMenuItem(
      text = { Text(stringResource(R.string.volume_boost)) },
      onClick = {
        expanded = false
        onVolumeBoostClick()
      },
    )
  }
}
