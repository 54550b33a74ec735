/*
 * Updates the time in the source's preferences store, passing 0 to SetTimeTransform when mode is 0
 * and 1 for any other mode.
 */
package unnamed

import java.time.LocalTime
import kotlinx.coroutines.CoroutineScope

class SetTimeCoroutine(val source: Source, val time: LocalTime, val mode: Byte) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val preferences = source.preferences
        when (mode.toInt()) {
            0 -> {
                preferences.store.update(SetTimeTransform(time, 0))
            }
            else -> {
                preferences.store.update(SetTimeTransform(time, 1))
            }
        }
    }
}
