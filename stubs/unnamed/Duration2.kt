// Stands in for kotlin.time.Duration (its Companion and inWholeMilliseconds) as Java sees it, under the invented name Duration2.
package unnamed

import kotlin.time.Duration

object Duration2 {
  @JvmField val Companion = Duration.Companion

  @JvmStatic
  @JvmName("toMillis")
  fun toMillis(duration: Duration) = duration.inWholeMilliseconds
}
