package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import voice.common.BookId
import voice.common.DispatcherProvider
import voice.data.BookContent
import voice.data.Chapter
import voice.data.ChapterId
import java.time.Instant

class SuggestionFinderTest {

  private val books = listOf(
    book("Dune Messiah", "Frank Herbert"),
    book("Dunes", "Herbret Other"),
    book("Dune", null),
  )

  private fun book(title: String, author: String?): Book {
    val chapter = Chapter(ChapterId("$title/1"), "1", 1000, Instant.EPOCH, emptyList())
    val metadata = BookMetadata(title, author, null, null, null, null, null, null, null, null)
    val content = BookContent(BookId(title), 1F, false, true, Instant.EPOCH, Instant.EPOCH, listOf(chapter.id), chapter.id, 0, 1F, metadata)
    return Book(content, listOf(chapter), CustomMetadata(content.id, null, null, null))
  }

  private val finder = SuggestionFinder(ErrorReporter { books }, DispatcherProvider(Dispatchers.Main, Dispatchers.IO))

  @Suppress("UNCHECKED_CAST")
  private fun find(query: String) = runBlocking { finder.suggest(query) as List<ScoredEntry> }
    .map { Triple(it.item.title, it.score, it.highlights[SearchField.Title]) }

  @Test
  fun wordsScoreByEqualityThenPrefixAndAllMustHit() {
    // Equal 20, prefix 10, plus the field's weight (title 5, author 4); a repeated word counts once.
    assertEquals(
      listOf(Triple("Dune", 25, listOf(0..3)), Triple("Dune Messiah", 25, listOf(0..3)), Triple("Dunes", 15, listOf(0..3))),
      find("dune DUNE"),
    )
    // Every word must hit; ranges of neighbouring words join across the space.
    assertEquals(listOf(Triple("Dune Messiah", 74, listOf(0..11))), find("messiah dune frank"))
    assertEquals(emptyList<Any>(), find("dune nothing"))
  }

  @Test
  fun fuzzyPassOnlyWhenStrictFindsNothingAndOnlyForLongWords() {
    // "herbert" hits strictly, so "Herbret" is not looked at with one edit.
    assertEquals(listOf("Dune Messiah"), find("herbert").map { it.first })
    // One letter left out is one edit: 5 plus the author's weight, for both authors.
    assertEquals(listOf("Dune Messiah" to 9, "Dunes" to 9), find("herbrt").map { it.first to it.second })
    // Two letters swapped are one edit too; a word under five letters gets no edit.
    assertEquals(listOf("Dune Messiah"), find("ehrbert").map { it.first })
    assertEquals(emptyList<Any>(), find("dnue"))
  }

  @Test
  fun aQueryWithoutWordsFindsNothingWithoutReadingTheBooks() {
    val unread = SuggestionFinder(ErrorReporter { error("read") }, DispatcherProvider(Dispatchers.Main, Dispatchers.IO))
    assertEquals(emptyList<Any>(), runBlocking { unread.suggest(" - ") })
  }
}
