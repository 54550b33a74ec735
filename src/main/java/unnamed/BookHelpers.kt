package unnamed

import voice.data.Chapter
import voice.data.ChapterId

object BookHelpers {

  /** The time in the book (ms) of [position] in the chapter [chapterId] of [chapters]; null when it is none of them. */
  fun absolutePosition(chapters: List<Chapter>, chapterId: ChapterId, position: Long): Long? {
    val index = chapters.indexOfFirst { it.id == chapterId }
    if (index < 0) return null
    return chapters.subList(0, index).sumOf { it.duration } + position
  }
}
