package voice.sleepTimer

import kotlin.time.Duration

/**
 * How a sleep timer ends: at the end of the chapter, or after a time, the default one or a given
 * one.
 */
sealed interface SleepTimerMode {

  data object EndOfChapter : SleepTimerMode

  data object TimedWithDefault : SleepTimerMode

  data class Timed(val duration: Duration) : SleepTimerMode
}
