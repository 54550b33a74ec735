package voice.playback.misc

import unnamed.AudioHost
import unnamed.GainValue
import unnamed.LoudnessController
import voice.app.scanner.MediaAnalyzer

/**
 * Raises the volume of the player's audio session by [gain] decibels, through a
 * [LoudnessController] that keeps its enhancer here.
 */
class VolumeGain(private val analyzer: MediaAnalyzer) : AudioHost() {

  private val loudness = LoudnessController(this)

  var audioSessionId: Int
    get() = loudness.sessionIdProperty.value as Int? ?: 0
    // ExoPlayer reports 0 while it has no audio session.
    set(value) = loudness.sessionIdProperty.setValue(value.takeIf { it != 0 })

  var gain: Float
    get() = (loudness.gainProperty.value as GainValue).value
    set(value) = loudness.gainProperty.setValue(GainValue(value))
}
