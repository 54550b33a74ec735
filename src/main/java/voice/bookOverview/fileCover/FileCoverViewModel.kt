package voice.bookOverview.fileCover

import android.net.Uri
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import unnamed.EditAction
import voice.bookOverview.bottomSheet.BottomSheetItemViewModel
import voice.common.BookId
import voice.common.navigation.Destination
import voice.common.navigation.Navigator

/**
 * A cover from a file: asks for an image of the document picker, then opens the crop screen on it.
 */
class FileCoverViewModel(private val navigator: Navigator) : BottomSheetItemViewModel {

  private var bookId: BookId? = null

  private val pickRequests = Channel<Unit>(Channel.CONFLATED)

  /** Each element asks the screen to open the document picker for an image. */
  val imagePicks = pickRequests.receiveAsFlow()

  override fun allowedActions(bookId: BookId): List<EditAction> = listOf(EditAction.FileCover)

  override suspend fun onAction(bookId: BookId, action: EditAction) {
    if (action != EditAction.FileCover) return
    this.bookId = bookId
    pickRequests.send(Unit)
  }

  fun onImagePicked(uri: Uri) {
    val bookId = bookId ?: return
    navigator.goTo(Destination.EditCover(uri, bookId))
  }
}
