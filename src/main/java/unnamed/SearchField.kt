package unnamed

/**
 * The parts of a book that the search reads, in the order of their weight: a word found in an
 * earlier one counts more.
 */
enum class SearchField {
  Title,
  Author,
  Chapter,
}
