package voice.data.repo.internals.dao

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.Callable

/**
 * What Room's compiler would generate for [RecentBookSearchDao], on the table recentBookSearch.
 * The reading and clearing SQL is the first commit's (written there for Room's newer driver API);
 * adding and removing one term take the term as a parameter.
 */
class RecentBookSearchDao_Impl(private val db: RoomDatabase) : RecentBookSearchDao {

  override fun recentBookSearches(): Flow<List<String>> {
    val query = "SELECT searchTerm FROM recentBookSearch ORDER BY rowid DESC"
    return CoroutinesRoom.createFlow(db, false, arrayOf("recentBookSearch"), Callable {
      val statement = RoomSQLiteQuery.acquire(query, 0)
      try {
        db.query(statement).use { cursor ->
          val terms = ArrayList<String>()
          while (cursor.moveToNext()) {
            terms.add(cursor.getString(0))
          }
          terms
        }
      } finally {
        statement.release()
      }
    })
  }

  override suspend fun add(searchTerm: String) =
    write("INSERT OR REPLACE INTO recentBookSearch (searchTerm) VALUES (?)", searchTerm)

  override suspend fun delete(searchTerm: String) =
    write("DELETE FROM recentBookSearch WHERE searchTerm = ?", searchTerm)

  override suspend fun deleteAll() = write("DELETE FROM recentBookSearch")

  private suspend fun write(sql: String, vararg args: String) {
    CoroutinesRoom.execute(db, true, Callable {
      db.compileStatement(sql).use { statement ->
        args.forEachIndexed { index, arg -> statement.bindString(index + 1, arg) }
        db.beginTransaction()
        try {
          statement.executeUpdateDelete()
          db.setTransactionSuccessful()
        } finally {
          db.endTransaction()
        }
      }
    })
  }
}
