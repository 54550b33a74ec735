package voice.playback.misc

import android.media.audiofx.LoudnessEnhancer
import voice.app.scanner.MediaAnalyzer

/**
 * Raises the volume of the player's audio session by [gain] decibels.
 */
class VolumeGain(private val analyzer: MediaAnalyzer) {

  private var enhancer: LoudnessEnhancer? = null

  var audioSessionId: Int = 0
    set(value) {
      field = value
      apply()
    }

  var gain: Float = 0F
    set(value) {
      field = value
      apply()
    }

  private fun apply() {
    enhancer?.release()
    enhancer = null
    if (gain <= 0F || audioSessionId == 0) return
    // Audio effects may be missing on a device; the volume then stays as it is.
    enhancer = try {
      LoudnessEnhancer(audioSessionId).apply {
        setTargetGain((gain * 100).toInt())
        enabled = true
      }
    } catch (e: RuntimeException) {
      null
    }
  }
}
