package unnamed

// The edit form's changes and its two buttons, for EditSessionController's session.

fun EditSessionController.onTitleChange(title: String) {
  editSession.value = editSession.value?.copy(targetTitle = title)
}

fun EditSessionController.onAuthorChange(author: String) {
  editSession.value = editSession.value?.copy(targetAuthor = author)
}

fun EditSessionController.onDismiss() {
  editSession.value = null
}

/**
 * Stores the edited title and author as the book's custom metadata (ActionHandler.java's case
 * 0, moved) and closes the form.
 */
suspend fun EditSessionController.onConfirm() {
  val editState = editSession.value ?: return
  editSession.value = null
  repository.updateCustomMetadata(editState.bookId) { metadata ->
    val name = editState.targetTitle
    val author = editState.targetAuthor
    // A field is rewritten only when it differs from its initial value, so an untouched name
    // or author keeps metadata's value exactly.
    val updated = if (name == editState.initialTitle) {
      metadata
    } else {
      CustomMetadata(metadata.bookId, name.trim(), metadata.author, metadata.cover)
    }
    if (author == editState.initialAuthor) {
      updated
    } else {
      // A blank author such as "   " trims to "" and is stored as null.
      CustomMetadata(updated.bookId, updated.name, author.trim().ifEmpty { null }, updated.cover)
    }
  }
}
