package unnamed

import kotlinx.serialization.json.Json

/**
 * Turns the store's billing report into the user's [SupporterStatus] and its tier.
 */
object SupporterStatusSource {

  private val json = Json { ignoreUnknownKeys = true }

  fun decode(report: String): SupporterStatus = json.decodeFromString(SupporterStatus.Companion.serializer(), report)

  fun tier(): SupporterTier? = decode(StoreBilling.statusJson).tier()
}
