package voice.playback.playstate

import androidx.media3.common.Player
import unnamed.PlaybackState

/**
 * Passes the player's state on to [PlayStateManager].
 */
class PlayStateDelegatingListener(private val playStateManager: PlayStateManager) : Player.Listener {

  lateinit var player: Player

  override fun onEvents(player: Player, events: Player.Events) {
    updatePlayState()
  }

  fun updatePlayState() {
    playStateManager.playState = if (player.playWhenReady) PlaybackState.Playing else PlaybackState.Paused
  }
}
