package voice.app.scanner

import android.app.Application
import voice.common.grid.GridCount
import voice.data.repo.BookContentRepo
import voice.data.repo.internals.dao.LegacyBookDao

/**
 * Turns a folder or file into a book's content.
 */
class BookParser(
  private val contentRepo: BookContentRepo,
  private val mediaAnalyzer: MediaAnalyzer,
  private val legacyBookDao: LegacyBookDao,
  private val application: Application,
  private val bookmarkMigrator: BookmarkMigrator,
  private val gridCount: GridCount,
)
