/*
 * Writes SyncedText as a two-element structure and reads it back in whatever order the decoder
 * yields the elements. A bit mask records which elements arrived, and SyncedText's constructor
 * receives it first.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/** [SyncedText] as `{"value": ..., "changedAt": ...}`, both required. */
object SyncedTextSerializer : KSerializer<SyncedText> {
  override val descriptor = buildClassSerialDescriptor("voice.core.foldersync.SyncedText") {
    element<String?>("value")
    element<Long>("changedAt")
  }

  override fun serialize(encoder: Encoder, value: SyncedText) = encoder.encodeStructure(descriptor) {
    // value is passed to the encoder even when it is null.
    encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.value)
    encodeLongElement(descriptor, 1, value.changedAt)
  }

  override fun deserialize(decoder: Decoder): SyncedText = decoder.decodeStructure(descriptor) {
    var seen = 0
    var value: String? = null
    var changedAt = 0L
    while (true) {
      when (val index = decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> break
        // Reading a key sets its bit: 1 for value, 2 for changedAt.
        0 -> value = decodeNullableSerializableElement(descriptor, 0, String.serializer(), value).also { seen = seen or 1 }
        1 -> changedAt = decodeLongElement(descriptor, 1).also { seen = seen or 2 }
        else -> UnknownFieldHandler.throwUnknownField(index)
      }
    }
    // For example, {"changedAt":5} reaches the constructor with seen 2, changedAt 5 and value
    // null.
    SyncedText(seen, changedAt, value)
  }
}

/** [SyncedText]'s companion: its serializer. */
class SyncedTextCompanion {
  fun serializer(): KSerializer<SyncedText> = SyncedTextSerializer
}
