package voice.app.features.widget

import android.content.Context
import androidx.datastore.core.DataStore
import voice.common.BookId
import voice.data.repo.BookRepository
import voice.playback.playstate.PlayStateManager

/**
 * Updates the home-screen widget.
 */
class WidgetUpdater(
  private val context: Context,
  private val repo: BookRepository,
  private val currentBook: DataStore<BookId?>,
  private val playStateManager: PlayStateManager,
)
