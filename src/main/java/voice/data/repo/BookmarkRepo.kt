/*
 * Passes each bookmark call straight to BookmarkDao with no cache, so every read goes to the
 * database.
 */
package voice.data.repo

import voice.data.Bookmark
import voice.data.ChapterId
import voice.data.repo.internals.AppDb
import voice.data.repo.internals.dao.BookmarkDao

/**
 * The bookmarks, stored in the table bookmark2.
 */
class BookmarkRepo(
  private val dao: BookmarkDao,
  appDb: AppDb,
) {

  suspend fun addBookmark(bookmark: Bookmark) = dao.addBookmark(bookmark)

  suspend fun deleteBookmark(id: Bookmark.Id) = dao.deleteBookmark(id)

  /**
   * Returns only the bookmarks of the given chapters, as the DAO selects them.
   */
  suspend fun bookmarks(chapters: List<ChapterId>): List<Bookmark> = dao.allForChapters(chapters)
}
