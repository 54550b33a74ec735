package unnamed

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import java.util.concurrent.Callable
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import voice.data.Chapter
import voice.data.ChapterId

/**
 * The books that the search looks through (the first commit names the search's book source by
 * this merged class name).
 */
fun interface ErrorReporter {
  suspend fun getWordDictionary(): List<Book>

  companion object {
    /**
     * The first commit also names Room 2.7's suspending performSuspending so: here Room 2.6's
     * CoroutinesRoom.execute.
     */
    @JvmStatic
    fun performQuery(continuation: Continuation<Any?>, db: RoomDatabase, readOnly: Boolean, inTransaction: Boolean, block: Callable<*>): Any? =
      suspend { CoroutinesRoom.execute(db, inTransaction, block) }.startCoroutineUninterceptedOrReturn(continuation)

    /**
     * The chapter (of voice.data.Chapter [chapters]) that [positionMs] in the book lies in, and the
     * position in it; past the end, the last chapter's end.
     */
    @JvmStatic
    fun locate(chapters: List<*>, positionMs: Long): Pair<ChapterId, Long> {
      val (index, offset) = chapters.locate(positionMs)
      return (chapters[index] as Chapter).id to offset
    }
  }
}
