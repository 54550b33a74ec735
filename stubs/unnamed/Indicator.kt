// Stands in for Media3's androidx.media3.session.MediaController as MediaController.Builder.buildAsync builds it: impl is the real controller for the builder's token on the given looper, set once it connects.
package unnamed

import android.content.Context
import android.os.Bundle
import android.os.Looper
import androidx.media3.common.MediaItem
import androidx.media3.session.CacheBitmapLoader
import androidx.media3.session.MediaController
import androidx.media3.session.MediaSession.MediaItemsWithStartPosition
import com.google.common.util.concurrent.MoreExecutors
import java.util.concurrent.ExecutionException
import voice.data.ChapterId

class Indicator(
  context: Context,
  builder: SessionBuilder,
  connectionHints: Bundle,
  listener: MediaController.Listener,
  looper: Looper,
  callback: SessionCallback,
  bitmapLoader: CacheBitmapLoader?,
) {

  lateinit var impl: MediaController

  init {
    val request = MediaController.Builder(context, builder.app)
      .setConnectionHints(connectionHints)
      .setListener(listener)
      .setApplicationLooper(looper)
    if (bitmapLoader != null) request.setBitmapLoader(bitmapLoader)
    val future = request.buildAsync()
    future.addListener(
      {
        try {
          impl = future.get()
          callback.onAccepted()
        } catch (e: ExecutionException) {
          callback.onRejected(e.cause!!)
        }
      },
      MoreExecutors.directExecutor(),
    )
  }

  fun release() = impl.release()

  fun currentItem(): MediaItem? = impl.currentMediaItem

  fun playbackState(): Int = impl.playbackState

  fun setItem(items: MediaItemsWithStartPosition) {
    impl.setMediaItems(items.mediaItems, items.startIndex, items.startPositionMs)
  }

  fun prepare() = impl.prepare()

  /**
   * Seeks to [positionMs] in the item whose media id is [chapter]; nothing when no item is.
   */
  fun seekTo(chapter: ChapterId, positionMs: Long) {
    val index = (0 until impl.mediaItemCount).firstOrNull { impl.getMediaItemAt(it).mediaId == chapter.value } ?: return
    impl.seekTo(index, positionMs)
  }
}
