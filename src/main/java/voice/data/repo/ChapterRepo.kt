package voice.data.repo

import voice.data.Chapter
import voice.data.ChapterId
import voice.data.repo.internals.dao.ChapterDao
import java.util.concurrent.ConcurrentHashMap

/**
 * The chapters, read from the database on first use and then kept in memory.
 */
class ChapterRepo(private val dao: ChapterDao) {

  private val cache = ConcurrentHashMap<ChapterId, Chapter>()

  /**
   * Loads the chapters not cached yet in one query each batch (SQLite takes 999 parameters).
   */
  suspend fun warmup(ids: List<ChapterId>) {
    ids.filterNot(cache::containsKey).chunked(990).forEach { batch ->
      dao.chapters(batch).forEach { cache[it.id] = it }
    }
  }

  suspend fun get(id: ChapterId): Chapter? = cache[id] ?: dao.chapter(id)?.also { cache[id] = it }

  suspend fun put(chapter: Chapter) {
    dao.insert(chapter)
    cache[chapter.id] = chapter
  }
}
