/*
 * Offers the Edit action for any book that `WithinCheck` does not report as locked. When Edit is
 * chosen, fetches the book and publishes an `EditSession` into `editSession`, with both the target
 * and initial values set to the book's current data.
 */
package unnamed

import voice.common.BookId

class EditSessionController(
  val repository: RemoteFetcher,
) : EditPolicy {
  val sessionHandle: SessionHandle = DefaultProvider.create()
  val editSession: DispatchHelper = dispatchHelperOf(null)

  override fun allowedActions(bookId: BookId): List<EditAction> {
    if (WithinCheck.isLocked(bookId)) {
      return emptyList()
    }
    return listOf(EditAction.Edit)
  }

  override suspend fun onAction(bookId: BookId, action: EditAction) {
    if (action != EditAction.Edit) return
    // A book the repository cannot find ends the action silently. A null author becomes an empty
    // string, so the session never holds a null author.
    val book = repository.fetch(bookId) ?: return
    val title = book.getTitle()
    val author = book.getAuthor().orEmpty()
    val coverUri = book.getCoverUri()
    editSession.value = EditSession(
      targetTitle = title,
      targetAuthor = author,
      bookId = bookId,
      coverUri = coverUri,
      initialTitle = title,
      initialAuthor = author,
    )
  }
}
