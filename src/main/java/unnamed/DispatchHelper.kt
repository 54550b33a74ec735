package unnamed

object DispatchHelper {

  /**
   * The book that a media item's id names ([MediaEntry.mediaId]), or null when it names none.
   */
  @JvmStatic
  fun parseMediaId(mediaId: String): ParsedMediaId? = mediaId.takeIf { it.isNotEmpty() }?.let(::ParsedMediaId)
}
