package voice.app.scanner

import voice.data.repo.internals.dao.BookmarkDao
import voice.data.repo.internals.dao.LegacyBookDao

/**
 * Moves bookmarks of the legacy book tables to the current ones.
 */
class BookmarkMigrator(
  private val legacyBookDao: LegacyBookDao,
  private val bookmarkDao: BookmarkDao,
)
