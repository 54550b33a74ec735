package voice.bookOverview.bottomSheet

import unnamed.EditAction
import voice.common.BookId

/**
 * One entry of the edit-book bottom sheet: the actions it offers a book and what it does on one.
 */
interface BottomSheetItemViewModel {

  fun allowedActions(bookId: BookId): List<EditAction>

  suspend fun onAction(bookId: BookId, action: EditAction)
}
