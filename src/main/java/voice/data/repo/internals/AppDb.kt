package voice.data.repo.internals

import androidx.room.RoomDatabase
import voice.data.repo.internals.dao.BookContentDao
import voice.data.repo.internals.dao.BookmarkDao
import voice.data.repo.internals.dao.ChapterDao
import voice.data.repo.internals.dao.LegacyBookDao
import voice.data.repo.internals.dao.RecentBookSearchDao

/**
 * The app's Room database, file autoBookDB. Room builds [AppDb_Impl] in its place.
 */
abstract class AppDb : RoomDatabase() {

  abstract fun chapterDao(): ChapterDao

  abstract fun bookContentDao(): BookContentDao

  abstract fun bookmarkDao(): BookmarkDao

  abstract fun legacyBookDao(): LegacyBookDao

  abstract fun recentBookSearchDao(): RecentBookSearchDao

  companion object {
    // The highest schema version that a migration's name shows (Migration44), then the steps
    // of this build (Migration44to45, Migration45to46, Migration46to47).
    const val VERSION = 47

    // The recent search terms, newest by rowid, each once.
    const val RECENT_BOOK_SEARCH_TABLE =
      "CREATE TABLE IF NOT EXISTS `recentBookSearch` (`searchTerm` TEXT NOT NULL, PRIMARY KEY(`searchTerm`))"
  }
}
