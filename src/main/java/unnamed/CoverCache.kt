package unnamed

import android.graphics.Bitmap
import android.util.LruCache

/**
 * The widget's bitmaps by key, up to [maxSize] bytes; the least recently used go first.
 */
class CoverCache(maxSize: Int) : LruCache<String, Bitmap>(maxSize) {
  override fun sizeOf(key: String, value: Bitmap): Int = value.byteCount
}
