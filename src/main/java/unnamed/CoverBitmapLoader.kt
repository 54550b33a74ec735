/*
 * Turns a cover source string into a bitmap, falling back to a placeholder drawable, and also
 * renders filled shape bitmaps. All of these go into one CoverCache under prefixed string keys:
 * "cover:", "shape:" or "placeholder". loadCover checks that cache, calls fetchBitmap through Coil
 * on a miss, and stores any bitmap it gets back. The companion's createCoverPaint builds a Paint
 * that fills a width-by-height area with a bitmap scaled to cover it.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader
import androidx.core.graphics.drawable.toBitmap
import coil.Coil
import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.request.SuccessResult
import de.drareto.audiobook.R
import kotlin.math.max
import kotlin.math.roundToInt

class CoverBitmapLoader(
    val context: Context,
) {
    /**
     * Covers, the placeholder and shape bitmaps all share this one cache and compete for its
     * capacity; the argument is 12 * 1024 * 1024 = 12,582,912.
     */
    val cache = CoverCache(12 * 1024 * 1024)

    /**
     * A null source and a failed fetch both end in the placeholder, which is returned with the tag
     * "placeholder" rather than the requested source.
     */
    suspend fun loadCover(source: String?): CoverResult {
        if (source != null) {
            val key = "cover:$source"

            var bitmap = cache.get(key)

            // Only successful fetches are stored, so a source that fails is fetched again on every
            // call.
            if (bitmap == null) {
                bitmap = fetchBitmap(source)
                if (bitmap != null) {
                    cache.put(key, bitmap)
                }
            }

            if (bitmap != null) {
                return CoverResult(bitmap, source)
            }
        }

        // The placeholder is rendered once and cached; if the cache drops it, the next call
        // renders it again.
        val placeholder = cache.get("placeholder") ?: run {
            // Placeholder cover drawable
            val drawable = context.getDrawable(R.drawable.cover_placeholder)!!
            val rendered = drawable.toBitmap()
            cache.put("placeholder", rendered)
            rendered
        }

        return CoverResult(placeholder, "placeholder")
    }

    suspend fun fetchBitmap(source: String): Bitmap? {
        val builder = ImageRequest.Builder(context)
        builder.data(source)
        // Asks Coil for a 512 by 512 target size, so every fetched cover is sized against the same
        // bound.
        builder.size(512, 512)
        // Turning off hardware bitmaps gives a software-backed bitmap, whose pixels can be read
        // and drawn into a software Canvas.
        builder.allowHardware(false)
        // Coil's memory cache is skipped; loadCover keeps the result in this class's own cache
        // instead.
        builder.memoryCachePolicy(CachePolicy.DISABLED)
        val request = builder.build()

        val result = Coil.imageLoader(context).execute(request)

        // Any result other than SuccessResult becomes null and thus the placeholder.
        return if (result is SuccessResult) {
            result.drawable.toBitmap()
        } else null
    }

    fun createShapeBitmap(shape: ShapeHolder, sizeDp: Float): Bitmap {
        // Example: 48 dp at a density of 2.75 gives 132 px and the key "shape:<shape>:132". The
        // key uses the shape's string form, so shapes whose strings are equal share one bitmap.
        // The same cached instance is handed to every caller that uses that key.
        val size = dpToPx(sizeDp).roundToInt().coerceAtLeast(1)
        val key = "shape:$shape:$size"

        var bitmap = cache.get(key)
        if (bitmap == null) {
            // A new ARGB_8888 bitmap starts fully transparent, so only the path drawn on it is
            // opaque white.
            bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            val path = ShapePaths.S(shape, size, size)
            val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFFFFFFFF.toInt() }
            canvas.drawPath(path, paint)
            cache.put(key, bitmap)
        }
        return bitmap
    }

    fun dpToPx(dp: Float): Float = dp * context.resources.displayMetrics.density

    companion object {
        @JvmStatic
        fun createCoverPaint(bitmap: Bitmap, width: Int, height: Int, alignTop: Boolean): Paint {
            // Cover scaling: for a 512x512 bitmap drawn into 1080x600, scale = max(2.109, 1.172) =
            // 2.109. The image becomes 1080x1080, so dx = 0 and dy = -240 when centred. With
            // alignTop, dy = 0 and the bottom is cropped instead.
            val scale = max(width.toFloat() / bitmap.width, height.toFloat() / bitmap.height)

            val dx = (width.toFloat() - bitmap.width * scale) / 2f
            val dy = if (alignTop) 0f else (height.toFloat() - bitmap.height * scale) / 2f

            // CLAMP stretches edge pixels instead of tiling them if any drawing falls outside the
            // scaled image.
            val bitmapShader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP).apply {
                setLocalMatrix(Matrix().apply { setScale(scale, scale); postTranslate(dx, dy) })
            }

            return Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG).apply { shader = bitmapShader }
        }
    }
}
