package unnamed

/**
 * The companion of the player's destination [Book2].
 */
class BookCompanion
