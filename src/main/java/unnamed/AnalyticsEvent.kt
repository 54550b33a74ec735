package unnamed

/**
 * The kind of a player command, as the listening history records it (stored by name).
 */
enum class AnalyticsEvent {
  BookmarkJump,
  ChapterChange,
  JumpBack,
  Pause,
  Play,
  Seek,
  SkipBack,
  SkipForward,
  SleepTimerEnded,
  SleepTimerExtended,
  SleepTimerSet,
  SleepTimerStarted,
}
