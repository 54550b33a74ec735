/*
 * Emits a minute counter: 0 at once, then, if repeatWithDelay is set, 1, 2, … one minute apart
 * until cancelled.
 */
package unnamed

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlin.time.Duration.Companion.minutes

internal class PeriodicTicker(
    private val repeatWithDelay: Boolean,
) {
    suspend fun collect(collector: FlowCollector<Int>) {
        var minute = 0
        collector.emit(minute)

        while (repeatWithDelay) {
            delay(1.minutes)

            ++minute

            collector.emit(minute)
        }
    }
}
