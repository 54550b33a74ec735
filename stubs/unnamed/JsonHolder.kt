// Stands in for the app's kotlinx.serialization Json instance, with decodeFromString/encodeToString under the invented names decode/encode, under the invented name JsonHolder.
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

object JsonHolder {
  val json = JsonCodec(Json)

  class JsonCodec(private val json: Json) {
    fun <T> decode(serializer: KSerializer<T>, text: String): T = json.decodeFromString(serializer, text)

    fun <T> encode(serializer: KSerializer<T>, value: T): String = json.encodeToString(serializer, value)
  }
}
