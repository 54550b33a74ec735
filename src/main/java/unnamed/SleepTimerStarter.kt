/*
 * Starts a child job and then waits on the controller's sleep timer between the start and end
 * times. A null result runs the timer-ended steps and replaces the result with one from a timed
 * block. The child job is cancelled on both paths before returning.
 */
package unnamed

class SleepTimerStarter(
    private val holder: ObjectHolder,
    private val startTime: Long,
    private val endTime: Long,
) {
    suspend fun run(scope: TaskScope): SleepTimerResult? {
        val job = scope.startChild(block = HolderTask(7, null, holder))
        var result = (holder.value as SleepTimerController).awaitTimer(startTime, endTime, job)
        if (result == null) {
            // The timer ran out: restore the volume, reset the timer state and report the end
            val controller = holder.value as SleepTimerController
            controller.player.setVolume(1.0f)
            controller.timerState.replaceState(null, SleepTimerOff)
            controller.player.logEvent(AnalyticsEvent.SleepTimerEnded, NotificationSource.SleepTimer)
            val player = controller.player
            player.playerScope.launchTask(block = PlayerTimedBlock(player, null, endTime))
            // This result comes from a block run under a timeout of SleepTimerController.endDelay
            // milliseconds.
            result = runWithTimeout(
                millisToDuration(SleepTimerController.endDelay),
                ControllerJobBlock(controller, job, null, 18)
            )
        }
        // Cancelled on both paths, so the child job cannot keep running after this call returns.
        job.cancel(null)
        return result
    }
}
