package voice.app.scanner

import voice.data.repo.BookContentRepo

/**
 * Scans the audiobook folders into books and chapters.
 */
class MediaScanner(
  private val contentRepo: BookContentRepo,
  private val chapterParser: ChapterParser,
  private val bookParser: BookParser,
)
