package voice.app.features.widget

import androidx.datastore.core.DataStore
import voice.common.BookId
import voice.data.repo.BookRepository
import voice.playback.playstate.PlayStateManager

/**
 * Asks [WidgetUpdater] to update the widget when the current book or the play state changes.
 */
class TriggerWidgetOnChange(
  private val currentBook: DataStore<BookId?>,
  private val repo: BookRepository,
  private val playStateManager: PlayStateManager,
  private val widgetUpdater: WidgetUpdater,
)
