package unnamed

import voice.audiobookshelf.Audiobookshelf
import voice.bookOverview.bottomSheet.BottomSheetItemViewModel
import voice.common.BookId

// The names that EditSessionController gives the edit-book sheet's parts.
typealias EditPolicy = BottomSheetItemViewModel

typealias EditAction = DownloadAction

/**
 * The title and author being edited, beside the values that the form started with.
 */
data class EditSession(
  val targetTitle: String,
  val targetAuthor: String,
  val bookId: BookId,
  val coverUri: String?,
  val initialTitle: String,
  val initialAuthor: String,
) {
  /** A title that is blank once trimmed cannot be saved. */
  val confirmEnabled: Boolean get() = targetTitle.isNotBlank()
}

/**
 * The books whose metadata the sheet does not edit: those of an audiobookshelf server, whose ids
 * LocalStore.kt forms as abs://item/, take their metadata from the server.
 */
object WithinCheck {
  fun isLocked(bookId: BookId): Boolean = Audiobookshelf.isServerBook(bookId)
}
