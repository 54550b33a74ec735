/*
 * Relays the upstream flow to the collector through a JobLambda whose code is picked from mode,
 * with modes 0 to 10 each mapped to a fixed code.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SwitchedFlow(val upstream: Flow<Any?>, val mode: Byte) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Negative modes and modes above 10 reach the else branch, so mode -1 or 200 both collect
        // with code 28.
        when (mode.toInt()) {
            0 -> upstream.collect(JobLambda(collector, 1))
            1 -> upstream.collect(JobLambda(collector, 2))
            2 -> upstream.collect(JobLambda(collector, 5))
            3 -> upstream.collect(JobLambda(collector, 6))
            4 -> upstream.collect(JobLambda(collector, 8))
            5 -> upstream.collect(JobLambda(collector, 13))
            6 -> upstream.collect(JobLambda(collector, 14))
            7 -> upstream.collect(JobLambda(collector, 18))
            8 -> upstream.collect(JobLambda(collector, 23))
            9 -> upstream.collect(JobLambda(collector, 24))
            10 -> upstream.collect(JobLambda(collector, 25))
            else -> upstream.collect(JobLambda(collector, 28))
        }
    }
}
