package voice.playback.playstate

import androidx.media3.common.Player
import kotlinx.coroutines.CoroutineScope
import voice.data.repo.BookRepository

/**
 * Saves the player's position to the current book.
 */
class PositionUpdater(
  private val repo: BookRepository,
  private val scope: CoroutineScope,
  private val playStateManager: PlayStateManager,
) {

  private var player: Player? = null

  fun attachTo(player: Player) {
    this.player = player
  }
}
