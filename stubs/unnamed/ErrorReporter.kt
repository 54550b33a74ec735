// Stands in for Room 2.7's suspending performSuspending (here Room 2.6's CoroutinesRoom.execute) under the invented name ErrorReporter.performQuery.
package unnamed

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import java.util.concurrent.Callable
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

object ErrorReporter {
  @JvmStatic
  fun performQuery(continuation: Continuation<Any?>, db: RoomDatabase, readOnly: Boolean, inTransaction: Boolean, block: Callable<*>): Any? =
    suspend { CoroutinesRoom.execute(db, inTransaction, block) }.startCoroutineUninterceptedOrReturn(continuation)
}
