// Stands in for Coil's coil.Coil.imageLoader under the obfuscated name vu0.j, and ImageLoader.execute as a.
package unnamed

import android.content.Context
import coil.Coil
import coil.ImageLoader
import coil.request.ImageRequest
import coil.request.ImageResult

object vu0 {
  fun j(context: Context): ImageLoader = Coil.imageLoader(context)
}

suspend fun ImageLoader.a(request: ImageRequest): ImageResult = execute(request)
