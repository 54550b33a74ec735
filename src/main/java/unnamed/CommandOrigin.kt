package unnamed

/**
 * Where a player command comes from.
 */
enum class CommandOrigin {
  App,
  OtherDevice,
}
