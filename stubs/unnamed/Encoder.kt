// Stands in for androidx.core's Drawable.toBitmap (core-ktx DrawableKt.toBitmap$default) under the invented name Encoder.r0; the int is the defaults mask.
package unnamed

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap

object Encoder {
  @JvmStatic
  fun r0(drawable: Drawable, @Suppress("UNUSED_PARAMETER") mask: Int): Bitmap = drawable.toBitmap()
}
