/*
 * Carries bookmarks across a rescan. Each bookmark on the book's old chapters whose chapter is
 * missing from the new list gets an absolute time from the old chapter list. It is then written
 * back at the chapter and offset where that time falls in the new list.
 */
package voice.app.scanner

import unnamed.BookHelpers
import unnamed.ErrorReporter
import voice.data.BookContent
import voice.data.Chapter
import voice.data.ChapterId
import voice.data.repo.internals.dao.BookmarkDao
import voice.data.repo.internals.dao.LegacyBookDao

/**
 * Moves the bookmarks of a book's vanished chapters to the same time in the book (the first
 * commit's LocalStore.kt's migrateBookmarks, moved).
 */
class BookmarkMigrator(
  private val legacyBookDao: LegacyBookDao,
  private val bookmarkDao: BookmarkDao,
) {

  suspend fun migrateBookmarks(book: BookContent, oldChapters: List<Chapter>, newChapters: List<Chapter>) {
    val bookmarks = this.bookmarkDao
    val newIds = newChapters.map { it.id }.toSet()
    // Bookmarks whose chapter survives in newChapters keep their place untouched.
    val stale = bookmarks.allForChapters(book.chapters.map { it as ChapterId }).filter { !newIds.contains(it.chapterId) }
    for (bookmark in stale) {
      val absolute = BookHelpers.absolutePosition(oldChapters, bookmark.chapterId, bookmark.time)
      // A bookmark whose absolute position cannot be worked out from the old chapters is left as
      // it is.
      if (absolute != null) {
        val target = ErrorReporter.locate(newChapters, absolute)
        bookmarks.addBookmark(bookmark.copy(chapterId = target.first, time = target.second))
      }
    }
  }
}
