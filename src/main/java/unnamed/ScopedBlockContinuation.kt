package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Installs an attachment for the current job on [holder], then runs [block]
 * on [self] while holding the holder's mutex.
 */
internal suspend fun <T, R> CoroutineScope.ScopedBlockContinuation(
    priority: AttachmentPriority,
    holder: ScopeHolder,
    block: suspend T.() -> R,
    self: T
): R {
    // Throws if the scope's context has no Job.
    val attachment = ScopeAttachment(priority, this.coroutineContext[Job]!!)
    holder.attach(attachment)
    val mutex = holder.mutex

    // The attachment is installed before locking, so it is visible while waiting.
    mutex.lock()
    try {
        try {
            return block(self)
        } finally {
            // Clear the attachment only if it is still this coroutine's own
            holder.attachment.compareAndSet(attachment, null)
        }
    } finally {
        // Unlocking in the outer finally releases the mutex even if block throws or is cancelled.
        mutex.unlock(null)
    }
}
