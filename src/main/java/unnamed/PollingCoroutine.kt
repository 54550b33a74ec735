/*
 * Runs as a coroutine body on a (state, id) pair. A missing or invalid id, or any state other than
 * playing, only makes [player] fetch the session. While playing, it loops until cancelled or
 * failing, reporting elapsed time through syncDeviceConfig. On exit it runs ObserveLambda, then
 * rethrows.
 */
package unnamed

import android.os.SystemClock
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * While playback is running, periodically reports the time elapsed for the current item to
 * [player]; otherwise refreshes the session.
 */
class PollingCoroutine(private val player: ConfigRepository) : suspend (ResultPair) -> Unit {

    override suspend fun invoke(result: ResultPair) {
        val state = result.first
        val id = result.second

        if (id == null || !CoroutineBuilders.isValid(id)) {
            player.fetchSession()
            return
        }

        val session = player.currentSession
        // A null session also differs from id, so it triggers a fetch, but playback polling still
        // proceeds.
        if (session?.bookId != id) {
            player.fetchSession()
        }

        if (state != PlaybackState.Playing) {
            delay(PollingDefaults.idleDelay)
            player.fetchSession()
            return
        }

        val sw = Stopwatch().apply {
            lastTime = SystemClock.elapsedRealtime()
        }

        try {
            while (true) {
                delay(PollingDefaults.pollInterval)

                val now = SystemClock.elapsedRealtime()
                // Measured from the previous report's time, so with reports at 5000 and 6030 ms
                // the delta is 1030, even if the poll interval is shorter.
                val delta = now - sw.lastTime

                player.syncDeviceConfig(id, delta)

                sw.lastTime = now
            }
        } catch (e: Throwable) {
            // NonCancellable lets this cleanup suspend while the coroutine is being cancelled; the
            // stopwatch passes along the last report time.
            withContext(NonCancellable, ObserveLambda(sw, player, id, null))
            throw e
        }
    }
}
