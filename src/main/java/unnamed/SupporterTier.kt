package unnamed

/**
 * What a supporter has given: the first month, three, six or twelve months subscribed, or a tip.
 */
enum class SupporterTier {
  FirstCup,
  ThreeMonths,
  SixMonths,
  OneYear,
  TipJar,
}
