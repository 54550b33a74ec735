package unnamed

/**
 * The kind of a player command, as the listening session records it.
 */
enum class AnalyticsEvent {
  Seek,
}
