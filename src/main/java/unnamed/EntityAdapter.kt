/*
 * Inserts EventRecord rows into listening_event and reads a book's rows back as a live list. The
 * adapter binds a record's fields to its query's nine placeholders in column order. The insert
 * helper runs in a write transaction, and the flow runs its query again each time listening_event
 * changes.
 */
package unnamed

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import kotlinx.coroutines.flow.Flow
import voice.common.BookId
import voice.data.ChapterId

/**
 * The insert statement of the table listening_event ([ListeningEventRepository]'s kind 3).
 */
class EntityAdapter(
  repository: ListeningEventRepository,
  @Suppress("unused") private val kind: Byte,
) : EntityInsertionAdapter<EventRecord>(repository.database) {

  /**
   * An id of 0, the record's default, binds as NULL through nullif; INSERT OR ABORT stops the
   * statement on a constraint conflict.
   */
  override fun createQuery() = "INSERT OR ABORT INTO `listening_event` (`bookId`,`chapterId`,`position`," +
    "`targetChapterId`,`targetPosition`,`type`,`source`,`timestamp`,`id`) VALUES (?,?,?,?,?,?,?,?,nullif(?, 0))"

  override fun bind(statement: SupportSQLiteStatement, entity: EventRecord) {
    statement.bindString(1, entity.bookId.value)
    statement.bindString(2, entity.chapterId.value)
    statement.bindLong(3, entity.position)
    // Only a jump has a target, so other events bind NULL in both target columns.
    entity.targetChapterId?.let { statement.bindString(4, it.value) } ?: statement.bindNull(4)
    entity.targetPosition?.let { statement.bindLong(5, it) } ?: statement.bindNull(5)
    // Type and source are stored by constant name, and reading turns that text back into the
    // constants.
    statement.bindString(6, entity.type.name)
    statement.bindString(7, entity.source.name)
    statement.bindLong(8, entity.timestamp)
    statement.bindLong(9, entity.id)
  }
}

/** Stores [record]. */
suspend fun ListeningEventRepository.insert(record: EventRecord) {
  // The second argument true runs the insert inside a transaction.
  CoroutinesRoom.execute(database, true) { transactionHelper.insert(record) }
}

/** The events of the book [bookId], oldest first, as they change. */
fun ListeningEventRepository.events(bookId: BookId): Flow<List<EventRecord>> =
  CoroutinesRoom.createFlow(database, false, arrayOf("listening_event")) {
    // Events with the same timestamp are kept in order by their id.
    database.query("SELECT * FROM listening_event WHERE bookId = ? ORDER BY timestamp, id", arrayOf(bookId.value)).use { c ->
      fun text(name: String) = c.getString(c.getColumnIndexOrThrow(name))
      // A SQL NULL gives null here, so the !! on the required columns throws if such a column is
      // NULL.
      fun number(name: String) = c.getColumnIndexOrThrow(name).let { if (c.isNull(it)) null else c.getLong(it) }
      buildList {
        while (c.moveToNext()) {
          add(
            EventRecord(
              BookId(text("bookId")), ChapterId(text("chapterId")), number("position")!!,
              ListeningEventRepository.toAnalyticsEvent(text("type")), ListeningEventRepository.toNotificationSource(text("source")),
              number("timestamp")!!, text("targetChapterId")?.let(::ChapterId), number("targetPosition"), number("id")!!,
            ),
          )
        }
      }
    }
  }
