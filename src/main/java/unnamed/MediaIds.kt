package unnamed

import android.os.Bundle
import androidx.media3.common.MediaItem
import voice.playback.session.MediaItemProvider

/**
 * What a session's media item names its book by: its metadata's extras, where [MediaItemProvider]
 * puts the book's id (the media id itself is the chapter's id).
 */
val MediaItem.id: Bundle get() = mediaMetadata.extras ?: Bundle.EMPTY

object MediaIds {

  /**
   * The book id that [id] holds, or null when it holds none.
   */
  fun parse(id: Bundle): String? = id.getString(MediaItemProvider.BOOK_ID)
}
