package unnamed

import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import voice.data.ChapterId
import java.time.Clock

/**
 * Records the player's events in the listening history: a play or pause on each real change of
 * the player's playWhenReady, seeks, chapter changes and skips as the app asks for them; each
 * with where it came from.
 */
class ListeningEvents(
  private val repository: ListeningEventRepository,
  private val clock: Clock,
  private val scope: CoroutineScope,
) : Player.Listener {

  private var player: Player? = null

  /** Where the next play or pause comes from, as its sender says; taken by that change. */
  var origin: NotificationSource? = null

  fun attachTo(player: Player) {
    this.player = player
    player.addListener(this)
  }

  /** The source of a command with the app-side [origin]. */
  fun from(origin: CommandOrigin): NotificationSource = NotificationSource.valueOf(origin.name)

  override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
    val source = when (reason) {
      Player.PLAY_WHEN_READY_CHANGE_REASON_AUDIO_FOCUS_LOSS -> NotificationSource.AudioFocus
      Player.PLAY_WHEN_READY_CHANGE_REASON_AUDIO_BECOMING_NOISY -> NotificationSource.Unplugged
      else -> origin ?: NotificationSource.Unknown
    }
    origin = null
    val player = player ?: return
    record(if (playWhenReady) AnalyticsEvent.Play else AnalyticsEvent.Pause, source, player.currentMediaItem ?: return, player.currentPosition)
  }

  /** Records [type] from [source] where the player stands, as the sleep timer reports its events. */
  fun log(type: AnalyticsEvent, source: NotificationSource) {
    val player = player ?: return
    record(type, source, player.currentMediaItem ?: return, player.currentPosition)
  }

  /**
   * Records [type] at [position] in [item]'s chapter, jumping to [targetChapter] at
   * [targetPosition] when given; nothing for an item that names no book.
   */
  fun record(
    type: AnalyticsEvent,
    source: NotificationSource,
    item: MediaItem,
    position: Long,
    targetChapter: ChapterId? = null,
    targetPosition: Long? = null,
  ) {
    val bookId = MediaIds.parse(item.id)?.let(BookIds::fromMediaId) ?: return
    val record = EventRecord(bookId, ChapterId(item.mediaId), position, type, source, clock.millis(), targetChapter, targetPosition)
    scope.launch { repository.insert(record) }
  }
}
