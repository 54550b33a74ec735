package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The edit form's session as EditSessionController holds it; the first commit also names the
 * media-id parser by this merged class name.
 */
class DispatchHelper(initial: EditSession?) : MutableStateFlow<EditSession?> by MutableStateFlow(initial) {

  companion object {
    /**
     * The book that a media item's id names ([MediaEntry.mediaId]), or null when it names none.
     */
    @JvmStatic
    fun parseMediaId(mediaId: String): ParsedMediaId? = mediaId.takeIf { it.isNotEmpty() }?.let(::ParsedMediaId)
  }
}
