package unnamed

/**
 * A book that the search found: the ranges of each field's text to mark, the fields that hold
 * every word of the query and its score.
 */
class ScoredEntry(
  @JvmField val item: Book,
  @JvmField val highlights: Map<SearchField, List<IntRange>>,
  @JvmField val fullyMatched: Set<SearchField>,
  @JvmField val score: Int,
)

/** How a query word hits a word of a text: the length of the text word's part it covers, and its score. */
class MatchResult(@JvmField val length: Int, @JvmField val score: Int)
