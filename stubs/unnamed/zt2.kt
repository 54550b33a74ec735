// Stands in for Coil's coil.request.ImageRequest.Builder under the obfuscated name zt2 (c = data, k = allowHardware, l = memoryCachePolicy, b = size, a = build).
package unnamed

import android.content.Context
import coil.request.ImageRequest

class zt2(private val context: Context) {
  @JvmField var c: Any? = null
  @JvmField var k: Boolean = true
  @JvmField var l: km0? = null
  private var width = 0
  private var height = 0

  fun b(width: Int, height: Int) {
    this.width = width
    this.height = height
  }

  fun a(): ImageRequest = ImageRequest.Builder(context).data(c).size(width, height).allowHardware(k)
    .apply { l?.let { memoryCachePolicy(it) } }.build()
}
