/*
 * Draws the playback screen's app bar actions into a row: a sleep timer button, a bookmark control
 * that handles taps and long presses separately, a speed button and an overflow menu for skip
 * silence and volume boost. The view state and every callback come in through the constructor.
 * Content only reads the state to pick icons and pass the skip silence flag, and forwards each
 * click to its callback. The only state it keeps is the remembered interaction source for the
 * bookmark control.
 */
package voice.playbackScreen

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Alarm
import androidx.compose.material.icons.outlined.AlarmOff
import androidx.compose.material.icons.outlined.CollectionsBookmark
import androidx.compose.material.icons.outlined.Speed
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.drareto.audiobook.R
import kotlin.time.Duration

internal class AppBarActions(
  private val viewState: BookPlayViewState,
  private val onSleepTimerClick: () -> Unit,
  private val onBookmarkClick: () -> Unit,
  private val onBookmarkLongClick: () -> Unit,
  private val onSpeedChangeClick: () -> Unit,
  private val onSkipSilenceClick: () -> Unit,
  private val onVolumeBoostClick: () -> Unit,
) {
  @OptIn(ExperimentalFoundationApi::class)
  @Suppress("DEPRECATION_ERROR") // rememberRipple, deprecated as an error by Compose 1.7
  @Composable
  fun RowScope.Content() {
    run {
      IconButton(
        onClick = onSleepTimerClick,
      ) {
        // A zero sleep time shows the Alarm icon, and any other value shows AlarmOff. The content
        // description stays the same in both cases, so only the picture changes.
        if (viewState.sleepTime == Duration.ZERO) {
          Icon(
            imageVector = Icons.Outlined.Alarm,
            contentDescription = stringResource(id = R.string.action_sleep),
          )
        } else {
          Icon(
            imageVector = Icons.Outlined.AlarmOff,
            contentDescription = stringResource(id = R.string.action_sleep),
          )
        }
      }
      // The remembered source persists across recompositions, so press and ripple state are not
      // lost when the row redraws.
      val bookmarkInteractionSource = remember { MutableInteractionSource() }
      // A Box with combinedClickable is used here because IconButton's onClick offers no
      // long-click callback. The 20.dp ripple radius is half of the 40.dp size, so the ripple
      // fills the whole box.
      Box(
        modifier = Modifier
          .size(40.dp)
          .combinedClickable(
            interactionSource = bookmarkInteractionSource,
            indication = rememberRipple(bounded = true, radius = 20.dp),
            onLongClick = onBookmarkLongClick,
            onClick = onBookmarkClick,
          ),
        contentAlignment = Alignment.Center,
      ) {
        Icon(
          imageVector = Icons.Outlined.CollectionsBookmark,
          contentDescription = stringResource(id = R.string.bookmark),
        )
      }
      IconButton(
        onClick = onSpeedChangeClick,
      ) {
        Icon(
          imageVector = Icons.Outlined.Speed,
          contentDescription = stringResource(id = R.string.playback_speed),
        )
      }
      // The current skip silence state is passed in so the menu can reflect it, while the two
      // callbacks handle the menu's actions.
      OverflowMenu(
        currentSkipSilenceState = viewState.skipSilence,
        onSkipSilenceClick = onSkipSilenceClick,
        onVolumeBoostClick = onVolumeBoostClick,
      )
    }
  }
}
