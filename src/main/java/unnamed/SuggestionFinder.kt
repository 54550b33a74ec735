/*
 * Ranks dictionary entries against typed text: suggest splits the input into distinct words, reads
 * the word dictionary and runs a ScopeTask on the default dispatcher. fuzzyMatch scores one token
 * against one word, score sums those matches per field into a total with merged highlight ranges,
 * and ORDER chains comparators for ordering results.
 */
package unnamed

import kotlinx.coroutines.withContext
import voice.common.DispatcherProvider

class SuggestionFinder(
    @JvmField val source: ErrorReporter,
    @JvmField val dispatchers: DispatcherProvider
) {

    @JvmField
    var cache: Map<*, *> = emptyMap<Any?, Any?>()

    suspend fun suggest(input: String): Any? {
        // Duplicate words are dropped, keeping first-seen order, so a repeated word counts once.
        val tok = WordTokenizer(input).tokens.map { it.word }.toSet().toList()

        // Empty input returns early without reading the dictionary.
        if (tok.isEmpty()) return emptyList<Any?>()

        val entries = source.getWordDictionary()

        return withContext(dispatchers.Default, ScopeTask(this, entries, tok, null, 3))
    }

    companion object {

        // Comparator chain used to order the ranked results.
        @JvmField
        val ORDER = TieBreakComparator(
            TieBreakComparator(
                KeyComparator(KeyComparator(ComparatorLambda(13), 1), 2),
                NaturalComparators.DEFAULT,
                0
            ),
            NaturalComparators.DEFAULT,
            1
        )

        @JvmStatic
        fun fuzzyMatch(
            target: String,
            candidate: String,
            isPrefix: Boolean
        ): MatchResult? {
            // Prefix hits score 20 when they cover the whole target, else 10; candidate "car" in
            // "carpet" gives length 3, score 10.
            if (target.startsWith(candidate)) return MatchResult(
                candidate.length,
                if (target.length == candidate.length) 20 else 10
            )

            // Typo tolerance needs isPrefix and at least 5 characters; shorter words must match as
            // an exact prefix.
            if (!isPrefix || candidate.length < 5) return null

            if (target.length < candidate.length - 1) return null

            // Target prefixes more than one character longer than the candidate are skipped, as
            // they would need two insertions.
            val maxLength = minOf(target.length, candidate.length + 1)

            // Edit distance (with adjacent transpositions) between the candidate and prefixes of the target
            val dp = Array(candidate.length + 1) { i ->
                IntArray(maxLength + 1) { j ->
                    if (i == 0) j else if (j == 0) i else 0
                }
            }

            for (i in 1..candidate.length) {
                for (j in 1..maxLength) {
                    val cost = if (candidate[i - 1] == target[j - 1]) 0 else 1
                    dp[i][j] = minOf(
                        dp[i - 1][j] + 1,       // deletion
                        dp[i][j - 1] + 1,       // insertion
                        dp[i - 1][j - 1] + cost // substitution
                    )

                    if (i > 1 && j > 1
                        && candidate[i - 1] == target[j - 2]
                        && candidate[i - 2] == target[j - 1]
                    ) {
                        dp[i][j] = minOf(dp[i][j], dp[i - 2][j - 2] + 1)
                    }
                }
            }

            // Takes the longest target prefix within one edit of the whole candidate; "hosue"
            // against "house" matches all 5 characters by one transposition.
            val bestMatch = (maxLength downTo 1).firstOrNull {
                dp[candidate.length][it] <= 1
            } ?: return null

            return MatchResult(bestMatch, 5)
        }

        @JvmStatic
        fun score(entry: IndexedEntry, words: List<String>, fuzzy: Boolean): ScoredEntry? {
            val ranges = LinkedHashMap<SearchField, MutableList<IntRange>>()
            val matchedWords = LinkedHashMap<SearchField, MutableSet<String>>()
            var total = 0
            for (word in words) {
                var best = 0
                for ((field, tokens) in entry.tokensByField) {
                    for (token in tokens) {
                        // Each matching token adds a highlight range, ending at the offset for the
                        // matched length.
                        val match = fuzzyMatch(token.word, word, fuzzy) ?: continue
                        ranges.getOrPut(field) { ArrayList() }
                            .add(IntRange(token.starts.first(), token.ends[match.length - 1]))
                        matchedWords.getOrPut(field) { LinkedHashSet() }.add(word)
                        // Earlier fields weigh more
                        val weight = when (field.ordinal) {
                            0 -> 5
                            1 -> 4
                            2 -> 3
                            3 -> 2
                            4 -> 1
                            else -> throw NoWhenBranchMatchedException()
                        }
                        // A word keeps only its best score plus field weight; an exact hit in
                        // field ordinal 0 gives 25.
                        best = maxOf(best, match.score + weight)
                    }
                }
                // An unmatched word rejects the entry unless an extra token matches it, in which
                // case it adds 0.
                if (best == 0 && entry.extraTokens.none { fuzzyMatch(it.word, word, fuzzy) != null }) {
                    return null
                }
                total += best
            }
            val item = entry.item
            val highlights = ranges.mapValues { (field, fieldRanges) ->
                val text = entry.texts.getValue(field)
                val merged = ArrayList<IntRange>()
                // Sorted ranges merge when they overlap or only whitespace separates them from the
                // previous one.
                for (range in fieldRanges.sortedWith(ComparatorLambda(14))) {
                    val last = merged.lastOrNull()
                    // Join ranges separated only by whitespace
                    if (last != null && text.substring(minOf(last.last + 1, range.first), range.first).isBlank()) {
                        merged[merged.size - 1] = IntRange(last.first, maxOf(last.last, range.last))
                        continue
                    }
                    merged.add(range)
                }
                merged
            }
            // Fields count as fully matched only when as many words matched them as were given.
            val fullyMatched = matchedWords.filterValues { it.size == words.size }.keys
            return ScoredEntry(item, highlights, fullyMatched, total)
        }
    }
}
