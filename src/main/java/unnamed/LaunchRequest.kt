package unnamed

/**
 * What a widget button asks of the player; it travels to WidgetButtonReceiver as the intent's
 * action.
 */
enum class LaunchRequest {
  PlayPause,
}
