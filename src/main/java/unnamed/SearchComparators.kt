package unnamed

// The search's order of its results, which the first commit builds as
// ComparatorLambda(13) then KeyComparator 1 and 2 then TieBreakComparator 0 and 1. The keys
// each kind compares are not in the first commit: the higher score first, then the results
// whose words all stand in one field, the earlier such field first, then by title and author
// in the library's natural order. Kind 14 orders the ranges to mark.

class ComparatorLambda(private val kind: Int) : Comparator<Any?> {
  override fun compare(a: Any?, b: Any?): Int = when (kind) {
    13 -> compareValues((b as ScoredEntry).score, (a as ScoredEntry).score)
    14 -> compareValuesBy(a as IntRange, b as IntRange, { it.first }, { it.last })
    else -> throw AssertionError(kind)
  }
}

class KeyComparator(private val previous: Comparator<Any?>, private val kind: Int) : Comparator<Any?> {
  override fun compare(a: Any?, b: Any?): Int {
    val first = previous.compare(a, b)
    if (first != 0) return first
    val left = a as ScoredEntry
    val right = b as ScoredEntry
    return when (kind) {
      1 -> compareValues(left.fullyMatched.isEmpty(), right.fullyMatched.isEmpty())
      2 -> compareValues(firstField(left), firstField(right))
      else -> throw AssertionError(kind)
    }
  }

  private fun firstField(entry: ScoredEntry) = entry.fullyMatched.minOfOrNull { it.ordinal } ?: Int.MAX_VALUE
}

class TieBreakComparator(
  private val previous: Comparator<Any?>,
  private val comparator: Comparator<String>,
  private val kind: Int,
) : Comparator<Any?> {
  override fun compare(a: Any?, b: Any?): Int {
    val first = previous.compare(a, b)
    if (first != 0) return first
    val left = (a as ScoredEntry).item
    val right = (b as ScoredEntry).item
    return when (kind) {
      0 -> comparator.compare(left.title, right.title)
      1 -> comparator.compare(left.author.orEmpty(), right.author.orEmpty())
      else -> throw AssertionError(kind)
    }
  }
}

object NaturalComparators {
  /** The library's order of names: numbers by their value, "Book 2" before "Book 10". */
  @JvmField
  val DEFAULT: Comparator<String> = NaturalOrderComparator.INSTANCE
}
