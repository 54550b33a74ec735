package unnamed

import kotlinx.serialization.Serializable

/**
 * A book in a sync file: its bookmarks, and its name with when it was changed.
 */
@Serializable
data class SyncedBook(
  val bookmarks: List<SyncedBookmark> = emptyList(),
  val name: @Serializable(with = SyncedTextSerializer::class) SyncedText? = null,
)
