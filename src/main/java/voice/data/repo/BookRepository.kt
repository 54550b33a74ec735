package voice.data.repo

import unnamed.Book
import unnamed.CustomMetadata
import voice.common.BookId
import voice.data.ChapterId

/**
 * Books put together from their stored content and chapters.
 */
class BookRepository(
  private val chapterRepo: ChapterRepo,
  private val contentRepo: BookContentRepo,
) {

  suspend fun getBook(id: BookId): Book? {
    val content = contentRepo.get(id) ?: return null
    val ids = content.chapters.map { it as ChapterId }
    chapterRepo.warmup(ids)
    val chapters = ids.map { chapterRepo.get(it) ?: return null }
    return Book(content, chapters, CustomMetadata(id, null, null, null))
  }
}
