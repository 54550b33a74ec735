package unnamed

/**
 * The listening session that player commands run in.
 */
object Sessions {

  /**
   * The state the running session was launched with.
   */
  var running: PlayerState? = null

  /**
   * The running session, when [controller] still holds its book.
   */
  fun find(controller: Indicator): PlayerState? {
    val bookId = controller.currentItem()?.let { MediaIds.parse(it.id) }?.let(BookIds::fromMediaId)
    return running?.takeIf { it.bookId == bookId }
  }
}
