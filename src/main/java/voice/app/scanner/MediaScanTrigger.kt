package voice.app.scanner

import voice.common.grid.GridCount
import voice.data.folders.AudiobookFolders
import voice.data.repo.BookRepository

/**
 * Starts scans of the audiobook folders.
 */
class MediaScanTrigger(
  private val audiobookFolders: AudiobookFolders,
  private val scanner: MediaScanner,
  private val coverScanner: CoverScanner,
  private val repo: BookRepository,
  private val gridCount: GridCount,
)
