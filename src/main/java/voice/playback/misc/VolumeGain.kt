package voice.playback.misc

import voice.app.scanner.MediaAnalyzer

/**
 * Raises the volume of the player's audio session.
 */
class VolumeGain(private val analyzer: MediaAnalyzer) {

  var audioSessionId: Int = 0
}
