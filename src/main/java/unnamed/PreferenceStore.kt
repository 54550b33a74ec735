/*
 * Saves and reads listening-session snapshots in the listening_session table through Room. The
 * upsertion adapter pairs an insert statement with an update statement, and both are filled by the
 * shared bind method in column order. upsert runs the adapter inside a transaction. sessions
 * queries one book's rows and rebuilds each snapshot by column name.
 */
package unnamed

import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.EntityUpsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import voice.common.BookId
import voice.data.repo.internals.AppDb

/**
 * The table listening_session: [PlaybackTimer] upserts its sessions here.
 */
class PreferenceStore(val db: AppDb) {

  /**
   * Room's upsertion adapter runs the insert first and falls back to the update when the insert
   * fails on a unique-constraint conflict.
   */
  private val upsertAdapter = EntityUpsertionAdapter(
    object : EntityInsertionAdapter<TimerSnapshot>(db) {
      override fun createQuery() = "INSERT INTO `listening_session` (`bookId`,`startedAtMillis`,`endedAtMillis`," +
        "`listenedMillis`,`audioMillis`,`utcOffsetSeconds`,`reachedEnd`,`id`) VALUES (?,?,?,?,?,?,?,?)"

      override fun bind(statement: SupportSQLiteStatement, entity: TimerSnapshot) = bind(statement, entity, false)
    },
    object : EntityDeletionOrUpdateAdapter<TimerSnapshot>(db) {
      override fun createQuery() = "UPDATE `listening_session` SET `bookId` = ?,`startedAtMillis` = ?,`endedAtMillis` = ?,`listenedMillis` = ?,`audioMillis` = ?,`utcOffsetSeconds` = ?,`reachedEnd` = ?,`id` = ? WHERE `id` = ?"

      // The true flag makes bind also fill the ninth parameter, the id in WHERE.
      override fun bind(statement: SupportSQLiteStatement, entity: TimerSnapshot) = bind(statement, entity, true)
    },
  )

  /**
   * Binds the columns in the statements' order; the update binds the id again for its WHERE.
   */
  fun bind(statement: SupportSQLiteStatement, snapshot: TimerSnapshot, update: Boolean) {
    statement.bindString(1, snapshot.bookId.value)
    statement.bindLong(2, snapshot.startedAtMillis)
    statement.bindLong(3, snapshot.endedAtMillis)
    statement.bindLong(4, snapshot.listenedMillis)
    statement.bindLong(5, snapshot.audioMillis)
    // The Int offset is widened here; sessions narrows it back with toInt.
    statement.bindLong(6, snapshot.utcOffsetSeconds.toLong())
    // Stored as 1 or 0; sessions reads any nonzero value as true.
    statement.bindLong(7, if (snapshot.reachedEnd) 1 else 0)
    // A null id binds NULL to column 8.
    snapshot.id?.let { statement.bindLong(8, it) } ?: statement.bindNull(8)
    if (update) snapshot.id?.let { statement.bindLong(9, it) } ?: statement.bindNull(9)
  }

  /**
   * Inserts [snapshot], or updates its row when its id is taken; the new row's id, or -1 after an
   * update.
   */
  suspend fun upsert(snapshot: TimerSnapshot): Long = CoroutinesRoom.execute(db, true) { upsertAdapter.upsertAndReturnId(snapshot) }

  /** The stored sessions of [bookId], oldest first. */
  suspend fun sessions(bookId: BookId): List<TimerSnapshot> = CoroutinesRoom.execute(db, false) {
    // The cursor is closed by use even if reading a column throws.
    db.query("SELECT * FROM listening_session WHERE bookId = ? ORDER BY startedAtMillis", arrayOf(bookId.value)).use { c ->
      fun long(name: String) = c.getLong(c.getColumnIndexOrThrow(name))
      buildList {
        // An empty result leaves the loop at once and returns an empty list.
        while (c.moveToNext()) {
          add(
            TimerSnapshot(
              bookId, long("startedAtMillis"), long("endedAtMillis"), long("listenedMillis"), long("audioMillis"),
              long("utcOffsetSeconds").toInt(), long("reachedEnd") != 0L, long("id"),
            ),
          )
        }
      }
    }
  }
}
