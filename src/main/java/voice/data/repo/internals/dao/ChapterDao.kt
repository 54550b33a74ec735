/*
 * Chapter reads, in batches or one at a time, and an insert, for ChapterRepo's cache.
 */
package voice.data.repo.internals.dao

import voice.data.Chapter
import voice.data.ChapterId

interface ChapterDao {

  suspend fun chapters(ids: List<@JvmWildcard ChapterId>): List<Chapter>

  suspend fun chapter(id: ChapterId): Chapter?

  suspend fun insert(chapter: Chapter)
}
