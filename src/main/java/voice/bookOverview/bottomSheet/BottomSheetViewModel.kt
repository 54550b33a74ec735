/*
 * Holds the sheet of one book at a time. bookSelected stores the book and publishes a state built
 * from every entry's actions. A click on an action or a category first clears both through
 * dismiss, then hands the stored book on, so a click that comes after dismissal does nothing.
 */
package voice.bookOverview.bottomSheet

import android.text.format.DateUtils
import kotlinx.coroutines.flow.MutableStateFlow
import unnamed.Book
import unnamed.DownloadItemData
import unnamed.DownloadState
import unnamed.EditAction
import unnamed.EditBookBottomSheetState
import voice.bookOverview.editBookCategory.EditBookCategoryViewModel

/**
 * The sheet of the book that was long clicked: the actions that its entries offer, in their
 * order; a choice closes it and goes to the entries.
 */
class BottomSheetViewModel(private val viewModels: Set<BottomSheetItemViewModel>) {

  val state = MutableStateFlow<EditBookBottomSheetState?>(null)

  private var book: Book? = null

  fun bookSelected(book: Book, category: DownloadState) {
    this.book = book
    // Progress is position divided by total duration, or 0 when the duration is 0. Time left is
    // clamped at 0 ms and then shown in seconds, e.g. 90 000 − 30 000 ms gives "01:00".
    val item = DownloadItemData(
      book.coverFile,
      book.title,
      book.author,
      if (book.totalDuration == 0L) 0F else book.positionInBook.toFloat() / book.totalDuration,
      DateUtils.formatElapsedTime((book.totalDuration - book.positionInBook).coerceAtLeast(0) / 1000),
    )
    // The buttons follow the Set's iteration order here, but the sheet re-sorts them for display.
    val items = viewModels.flatMap { it.allowedActions(book.content.id) }
    val downloads = viewModels.filterIsInstance<DownloadBottomSheetViewModel>().firstOrNull()
    state.value = EditBookBottomSheetState(item, category, items, downloads?.error(book.content.id), downloads?.info(book.content.id), 0L, false)
  }

  suspend fun onItemClick(action: EditAction) {
    val book = dismiss() ?: return
    // Every entry receives the action, so each one has to check that the action is its own.
    viewModels.forEach { it.onAction(book.content.id, action) }
  }

  suspend fun onCategoryClick(category: DownloadState) {
    val book = dismiss() ?: return
    viewModels.filterIsInstance<EditBookCategoryViewModel>().forEach { it.onCategoryClick(book, category) }
  }

  fun dismiss(): Book? = book.also {
    book = null
    state.value = null
  }
}
