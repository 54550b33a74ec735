package unnamed

import androidx.media3.session.MediaSession.MediaItemsWithStartPosition
import voice.playback.misc.VolumeGain
import voice.playback.session.MediaItemProvider

/**
 * A book as the player takes it: its media items and its volume boost.
 */
class BookRepository(
  private val mediaItemProvider: MediaItemProvider,
  private val volumeGain: VolumeGain,
) {

  /**
   * The book's chapters as media items, starting at its current chapter and position.
   */
  fun toAudioBookChapter(book: Book): MediaItemsWithStartPosition = mediaItemProvider.items(book)

  /**
   * Raises the volume by [volume] decibels.
   */
  fun setVolume(volume: Float) {
    volumeGain.gain = volume
  }
}
