package voice.sleepTimer

import de.paulwoitaschek.flowpref.android.internal.AndroidPref
import voice.playback.PlayerController
import voice.playback.playstate.PlayStateManager

class SleepTimer(
  private val playStateManager: PlayStateManager,
  private val shakeDetector: ShakeDetector,
  private val sleepTimePref: AndroidPref<Int>,
  private val playerController: PlayerController,
)
