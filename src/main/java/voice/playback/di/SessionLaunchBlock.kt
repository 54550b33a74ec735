package voice.playback.di

import kotlin.time.Duration

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

import voice.common.grid.GridCount
import voice.sleepTimer.SleepTimer

// Updates the session's custom layout whenever the sleep timer turns on or off.
class SessionLaunchBlock(
  val sleepTimer: SleepTimer,
  val sleepTimerCommandUpdater: GridCount,
  val session: androidx.media3.session.MediaLibraryService.MediaLibrarySession,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
  /**
   * distinctUntilChanged updates the layout only when time remaining turns on or off, not on every
   * tick. collect suspends while leftSleepTime keeps emitting.
   */
  override suspend operator fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
    this.sleepTimer.leftSleepTime
      .map { it > Duration.ZERO }
      .distinctUntilChanged()
      .collect { value ->
        // Branch 0 of the merged SessionCollector, which is not built, moved here.
        val animate = value as Boolean
        val layout = (sleepTimerCommandUpdater as GridCount).layout(animate)
        (session as androidx.media3.session.MediaLibraryService.MediaLibrarySession).setCustomLayout(
          layout,
        )
      }
  }
}
