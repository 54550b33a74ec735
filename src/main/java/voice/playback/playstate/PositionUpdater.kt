package voice.playback.playstate

import androidx.media3.common.Player
import java.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import unnamed.PlaybackState
import voice.common.BookId
import voice.data.BookContent
import voice.data.ChapterId
import voice.data.repo.BookRepository
import voice.playback.session.MediaItemProvider

/**
 * Saves the player's chapter and position to the current book's content: every second while
 * playing, and when playback pauses or stops, the chapter changes or the player seeks.
 */
class PositionUpdater(
  private val repo: BookRepository,
  private val scope: CoroutineScope,
  private val playStateManager: PlayStateManager,
) {

  private var player: Player? = null

  fun attachTo(player: Player) {
    this.player = player
    player.addListener(
      object : Player.Listener {
        override fun onIsPlayingChanged(isPlaying: Boolean) {
          if (!isPlaying) save()
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
          save()
        }

        override fun onPositionDiscontinuity(
          oldPosition: Player.PositionInfo,
          newPosition: Player.PositionInfo,
          reason: Int,
        ) {
          save()
        }
      },
    )
    scope.launch {
      playStateManager.flow.collectLatest { state ->
        while (state == PlaybackState.Playing) {
          delay(1000)
          save()
        }
      }
    }
  }

  private fun save() {
    val player = player ?: return
    val item = player.currentMediaItem ?: return
    val bookId = item.mediaMetadata.extras?.getString(MediaItemProvider.BOOK_ID) ?: return
    val chapter = ChapterId(item.mediaId)
    val position = player.currentPosition.coerceAtLeast(0)
    scope.launch {
      repo.updateBook(BookId(bookId)) {
        if (chapter !in it.chapters) {
          it
        } else {
          // Mask 0x66E takes every field from it except lastPlayedAt, currentChapter and
          // positionInChapter.
          BookContent.copy(it, 0F, false, false, Instant.now(), null, null, chapter, position, 0F, null, 0x66E)
        }
      }
    }
  }
}
