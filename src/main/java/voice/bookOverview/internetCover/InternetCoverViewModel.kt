/*
 * Offers InternetCover for every book. On that action it navigates to the cover search for the
 * same book id, and it ignores any other action.
 */
package voice.bookOverview.internetCover

import unnamed.EditAction
import voice.bookOverview.bottomSheet.BottomSheetItemViewModel
import voice.common.BookId
import voice.common.navigation.Destination
import voice.common.navigation.Navigator

/**
 * A cover from the internet: opens the image search for the book.
 */
class InternetCoverViewModel(private val navigator: Navigator) : BottomSheetItemViewModel {

  override fun allowedActions(bookId: BookId): List<EditAction> = listOf(EditAction.InternetCover)

  override suspend fun onAction(bookId: BookId, action: EditAction) {
    if (action == EditAction.InternetCover) navigator.goTo(Destination.CoverFromInternet(bookId))
  }
}
