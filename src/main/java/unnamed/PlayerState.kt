package unnamed

import voice.common.BookId

/**
 * A book's place in playback: its position in the current chapter and its volume boost.
 */
data class PlayerState(val bookId: BookId, val positionInChapter: Long, val gain: Float)
