package unnamed

import voice.common.BookId
import java.util.concurrent.Callable

/**
 * Runs the UPDATE that moves listening sessions to another book: binds the new book, then the
 * book ids to match.
 */
class SessionUpdate(
  private val sql: String,
  private val dao: PreferenceStore,
  private val bookId: BookId,
  private val ids: List<BookId>,
) : Callable<Unit> {
  override fun call() {
    dao.db.compileStatement(sql).use { statement ->
      statement.bindString(1, bookId.value)
      ids.forEachIndexed { index, id -> statement.bindString(2 + index, id.value) }
      statement.executeUpdateDelete()
    }
  }
}
