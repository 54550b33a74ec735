package voice.playback.playstate

import kotlinx.coroutines.flow.MutableStateFlow
import unnamed.PlaybackState

/**
 * Holds whether the player plays.
 */
class PlayStateManager {

  val flow = MutableStateFlow(PlaybackState.Paused)

  var playState: PlaybackState
    get() = flow.value
    set(value) {
      flow.value = value
    }
}
