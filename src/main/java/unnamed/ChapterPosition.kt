/*
 * Pairs a chapter's id with a position in that chapter; ChapterPositions.at builds one from a
 * Chapter.
 */
package unnamed

import voice.data.Chapter
import voice.data.ChapterId

/**
 * A position in a chapter.
 */
data class ChapterPosition(val chapterId: ChapterId, val position: Long)

object ChapterPositions {

  @JvmStatic
  fun at(chapter: Chapter, position: Long): ChapterPosition = ChapterPosition(chapter.id, position)
}
