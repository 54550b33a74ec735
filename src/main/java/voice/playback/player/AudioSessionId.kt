package voice.playback.player

import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.analytics.AnalyticsListener

/**
 * Calls [action] with each new audio session id of the player.
 */
fun ExoPlayer.onAudioSessionIdChanged(action: (audioSessionId: Int) -> Unit) {
  addAnalyticsListener(
    object : AnalyticsListener {
      override fun onAudioSessionIdChanged(eventTime: AnalyticsListener.EventTime, audioSessionId: Int) {
        action(audioSessionId)
      }
    },
  )
}
