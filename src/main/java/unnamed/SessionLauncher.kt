package unnamed

/**
 * Starts the listening session that a player command runs in. The listening history that would
 * record the command's event and origin is not built.
 */
class SessionLauncher {

  /**
   * Runs the session from [state], or from [current] when no state is given.
   */
  fun launch(event: AnalyticsEvent, origin: CommandOrigin, current: PlayerState, state: PlayerState?) {
    Sessions.running = state ?: current
  }
}
