package voice.bookOverview.deleteBook

import android.app.Application
import android.net.Uri
import android.provider.DocumentsContract
import androidx.documentfile.provider.DocumentFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import unnamed.EditAction
import unnamed.WithinCheck
import voice.app.scanner.MediaScanTrigger
import voice.bookOverview.bottomSheet.BottomSheetItemViewModel
import voice.common.BookId

/**
 * The delete dialog's book, the file that goes with it and whether the deletion is confirmed.
 */
data class DeleteBookViewState(
  val id: BookId,
  val deleteCheckBoxChecked: Boolean,
  val fileToDelete: String,
)

/**
 * Deletes a book's document once the dialog's box is ticked; the scan that follows drops it.
 */
class DeleteBookViewModel(
  private val application: Application,
  private val mediaScanTrigger: MediaScanTrigger,
) : BottomSheetItemViewModel {

  val state = MutableStateFlow<DeleteBookViewState?>(null)

  /** A server book has no document of the device to delete. */
  override fun allowedActions(bookId: BookId): List<EditAction> =
    if (WithinCheck.isLocked(bookId)) emptyList() else listOf(EditAction.Delete)

  override suspend fun onAction(bookId: BookId, action: EditAction) {
    if (action != EditAction.Delete) return
    val uri = Uri.parse(bookId.value)
    val name = withContext(Dispatchers.IO) { DocumentFile.fromSingleUri(application, uri)?.name }
    state.value = DeleteBookViewState(bookId, false, name ?: uri.toString())
  }

  fun onDeleteCheckBoxChecked(checked: Boolean) {
    state.value = state.value?.copy(deleteCheckBoxChecked = checked)
  }

  fun onDismiss() {
    state.value = null
  }

  suspend fun onConfirmDeletion() {
    val current = state.value?.takeIf { it.deleteCheckBoxChecked } ?: return
    state.value = null
    withContext(Dispatchers.IO) {
      runCatching {
        DocumentsContract.deleteDocument(application.contentResolver, Uri.parse(current.id.value))
      }
    }
    mediaScanTrigger.scan(restartIfScanning = true)
  }
}
