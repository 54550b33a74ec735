/*
 * Loads a target, resolves it on Dispatchers.IO and posts the payload as a ResultEvent, or posts
 * nothing if no target loads. The resume call posts ResumeEvent only while the resume state is
 * pending, then clears it so the event is not posted again.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun JobOwner.StatefulJobContinuation() {
    val target = loadTarget() ?: return
    val resolver = this.resolver
    val result = withContext(Dispatchers.IO) {
        resolver.resolve(target)
    }
    events.post(ResultEvent(result.payload))
}

internal suspend fun JobOwner.StatefulJobContinuationResume() {
    if (resumeState.isPending()) {
        events.post(ResumeEvent)
        resumeState.clear()
    }
}
