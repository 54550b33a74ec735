// Stands in for an app-store billing service, which cannot be had here: it answers unpaid, reporting the JSON status "{}" (no purchases) and no prices; only a test's own call may set another report.
package unnamed

import androidx.annotation.VisibleForTesting

/**
 * The store's report of the user's purchases and the prices it offers.
 */
object StoreBilling {

  var statusJson: String = "{}"
    @VisibleForTesting set

  val prices: List<PriceEntry> = emptyList()
}
