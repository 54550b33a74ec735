package unnamed

/**
 * The books that the search looks through (the first commit names the search's book source by
 * this merged class name).
 */
fun interface ErrorReporter {
  suspend fun getWordDictionary(): List<Book>
}
