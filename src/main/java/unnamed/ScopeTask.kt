package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The search's passes over the books, run by [SuggestionFinder.suggest] on its dispatcher: the
 * first commit's SyncCoroutine, case 3, moved here, with the words' cache lookup that it builds
 * (DispatchingLambda, case 12). The other arguments are the finder, the books and the query's
 * words; the continuation and the case number are those of the merged class.
 */
class ScopeTask(
  private val receiver: SuggestionFinder,
  private val firstArg: List<*>,
  private val secondArg: List<*>,
  @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
  @Suppress("UNUSED_PARAMETER") caseIndex: Int,
) : suspend (CoroutineScope) -> Any? {

  @Suppress("UNCHECKED_CAST")
  override suspend fun invoke(scope: CoroutineScope): Any? {
    val selected = this.secondArg as List<String>

    val suggestionFinder = this.receiver
    val oldCache = suggestionFinder.cache as Map<String, List<WordTokenizer.Token>>

    val newCache = HashMap<String, List<WordTokenizer.Token>>()
    val books = this.firstArg as List<Book>

    val dictionaries = ArrayList<IndexedEntry>(books.size)

    for (book in books) {
      // Lookup order: cache, then defaults, then a fresh tokenizing. Whatever is found is
      // stored, so later calls for the key return the cached list.
      val cacheLookup = { key: String ->
        var value = newCache[key]
        if (value == null) {
          value = oldCache[key]
          if (value == null) {
            value = WordTokenizer(key).tokens
          }
          newCache[key] = value
        }
        value
      }
      dictionaries.add(IndexedEntry(book, cacheLookup))
    }

    // From here on the field refers to the new map. The old map can be reached only
    // through the lookups built above.
    suggestionFinder.cache = newCache
    var suggestions = ArrayList<ScoredEntry>()

    for (dictionary in dictionaries) {
      val match = SuggestionFinder.score(dictionary, selected, false)

      if (match != null) {
        suggestions.add(match)
      }
    }

    // Retry with the relaxed search when nothing matched
    if (suggestions.isEmpty()) {
      // The relaxed pass starts from an empty list. Its results are used even if
      // they are also empty, which gives an empty sorted list.
      suggestions = ArrayList()

      for (dictionary in dictionaries) {
        val match = SuggestionFinder.score(dictionary, selected, true)

        if (match != null) {
          suggestions.add(match)
        }
      }
    }

    // Both passes are sorted by the same order.
    return suggestions.sortedWith(SuggestionFinder.ORDER)
  }
}
