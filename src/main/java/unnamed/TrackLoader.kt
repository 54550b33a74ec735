/*
 * Loads a book from the repository and returns null for an unknown id. When persistence is enabled
 * and the source has a saved record, the book's current file and position are replaced with the
 * saved ones.
 */
package unnamed

class TrackLoader(
    val bookRepository: ErrorReporter,
    val source: FlowSource,
    localStore: LocalStore,
    val persistenceFlag: PlaybackPersistenceFlag,
) {

    suspend fun load(bookId: BookId) = bookRepository.find(bookId)?.let { book ->
        if (!persistenceFlag.isEnabled()) return@let book

        val saved = source.fetch(bookId) ?: return@let book

        return@let book.state.copy(
            currentFile = saved.file,
            positionMs = saved.positionMs
        ).let { state -> book.copy(state = state) }
    }
}
