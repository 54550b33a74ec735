package voice.playback.player

import androidx.media3.common.ForwardingPlayer
import androidx.media3.common.Player

/**
 * The player that the media session drives.
 */
class VoicePlayer(player: Player) : ForwardingPlayer(player)
