/*
 * Applies a value to a ValueStore and logs each step to a Recorder. Mode 0 hands the work to
 * ValueUpdateScopeBlock inside a coroutineScope, while other modes do it inline.
 */
package unnamed

import kotlinx.coroutines.coroutineScope

class ValueUpdateCoroutine(val store: ValueStore, val value: Any?, val recorder: Recorder, val mode: Byte) : suspend () -> Unit {
    override suspend fun invoke() {
        when (mode.toInt()) {
            0 -> {
                coroutineScope(ValueUpdateScopeBlock(store, value, recorder))
            }
            else -> {
                store.prepareUpdate()
                val current = store.currentValue
                store.lastUpdateTime = Long.MIN_VALUE
                store.setProgress(0.0f)
                // -4: value is the pending one, -5: value is already current, -3: any other value
                val marker = when {
                    value == store.pendingValue.value -> -4.0f
                    // Pending is checked first, so a value equal to both pending and current gets
                    // -4.
                    value == current.value -> -5.0f
                    else -> -3.0f
                }
                recorder.recordValue(value)
                recorder.recordTime(0L)
                // This must stay after the marker is chosen, or value would always match
                // current.value and a new value would get -5 instead of -3.
                current.value = value
                store.setProgress(0.0f)
                store.onValueChanged(value)
                recorder.recordMarker(marker)
                // Only a new value waits for the store before finishing
                if (marker == -3.0f) {
                    store.awaitSettled()
                }
                recorder.finish()
            }
        }
    }
}
