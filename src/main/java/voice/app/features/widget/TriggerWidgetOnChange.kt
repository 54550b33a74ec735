package voice.app.features.widget

import androidx.datastore.core.DataStore
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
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
) {

  /** Updates the widget now and after each change of the current book, the books or the play state. */
  fun init() {
    MainScope().launch {
      combine(currentBook.data, repo.flow(), playStateManager.flow) { _, _, _ -> }
        .collectLatest { widgetUpdater.updateNow() }
    }
  }
}
