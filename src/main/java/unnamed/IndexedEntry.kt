package unnamed

import voice.data.Chapter

/**
 * A book as the search reads it: the texts of its fields and their words, which [tokenize]
 * gives (the search keeps them from one query to the next). The words of the book's own title
 * and author, which a custom title or author hides, still find the book but add nothing.
 */
class IndexedEntry(
  @JvmField val item: Book,
  tokenize: (String) -> List<WordTokenizer.Token>,
) {

  @JvmField
  val texts: Map<SearchField, String> = linkedMapOf(
    SearchField.Title to item.title,
    SearchField.Author to item.author.orEmpty(),
    SearchField.Chapter to item.chapters.joinToString("\n") { (it as Chapter).name.orEmpty() },
  )

  @JvmField
  val tokensByField: Map<SearchField, List<WordTokenizer.Token>> = texts.mapValues { (_, text) -> tokenize(text) }

  @JvmField
  val extraTokens: List<WordTokenizer.Token> =
    tokenize(item.content.metadata.name.orEmpty()) + tokenize(item.content.metadata.author.orEmpty())
}
