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
    // Migration44 is the highest version that a first-commit migration's name shows; 47 adds the
    // listening history.
    const val VERSION = 47
  }
}
