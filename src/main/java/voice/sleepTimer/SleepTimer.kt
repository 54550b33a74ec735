package voice.sleepTimer

import de.paulwoitaschek.flowpref.android.internal.AndroidPref
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import unnamed.AnalyticsEvent
import unnamed.ListeningEvents
import unnamed.NotificationSource
import unnamed.PlaybackState
import voice.playback.PlayerController
import voice.playback.playstate.PlayStateManager
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds

/**
 * The sleep timer (the first commit's SleepTimerController): counts its time down while the
 * player plays, fades the volume out over its last [FADE_DURATION] and pauses playback at zero.
 * A shake while fading, or within [END_DELAY] after the pause (which also plays again), and
 * pressing play within that time start a full round again. [leftSleepTime] is zero while no timer
 * counts.
 */
class SleepTimer(
  private val playStateManager: PlayStateManager,
  private val shakeDetector: ShakeDetector,
  private val sleepTimePref: AndroidPref<Int>,
  private val playerController: PlayerController,
  private val events: ListeningEvents? = null,
) {

  private val scope = MainScope()
  private var job: Job? = null
  private val _leftSleepTime = MutableStateFlow(Duration.ZERO)
  val leftSleepTime: StateFlow<Duration> = _leftSleepTime

  fun sleepTimerActive(): Boolean = _leftSleepTime.value > Duration.ZERO

  /**
   * Starts a timer in [mode]; a running one is cancelled first.
   */
  fun setActive(mode: SleepTimerMode) {
    cancel()
    events?.log(AnalyticsEvent.SleepTimerStarted, if (mode == SleepTimerMode.TimedWithDefault) NotificationSource.SleepTimer else NotificationSource.App)
    job = scope.launch {
      when (mode) {
        SleepTimerMode.EndOfChapter -> playerController.pauseAtChapterEnd { _leftSleepTime.value = it }
        SleepTimerMode.TimedWithDefault -> runSleepTimer(sleepTimePref.value.minutes)
        is SleepTimerMode.Timed -> runSleepTimer(mode.duration)
      }
      end()
    }
  }

  /**
   * Stops the timer; the volume is back to full. Harmless when none runs.
   */
  fun cancel() {
    job?.cancel()
    job = null
    end()
  }

  private fun end() {
    shakeDetector.stop()
    _leftSleepTime.value = Duration.ZERO
    scope.launch { playerController.setVolume(1F) }
  }

  /**
   * Rounds of [duration] until one runs out without a shake or play to extend it.
   */
  private suspend fun runSleepTimer(duration: Duration) {
    while (true) {
      playerController.setVolume(1F)
      if (runTimerLoop(duration) != null) {
        events?.log(AnalyticsEvent.SleepTimerExtended, NotificationSource.SleepTimer)
        continue
      }
      // The time is up: the volume is back to full and playback pauses.
      _leftSleepTime.value = Duration.ZERO
      playerController.setVolume(1F)
      events?.log(AnalyticsEvent.SleepTimerEnded, NotificationSource.SleepTimer)
      playerController.pause(NotificationSource.SleepTimer)
      // Play, from here on, is a play after this pause.
      playStateManager.flow.first { it != PlaybackState.Playing }
      shakeDetector.start()
      val extended = withTimeoutOrNull(END_DELAY) {
        while (!shakeDetector.isShaken() && playStateManager.playState != PlaybackState.Playing) delay(200.milliseconds)
        val shaken = shakeDetector.isShaken()
        // A shake after the pause extends the timer; a play starts it again.
        events?.log(if (shaken) AnalyticsEvent.SleepTimerExtended else AnalyticsEvent.SleepTimerStarted, NotificationSource.SleepTimer)
        if (shaken) playerController.play()
      }
      shakeDetector.stop()
      if (extended == null) return
    }
  }

  /**
   * Counts [duration] down in 500 ms steps while playing, in 200 ms steps with the volume fading
   * once less than [FADE_DURATION] is left; null when the time is up, Unit on a shake while
   * fading.
   */
  private suspend fun runTimerLoop(duration: Duration): Unit? {
    shakeDetector.stop()
    var remaining = duration
    _leftSleepTime.value = remaining
    var step = 500.milliseconds
    while (remaining > Duration.ZERO) {
      awaitPlaying()
      if (remaining < FADE_DURATION) {
        if (step != 200.milliseconds) shakeDetector.start()
        step = 200.milliseconds
        val progress = (remaining / FADE_DURATION).toFloat().coerceIn(0F, 1F)
        playerController.setVolume(1F - fadeCurve(1F - progress))
      }
      delay(step)
      if (shakeDetector.isShaken()) return Unit
      remaining = (remaining - step).coerceAtLeast(Duration.ZERO)
      _leftSleepTime.value = remaining
    }
    return null
  }

  private suspend fun awaitPlaying() {
    playStateManager.flow.first { it == PlaybackState.Playing }
  }

  /** The fade's curve: the first commit names it (FadeInterpolator.CURVE) without its points, so it is linear. */
  private fun fadeCurve(fraction: Float) = fraction

  companion object {
    val FADE_DURATION = 30.seconds

    /** How long after the pause a shake or play still extends the timer; the first commit names it without its value. */
    val END_DELAY = 30.seconds
  }
}
