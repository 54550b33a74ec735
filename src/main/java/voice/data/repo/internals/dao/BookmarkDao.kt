/*
 * Bookmark lookups by chapter, one add, and one delete by id, for BookmarkRepo.
 */
package voice.data.repo.internals.dao

import voice.data.Bookmark
import voice.data.ChapterId

interface BookmarkDao {

  suspend fun allForChapters(chapterIds: List<ChapterId>): List<Bookmark>

  suspend fun addBookmark(bookmark: Bookmark)

  suspend fun deleteBookmark(id: Bookmark.Id)
}
