package unnamed

import kotlinx.serialization.KSerializer
import voice.common.BookId

/**
 * The serializer of a book's id, as the player's destination stores it.
 */
object TrackSerializer : KSerializer<BookId> by BookId.serializer()
