package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class MutexGuardedRunner(
    val source: DataLoader,
    val request: LoadRequest,
    val mutex: Mutex,
) {

    // Runs the blocking load on the IO dispatcher, one caller at a time.
    suspend fun load(): LoadResult = mutex.withLock {
        // Cancellation interrupts the blocking thread; the lock is held until load returns or
        // throws.
        runInterruptible(Dispatchers.IO) { source.load(request) }
    }
}
