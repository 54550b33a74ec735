package voice.common.grid

import android.content.Context
import androidx.media3.common.Player
import androidx.media3.session.CommandButton
import de.drareto.audiobook.R
import voice.playback.session.SleepTimerCommand

/**
 * How many columns the book grid has. [kind] is the number that the graph passes with some of
 * its instances; the playback session's (kind 3) builds its custom layout.
 */
class GridCount(
  private val context: Context,
  private val kind: Int = 0,
) {

  /**
   * Whether the library shows a grid when the user has not chosen: on wide screens.
   */
  fun useGridAsDefault(): Boolean = context.resources.configuration.smallestScreenWidthDp >= 600

  /**
   * The playback session's custom layout: rewind, fast forward, and the sleep timer's toggle,
   * whose icon shows whether a timer runs.
   */
  fun layout(sleepTimerActive: Boolean): List<CommandButton> = listOf(
    CommandButton.Builder(CommandButton.ICON_SKIP_BACK)
      .setPlayerCommand(Player.COMMAND_SEEK_BACK)
      .setDisplayName(context.getString(R.string.rewind))
      .build(),
    CommandButton.Builder(CommandButton.ICON_SKIP_FORWARD)
      .setPlayerCommand(Player.COMMAND_SEEK_FORWARD)
      .setDisplayName(context.getString(R.string.fast_forward))
      .build(),
    CommandButton.Builder(CommandButton.ICON_UNDEFINED)
      .setIconResId(if (sleepTimerActive) R.drawable.sleep_timer_on else R.drawable.sleep_timer_off)
      .setSessionCommand(SleepTimerCommand)
      .setDisplayName(context.getString(R.string.action_sleep))
      .build(),
  )
}
