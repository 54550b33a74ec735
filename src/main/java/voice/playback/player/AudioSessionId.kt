package voice.playback.player

import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.analytics.AnalyticsListener

/**
 * Calls [action] with the player's audio session id, which it has from its start, and with each
 * new one.
 */
fun ExoPlayer.onAudioSessionIdChanged(action: (audioSessionId: Int) -> Unit) {
  action(audioSessionId)
  addAnalyticsListener(
    object : AnalyticsListener {
      override fun onAudioSessionIdChanged(eventTime: AnalyticsListener.EventTime, audioSessionId: Int) {
        action(audioSessionId)
      }
    },
  )
}
