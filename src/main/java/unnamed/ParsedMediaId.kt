package unnamed

/**
 * A media item's id as [DispatchHelper.parseMediaId] reads it: the book it belongs to.
 */
data class ParsedMediaId(@JvmField val bookId: String)
