package unnamed

import voice.common.BookId

/**
 * Reads a book by its id: the data layer's book repository.
 */
typealias RemoteFetcher = voice.data.repo.BookRepository

suspend fun RemoteFetcher.fetch(bookId: BookId): Book? = getBook(bookId)
