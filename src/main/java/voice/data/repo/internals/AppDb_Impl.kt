/*
 * Gives AppDb its concrete schema and DAOs. createOpenHelper hands RoomOpenHelper the Schema
 * delegate and the identity hash. On first creation, Schema runs each CREATE statement in TABLES,
 * then creates Room's master table and writes the hash row. Creating, dropping, clearing and
 * invalidation tracking all read TABLES, so a new table must be added there. Each DAO is built
 * lazily, once per database instance.
 */
package voice.data.repo.internals

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomMasterTable
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import voice.data.repo.internals.dao.BookContentDao
import voice.data.repo.internals.dao.BookContentDao_Impl
import voice.data.repo.internals.dao.BookmarkDao
import voice.data.repo.internals.dao.BookmarkDao_Impl
import voice.data.repo.internals.dao.ChapterDao
import voice.data.repo.internals.dao.ChapterDao_Impl
import voice.data.repo.internals.dao.LegacyBookDao
import voice.data.repo.internals.dao.RecentBookSearchDao
import voice.data.repo.internals.migrations.CUSTOM_METADATA_TABLE
import voice.data.repo.internals.dao.RecentBookSearchDao_Impl
import voice.data.repo.internals.migrations.ListeningTables

/**
 * What Room's compiler would generate for [AppDb]: the schema that the DAOs' SQL reads and
 * writes, and one instance of each DAO.
 */
class AppDb_Impl : AppDb() {

  /**
   * Each DAO is built on first request and then reused, and each holds this database.
   */
  private val chapterDao by lazy { ChapterDao_Impl(this) }
  private val bookContentDao by lazy { BookContentDao_Impl(this) }
  private val bookmarkDao by lazy { BookmarkDao_Impl(this) }
  private val recentBookSearchDao by lazy { RecentBookSearchDao_Impl(this) }

  override fun chapterDao(): ChapterDao = chapterDao

  override fun bookContentDao(): BookContentDao = bookContentDao

  override fun bookmarkDao(): BookmarkDao = bookmarkDao

  // The legacy book tables have no SQL in this build yet.
  override fun legacyBookDao(): LegacyBookDao = object : LegacyBookDao {}

  override fun recentBookSearchDao(): RecentBookSearchDao = recentBookSearchDao

  override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // RoomOpenHelper checks the hash stored in the master table against IDENTITY_HASH when the
    // database opens.
    val callback = RoomOpenHelper(config, Schema(), IDENTITY_HASH)
    val configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context)
      .name(config.name)
      .callback(callback)
      .build()
    // Uses the factory from the configuration, so whichever helper factory the database builder
    // set is honored.
    return config.sqliteOpenHelperFactory.create(configuration)
  }

  /**
   * Observes every table in TABLES, so flow queries such as the recent searches run again after
   * writes to those tables.
   */
  override fun createInvalidationTracker(): InvalidationTracker =
    InvalidationTracker(this, *TABLES.keys.toTypedArray())

  override fun clearAllTables() {
    val db = openHelper.writableDatabase
    // Runs in one transaction, so a failure part way through leaves every table as it was.
    db.beginTransaction()
    try {
      // Deletes the rows but keeps the tables and the master table.
      TABLES.keys.forEach { db.execSQL("DELETE FROM `$it`") }
      db.setTransactionSuccessful()
    } finally {
      db.endTransaction()
    }
  }

  /**
   * VERSION, 47, is the schema version that Room compares with the file's version to choose
   * migrations.
   */
  private inner class Schema : RoomOpenHelper.Delegate(VERSION) {

    override fun createAllTables(db: SupportSQLiteDatabase) {
      // Tables are created in TABLES insertion order, and IF NOT EXISTS makes a repeated run
      // harmless.
      TABLES.values.forEach(db::execSQL)
      db.execSQL(RoomMasterTable.CREATE_QUERY)
      // Writes the hash row, so the next open finds a matching identity.
      db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH))
    }

    override fun dropAllTables(db: SupportSQLiteDatabase) {
      // Drops only the tables named in TABLES.
      TABLES.keys.forEach { db.execSQL("DROP TABLE IF EXISTS `$it`") }
    }

    override fun onCreate(db: SupportSQLiteDatabase) {}

    override fun onOpen(db: SupportSQLiteDatabase) {
      // Keeps the open database for the base class and starts the invalidation tracker on it.
      mDatabase = db
      internalInitInvalidationTracker(db)
    }
  }

  private companion object {
    /**
     * A database that stores a different hash at the same version fails to open.
     */
    const val IDENTITY_HASH = "voice-autoBookDB-47"

    /**
     * linkedMapOf keeps insertion order for creation. Each key must equal its table's name in the
     * SQL, because clearing, dropping and tracking use the keys.
     */
    val TABLES = linkedMapOf(
      "content2" to "CREATE TABLE IF NOT EXISTS `content2` (`id` TEXT NOT NULL, " +
        "`playbackSpeed` REAL NOT NULL, `skipSilence` INTEGER NOT NULL, `isActive` INTEGER NOT NULL, " +
        "`lastPlayedAt` TEXT NOT NULL, `author` TEXT, `name` TEXT NOT NULL, `addedAt` TEXT NOT NULL, " +
        "`chapters` TEXT NOT NULL, `currentChapter` TEXT NOT NULL, `positionInChapter` INTEGER NOT NULL, " +
        "`cover` TEXT, `gain` REAL NOT NULL, PRIMARY KEY(`id`))",
      "chapters2" to "CREATE TABLE IF NOT EXISTS `chapters2` (`id` TEXT NOT NULL, `name` TEXT, " +
        "`duration` INTEGER NOT NULL, `fileLastModified` TEXT NOT NULL, `markData` TEXT NOT NULL, " +
        "PRIMARY KEY(`id`))",
      "bookmark2" to "CREATE TABLE IF NOT EXISTS `bookmark2` (`bookId` TEXT NOT NULL, " +
        "`chapterId` TEXT NOT NULL, `title` TEXT, `time` INTEGER NOT NULL, `addedAt` TEXT NOT NULL, " +
        "`setBySleepTimer` INTEGER NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`id`))",
      "customMetadata" to CUSTOM_METADATA_TABLE,
      "recentBookSearch" to RECENT_BOOK_SEARCH_TABLE,
      "listening_session" to ListeningTables.SESSION,
      "listening_event" to ListeningTables.EVENT,
    )
  }
}
