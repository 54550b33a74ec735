package voice.playback.session

import android.app.Application
import android.os.Bundle
import androidx.datastore.core.DataStore
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.session.MediaSession.MediaItemsWithStartPosition
import kotlinx.coroutines.flow.first
import unnamed.Book
import voice.app.scanner.MediaAnalyzer
import voice.common.BookId
import voice.data.Chapter
import voice.data.ChapterId
import voice.data.repo.BookContentRepo
import voice.data.repo.BookRepository
import voice.data.repo.ChapterRepo

/**
 * Turns books and chapters into media items for the session: one item a chapter, whose media id
 * and uri are the chapter id (the file's uri), with the book's id in the metadata's extras.
 */
class MediaItemProvider(
  private val repo: BookRepository,
  private val application: Application,
  private val chapterRepo: ChapterRepo,
  private val contentRepo: BookContentRepo,
  private val mediaAnalyzer: MediaAnalyzer,
  private val currentBook: DataStore<BookId?>,
) {

  /**
   * The current book, or null when none is set or it is gone.
   */
  suspend fun currentBook(): Book? = currentBook.data.first()?.let { repo.getBook(it) }

  /**
   * The current book's chapters, starting at its current chapter and position.
   */
  suspend fun currentBookItems(): MediaItemsWithStartPosition? = currentBook()?.let(::items)

  /**
   * The book's chapters, starting at its current chapter and position.
   */
  fun items(book: Book): MediaItemsWithStartPosition {
    val items = book.chapters.map { item(it as Chapter, book.content.id) }
    return MediaItemsWithStartPosition(items, book.content.chapterIndex, book.content.positionInChapter)
  }

  /**
   * The chapter with this media id, in the current book or else the first book that holds it.
   */
  suspend fun item(mediaId: String): MediaItem? {
    val chapterId = ChapterId(mediaId)
    val chapter = chapterRepo.get(chapterId) ?: return null
    val current = currentBook.data.first()?.let { contentRepo.get(it) }
    val content = current?.takeIf { chapterId in it.chapters }
      ?: contentRepo.all().firstOrNull { chapterId in it.chapters }
      ?: return null
    return item(chapter, content.id)
  }

  private fun item(chapter: Chapter, bookId: BookId): MediaItem {
    val metadata = MediaMetadata.Builder()
      .setTitle(chapter.name)
      .setIsPlayable(true)
      .setIsBrowsable(false)
      .setExtras(Bundle().apply { putString(BOOK_ID, bookId.value) })
      .build()
    return MediaItem.Builder()
      .setMediaId(chapter.id.value)
      .setUri(chapter.id.value)
      .setMediaMetadata(metadata)
      .build()
  }

  companion object {
    /** The key of the book's id in a media item's metadata extras. */
    const val BOOK_ID = "bookId"
  }
}
