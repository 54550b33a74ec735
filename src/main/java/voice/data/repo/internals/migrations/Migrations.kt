package voice.data.repo.internals.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import voice.data.repo.internals.AppDb

// The schema steps that the graph adds to the database. Their SQL is not in the first commit:
// each names its versions where its class name shows them, and a database that would need one
// of them to run fails to open instead of being changed in an unknown way.

private fun notInThisBuild(step: String): Nothing =
  throw IllegalStateException("The database step $step is not in this build")

class Migration31to32 : Migration(31, 32) {
  override fun migrate(db: SupportSQLiteDatabase) = notInThisBuild("31 to 32")
}

class Migration32to34(@Suppress("unused") private val kind: Int) : Migration(32, 34) {
  override fun migrate(db: SupportSQLiteDatabase) = notInThisBuild("32 to 34")
}

class Migration34to35 : Migration(34, 35) {
  override fun migrate(db: SupportSQLiteDatabase) = notInThisBuild("34 to 35")
}

class Migration39to40 : Migration(39, 40) {
  override fun migrate(db: SupportSQLiteDatabase) = notInThisBuild("39 to 40")
}

/**
 * Twenty-four steps under one name ([step] 0 to 23) whose versions are not known: each is put
 * at version 0, where no database stands.
 */
class Migration44(private val step: Int) : Migration(0, 0) {
  override fun migrate(db: SupportSQLiteDatabase) = notInThisBuild("Migration44($step)")
}

/**
 * Adds the table of the books' custom title, author and cover.
 */
class Migration44to45 : Migration(44, 45) {
  override fun migrate(db: SupportSQLiteDatabase) = db.execSQL(CUSTOM_METADATA_TABLE)
}

const val CUSTOM_METADATA_TABLE = "CREATE TABLE IF NOT EXISTS `customMetadata` (`bookId` TEXT NOT NULL, " +
  "`name` TEXT, `author` TEXT, `cover` TEXT, PRIMARY KEY(`bookId`))"

/**
 * Adds the table of the library search's recent terms.
 */
class Migration45to46 : Migration(45, 46) {
  override fun migrate(db: SupportSQLiteDatabase) = db.execSQL(AppDb.RECENT_BOOK_SEARCH_TABLE)
}

/** The listening history's tables: the listening sessions and the player's events. */
object ListeningTables {
  const val SESSION = "CREATE TABLE IF NOT EXISTS `listening_session` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
    "`bookId` TEXT NOT NULL, `startedAtMillis` INTEGER NOT NULL, `endedAtMillis` INTEGER NOT NULL, " +
    "`listenedMillis` INTEGER NOT NULL, `audioMillis` INTEGER NOT NULL, `utcOffsetSeconds` INTEGER NOT NULL, " +
    "`reachedEnd` INTEGER NOT NULL)"
  const val EVENT = "CREATE TABLE IF NOT EXISTS `listening_event` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
    "`bookId` TEXT NOT NULL, `chapterId` TEXT NOT NULL, `position` INTEGER NOT NULL, `targetChapterId` TEXT, " +
    "`targetPosition` INTEGER, `type` TEXT NOT NULL, `source` TEXT NOT NULL, `timestamp` INTEGER NOT NULL)"
}

/** Adds the listening history's tables. */
class Migration46to47 : Migration(46, 47) {
  override fun migrate(db: SupportSQLiteDatabase) {
    db.execSQL(ListeningTables.SESSION)
    db.execSQL(ListeningTables.EVENT)
  }
}
