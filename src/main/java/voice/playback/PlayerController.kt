package voice.playback

import android.content.Context
import androidx.datastore.core.DataStore
import voice.common.BookId
import voice.data.repo.BookRepository
import voice.playback.misc.VolumeGain
import voice.playback.session.MediaItemProvider

/**
 * The app's side of playback: sends commands to the playback service.
 */
class PlayerController(
  private val context: Context,
  private val currentBook: DataStore<BookId?>,
  private val repo: BookRepository,
  private val volumeGain: VolumeGain,
  private val mediaItemProvider: MediaItemProvider,
)
