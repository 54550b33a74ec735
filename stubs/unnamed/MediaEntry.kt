// Stands in for Media3's MediaItem under the invented name MediaEntry; its mediaId is what names the item's book (MediaIds.parse of its extras; the media id itself is the chapter's).
package unnamed

import androidx.media3.common.MediaItem

class MediaEntry(item: MediaItem) {
  @JvmField val mediaId: String = MediaIds.parse(item.id) ?: ""
}
