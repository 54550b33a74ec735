package voice.playback.session

import android.net.Uri
import android.os.Bundle
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import voice.common.BookId
import voice.data.ChapterId

/**
 * What a media item of the session stands for. A chapter's media id is its chapter id, as the
 * session plays it; the browsing tree's own ids (its roots and books) start with a word that no
 * chapter's uri starts with.
 */
sealed interface MediaId {
  val value: String
}

object RootMediaId : MediaId {
  override val value = "root"
}

object RecentMediaId : MediaId {
  override val value = "recent"
}

data class BookMediaId(val bookId: BookId) : MediaId {
  override val value get() = BOOK_PREFIX + bookId.value
}

data class ChapterMediaId(val bookId: BookId, val chapterId: ChapterId) : MediaId {
  override val value get() = chapterId.value
}

private const val BOOK_PREFIX = "book:"

enum class MediaKind(val mediaType: Int) {
  AudioBookRoot(MediaMetadata.MEDIA_TYPE_FOLDER_AUDIO_BOOKS),
  AudioBook(MediaMetadata.MEDIA_TYPE_AUDIO_BOOK),
  AudioBookChapter(MediaMetadata.MEDIA_TYPE_AUDIO_BOOK_CHAPTER),
}

object MediaHelper {

  /**
   * The root, recent root or book that [mediaId] names; null for any other id (a chapter's id).
   */
  fun parseMediaId(mediaId: String): MediaId? = when {
    mediaId == RootMediaId.value -> RootMediaId
    mediaId == RecentMediaId.value -> RecentMediaId
    mediaId.startsWith(BOOK_PREFIX) -> BookMediaId(BookId(mediaId.removePrefix(BOOK_PREFIX)))
    else -> null
  }

  /**
   * A media item of the tree; a chapter's item carries its book's id in the metadata's extras.
   */
  fun makeMediaItem(
    title: String,
    id: MediaId,
    playable: Boolean,
    browsable: Boolean,
    artist: String?,
    uri: Uri?,
    artwork: Uri?,
    durationMs: Long?,
    kind: MediaKind,
  ): MediaItem {
    val metadata = MediaMetadata.Builder()
      .setTitle(title)
      .setArtist(artist)
      .setArtworkUri(artwork)
      .setDurationMs(durationMs)
      .setIsPlayable(playable)
      .setIsBrowsable(browsable)
      .setMediaType(kind.mediaType)
    if (id is ChapterMediaId) {
      metadata.setExtras(Bundle().apply { putString(MediaItemProvider.BOOK_ID, id.bookId.value) })
    }
    return MediaItem.Builder()
      .setMediaId(id.value)
      .setUri(uri)
      .setMediaMetadata(metadata.build())
      .build()
  }
}
