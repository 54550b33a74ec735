package voice.app.scanner

import voice.data.repo.ChapterRepo

/**
 * Turns a book's audio files into chapters.
 */
class ChapterParser(
  private val chapterRepo: ChapterRepo,
  private val mediaAnalyzer: MediaAnalyzer,
)
