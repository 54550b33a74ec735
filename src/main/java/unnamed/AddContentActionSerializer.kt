package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element

/**
 * Describes the stored form of [AddContentAction]: its origin, and a label that may be absent.
 */
object AddContentActionSerializer {

  val descriptor: SerialDescriptor = buildClassSerialDescriptor("voice.navigation.Destination.AddContent") {
    element<LoginOrigin>("origin")
    element<String>("label", isOptional = true)
  }
}
