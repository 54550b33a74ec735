/*
 * Lets kotlinx.serialization store an Android Uri as one string: serialize writes its toString
 * form, and deserialize rebuilds it with Uri.parse.
 */
package voice.app.serialization

import android.net.Uri
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object UriSerializer : KSerializer<Uri> {

  override val descriptor = PrimitiveSerialDescriptor("uri", PrimitiveKind.STRING)

  override fun deserialize(decoder: Decoder): Uri = Uri.parse(decoder.decodeString())

  override fun serialize(encoder: Encoder, value: Uri) {
    encoder.encodeString(value.toString())
  }
}
