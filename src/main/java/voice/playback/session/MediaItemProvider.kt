package voice.playback.session

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.content.FileProvider
import androidx.datastore.core.DataStore
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.session.MediaSession.MediaItemsWithStartPosition
import de.drareto.audiobook.R
import kotlinx.coroutines.flow.first
import unnamed.Book
import voice.app.scanner.MediaAnalyzer
import voice.common.BookId
import voice.data.Chapter
import voice.data.ChapterId
import voice.data.repo.BookContentRepo
import voice.data.repo.BookRepository
import voice.data.repo.ChapterRepo
import java.io.File
import java.util.concurrent.ConcurrentHashMap

/**
 * Turns books and chapters into media items for the session: one item a chapter, whose media id
 * and uri are the chapter id (the file's uri), with the book's id in the metadata's extras; and
 * the browsing tree: a root of the books, each book's chapters, and a recent root of the current
 * book.
 */
class MediaItemProvider(
  private val repo: BookRepository,
  private val application: Application,
  private val chapterRepo: ChapterRepo,
  private val contentRepo: BookContentRepo,
  private val mediaAnalyzer: MediaAnalyzer,
  private val currentBook: DataStore<BookId?>,
) {

  private val coverUris = ConcurrentHashMap<File, Uri>()

  /**
   * The current book, or null when none is set or it is gone.
   */
  suspend fun currentBook(): Book? = currentBook.data.first()?.let { activeBook(it) }

  /** The book, while its files are there (the repository also holds gone, inactive books). */
  private suspend fun activeBook(id: BookId): Book? = repo.getBook(id)?.takeIf { it.content.isActive }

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

  // The browsing tree, from the first commit's LocalStore.kt (its browser part), moved.

  suspend fun resolveAudioBook(mediaId: String): MediaItem? {
    val parsed = MediaHelper.parseMediaId(mediaId) ?: return item(mediaId)
    return when (parsed) {
      RootMediaId -> getRootAudioBook()
      is BookMediaId -> {
        val book = activeBook(parsed.bookId)
        if (book != null) bookItem(book) else null
      }
      is ChapterMediaId -> null
      RecentMediaId -> getRecentAudioBook()
    }
  }

  fun bookItem(book: Book): MediaItem {
    val title = book.title
    val id = BookMediaId(book.content.id)
    val cover = book.coverFile
    return MediaHelper.makeMediaItem(
      title,
      id,
      true,
      false,
      null,
      null,
      if (cover != null) coverUri(cover) else null,
      null,
      MediaKind.AudioBook,
    )
  }

  fun chapterItem(chapter: Chapter, book: Book): MediaItem {
    val name = chapter.name
    val chapterId = chapter.id
    val title = name ?: chapterId.value
    val id = ChapterMediaId(book.content.id, chapterId)
    val uri = Uri.parse(chapterId.value)
    val cover = book.coverFile
    val artwork = if (cover != null) coverUri(cover) else null
    return MediaHelper.makeMediaItem(
      title,
      id,
      true,
      false,
      book.author,
      uri,
      artwork,
      chapter.duration,
      MediaKind.AudioBookChapter,
    )
  }

  /**
   * The book that [mediaId] names; null for any other id.
   */
  suspend fun resolveBook(mediaId: String): Book? {
    return when (val parsed = MediaHelper.parseMediaId(mediaId)) {
      is BookMediaId -> activeBook(parsed.bookId)
      is ChapterMediaId, RootMediaId, RecentMediaId, null -> null
    }
  }

  /**
   * The tree's items of the book's chapters, with the ids of the items the session plays; one
   * item a chapter: the session plays a book by its chapter files, so a chapter's marks are no
   * items of their own.
   */
  fun chapterItems(book: Book): ArrayList<MediaItem> {
    val items = ArrayList<MediaItem>(book.chapters.size)
    for (chapter in book.chapters) {
      items.add(chapterItem(chapter as Chapter, book))
    }
    return items
  }

  /**
   * The recent root, offered while there is a current book.
   */
  suspend fun getRecentAudioBook(): MediaItem? {
    val title = application.getString(R.string.media_browser_recent)
    val item = MediaHelper.makeMediaItem(title, RecentMediaId, false, true, null, null, null, null, MediaKind.AudioBook)
    if (currentBook() != null) {
      return item
    }
    return null
  }

  fun getRootAudioBook(): MediaItem {
    val title = application.getString(R.string.media_browser_root)
    return MediaHelper.makeMediaItem(title, RootMediaId, false, true, null, null, null, null, MediaKind.AudioBookRoot)
  }

  /**
   * The cover as a content uri of the app's cover provider, readable by the apps that browse.
   */
  fun coverUri(file: File): Uri {
    // The Uri is created once per file and reused afterwards.
    return coverUris.computeIfAbsent(file) {
      val uri = FileProvider.getUriForFile(application, application.packageName + ".coverprovider", file)
      for (browser in listOf(
        "com.android.systemui",
        "com.google.android.autosimulator", "com.google.android.carassistant",
        "com.google.android.googlequicksearchbox", "com.google.android.projection.gearhead",
        "com.google.android.wearable.app",
      )) {
        application.grantUriPermission(browser, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
      }
      uri
    }
  }

  suspend fun chapterItemsForBook(bookId: BookId): List<MediaItem>? {
    val book = activeBook(bookId) ?: return null
    return chapterItems(book)
  }

  /**
   * The root's books, most recently played first; a book's chapters; the recent root's current
   * book. Null for an id that has no children.
   */
  suspend fun getChildren(parentId: String): List<MediaItem>? {
    val books = repo
    val parsed = MediaHelper.parseMediaId(parentId) ?: return null
    return when (parsed) {
      RootMediaId -> books.flow().first().sortedByDescending { it.content.lastPlayedAt }.map { bookItem(it) }
      is BookMediaId -> chapterItemsForBook(parsed.bookId)
      is ChapterMediaId -> null
      RecentMediaId -> {
        val recentId = currentBook.data.first() ?: return null
        val book = activeBook(recentId)
        if (book != null) listOf(bookItem(book)) else null
      }
    }
  }

  companion object {
    /** The key of the book's id in a media item's metadata extras. */
    const val BOOK_ID = "bookId"
  }
}
