package voice.data.repo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import unnamed.Book
import unnamed.CustomMetadata
import unnamed.CustomMetadataRepository
import voice.common.BookId
import voice.data.BookContent
import voice.data.ChapterId

/**
 * Books put together from their stored content and chapters.
 */
class BookRepository(
  private val chapterRepo: ChapterRepo,
  private val contentRepo: BookContentRepo,
  val customMetadataRepo: CustomMetadataRepository,
) {

  /**
   * The active books, again after each change of their content or custom metadata.
   */
  fun flow(): Flow<List<Book>> = flow {
    contentRepo.flow().combine(customMetadataRepo.changes) { contents, _ -> contents }.collect { contents ->
      emit(contents.filter { it.isActive }.mapNotNull { book(it) })
    }
  }

  suspend fun getBook(id: BookId): Book? = contentRepo.get(id)?.let { book(it) }

  /**
   * Stores the book's content as [update] changes it; does nothing when the book is unknown.
   */
  suspend fun updateBook(id: BookId, update: (BookContent) -> BookContent) = contentRepo.update(id, update)

  /**
   * Stores the book's custom metadata as [update] changes it.
   */
  suspend fun updateCustomMetadata(id: BookId, update: (CustomMetadata) -> CustomMetadata) =
    customMetadataRepo.save(update(customMetadataRepo.get(id)))

  private suspend fun book(content: BookContent): Book? {
    val id = content.id
    val ids = content.chapters.map { it as ChapterId }
    chapterRepo.warmup(ids)
    val chapters = ids.map { chapterRepo.get(it) ?: return null }
    return Book(content, chapters, customMetadataRepo.get(id))
  }
}
