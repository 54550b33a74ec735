package unnamed

import kotlinx.serialization.KSerializer

/**
 * The companion of [SupporterStatus].
 */
class SupporterStatusCompanion {

  fun serializer(): KSerializer<SupporterStatus> = SupporterStatusSerializer
}
