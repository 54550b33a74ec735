package unnamed

import voice.common.BookId
import voice.data.ChapterId
import java.util.concurrent.Callable

/**
 * Runs [ListeningEventRepository.updateEvents]'s UPDATE: binds the new book and chapter, the
 * [size] book ids to match, then the chapter to match.
 */
class UpdateEventsQuery(
  private val sql: String,
  private val repository: ListeningEventRepository,
  private val bookId: BookId,
  private val newChapter: ChapterId,
  private val bookIds: List<*>,
  private val size: Int,
  private val chapter: ChapterId,
) : Callable<Unit> {
  override fun call() {
    repository.database.compileStatement(sql).use { statement ->
      statement.bindString(1, bookId.value)
      statement.bindString(2, newChapter.value)
      bookIds.forEachIndexed { index, id -> statement.bindString(3 + index, (id as BookId).value) }
      statement.bindString(3 + size, chapter.value)
      statement.executeUpdateDelete()
    }
  }
}
