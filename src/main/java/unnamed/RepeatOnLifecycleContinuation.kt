/*
 * Sends a positive count on as START. Zero or below yields first, then sends
 * STOP_AND_RESET_REPLAY_CACHE, after STOP and a wait of host.m milliseconds when that is positive.
 */
package unnamed

import kotlinx.coroutines.delay

suspend fun RepeatOnLifecycleContinuation(
    host: LifecycleHost,
    collector: i92<LifecycleState>,
    count: Int,
) {
    val timeout = host.m
    if (count > 0) {
        collector.h(LifecycleState.START)
    } else {
        delay(0L)
        if (timeout > 0L) {
            collector.h(LifecycleState.STOP)
            delay(timeout)
        }
        collector.h(LifecycleState.STOP_AND_RESET_REPLAY_CACHE)
    }
}
