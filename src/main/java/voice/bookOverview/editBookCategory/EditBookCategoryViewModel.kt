package voice.bookOverview.editBookCategory

import unnamed.Book
import unnamed.DownloadState
import unnamed.EditAction
import voice.bookOverview.bottomSheet.BottomSheetItemViewModel
import voice.common.BookId
import voice.data.BookContent
import voice.data.Chapter
import voice.data.repo.BookRepository

/**
 * The sheet's category tiles: a choice moves the book to the smallest position that the
 * library's rule puts in that category: the start, one millisecond in, or the end of the last
 * chapter.
 */
class EditBookCategoryViewModel(private val repo: BookRepository) : BottomSheetItemViewModel {

  override fun allowedActions(bookId: BookId): List<EditAction> = emptyList()

  override suspend fun onAction(bookId: BookId, action: EditAction) {}

  suspend fun onCategoryClick(book: Book, category: DownloadState) {
    @Suppress("UNCHECKED_CAST")
    val chapters = book.chapters as List<Chapter>
    val (chapter, position) = when (category) {
      DownloadState.NOT_STARTED -> chapters.first() to 0L
      DownloadState.CURRENT -> chapters.first() to 1L
      DownloadState.FINISHED -> chapters.last() to chapters.last().duration
    }
    repo.updateBook(book.content.id) {
      BookContent.copy(it, 0F, false, false, null, null, null, chapter.id, position, 0F, null, 0x67E)
    }
  }
}
