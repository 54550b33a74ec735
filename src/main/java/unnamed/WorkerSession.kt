package unnamed

import androidx.glance.session.SessionWorker
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Every invoke runs under one mutex, so blocks against the shared scope never overlap.
 */
class WorkerSession : WorkerSessionManager {
    val classKey: Class<*> = SessionWorker::class.java
    val dialog: SessionDialog = SessionDialog(14)
    val tid: ThreadId = ThreadIds.DEFAULT
    /**
     * Not reentrant: a block that calls invoke again on this session would suspend forever.
     */
    val boxProvider: Mutex = Mutex()
    val scope: SuspendableOwner = SuspendableOwner(this)

    // Runs the block against the session owner while holding the session lock.
    override suspend fun <T> invoke(block: suspend SuspendableOwner.() -> T): T =
        boxProvider.withLock { scope.block() }
}
