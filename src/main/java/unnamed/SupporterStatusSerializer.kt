/*
 * Reads and writes SupporterStatus by hand. deserialize loops over the element indexes the decoder
 * reports, keeps each value, and sets that element's bit in seen. It then passes seen first to the
 * constructor. serialize writes only the numbers that are non-null and tipped only when it is
 * true, so a status holding only defaults is written as an empty structure.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/**
 * The stored form of [SupporterStatus]: every element optional, each one read setting its bit of
 * the constructor's seenFields (1, 2, 4, 8), so that `{}` gives a status without a tier.
 */
object SupporterStatusSerializer : KSerializer<SupporterStatus> {

  /**
   * The nullable wrappers let an explicit JSON null decode for the optional numbers.
   */
  private val long = Long.serializer().nullable
  private val int = Int.serializer().nullable

  override val descriptor: SerialDescriptor = buildClassSerialDescriptor("SupporterStatus") {
    element<Long?>("supporterSince", isOptional = true)
    element<Long?>("subscribedSince", isOptional = true)
    element<Int?>("subscribedMonths", isOptional = true)
    element<Boolean>("tipped", isOptional = true)
  }

  override fun deserialize(decoder: Decoder): SupporterStatus = decoder.decodeStructure(descriptor) {
    var seen = 0
    var supporterSince: Long? = null
    var subscribedSince: Long? = null
    var subscribedMonths: Int? = null
    var tipped = false
    // Elements may come in any order or not at all; the loop ends only on DECODE_DONE.
    while (true) {
      when (val index = decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> break
        // An explicit null still sets bit 1, so seen can tell a key that is present but null from
        // one that is absent.
        0 -> supporterSince = decodeNullableSerializableElement(descriptor, 0, long).also { seen = seen or 1 }
        1 -> subscribedSince = decodeNullableSerializableElement(descriptor, 1, long).also { seen = seen or 2 }
        2 -> subscribedMonths = decodeNullableSerializableElement(descriptor, 2, int).also { seen = seen or 4 }
        3 -> tipped = decodeBooleanElement(descriptor, 3).also { seen = seen or 8 }
        else -> UnknownFieldHandler.throwUnknownField(index)
      }
    }
    // For example, {"subscribedMonths":3} gives seen 4, months 3, both dates null and tipped
    // false.
    SupporterStatus(seen, supporterSince, subscribedSince, subscribedMonths, tipped)
  }

  override fun serialize(encoder: Encoder, value: SupporterStatus) = encoder.encodeStructure(descriptor) {
    value.supporterSince?.let { encodeNullableSerializableElement(descriptor, 0, long, it) }
    value.subscribedSince?.let { encodeNullableSerializableElement(descriptor, 1, long, it) }
    value.subscribedMonths?.let { encodeNullableSerializableElement(descriptor, 2, int, it) }
    // A false tipped is left out, which matches the false it reads as when absent.
    if (value.tipped) encodeBooleanElement(descriptor, 3, true)
  }
}
