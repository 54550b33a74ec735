package unnamed

/**
 * A price that the store offers: its label and its amount in cents.
 */
class PriceEntry(val label: String, val amountCents: Long)
