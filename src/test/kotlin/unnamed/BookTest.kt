package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import voice.common.BookId
import voice.data.BookContent
import voice.data.Chapter
import voice.data.ChapterId
import java.time.Instant

class BookTest {

  private val id = BookId("book")
  private val chapters = listOf(chapter("a", 1000), chapter("b", 2000))
  private val metadata = BookMetadata("Folder name", "Author", null, null, null, null, null, null, null, null)

  @Test
  fun customTitleAndAuthorOverrideTheFilesOnesAndEqualOnesAreDropped() {
    val book = Book(content(ChapterId("b"), 10), chapters, CustomMetadata(id, null, null, null))
    assertEquals("Folder name" to "Author", book.title to book.author)
    assertEquals(1010L to 3000L, book.positionInBook to book.totalDuration)

    val custom = CustomMetadata(id, "My title", "Author", null)
    assertEquals("My title" to "Author", Book(book.content, chapters, custom).let { it.title to it.author })
    assertEquals(CustomMetadata(id, "My title", null, null), custom.withoutMatching(metadata))
  }

  @Test
  fun contentAndChaptersThatDoNotMatchAreRejected() {
    assertThrows(IllegalArgumentException::class.java) { content(ChapterId("missing"), 0) }
    assertThrows(IllegalArgumentException::class.java) { content(ChapterId("a"), -1) }
    val content = content(ChapterId("a"), 0)
    assertThrows(IllegalArgumentException::class.java) { Book(content, chapters.reversed(), CustomMetadata(id, null, null, null)) }
    assertThrows(IllegalArgumentException::class.java) { Book(content, chapters.take(1), CustomMetadata(id, null, null, null)) }
    assertThrows(IllegalArgumentException::class.java) { Book(content, chapters, CustomMetadata(BookId("other"), null, null, null)) }
  }

  private fun content(current: ChapterId, position: Long) = BookContent(
    id, 1F, false, true, Instant.EPOCH, Instant.EPOCH, chapters.map { it.id }, current, position, 1F, metadata,
  )

  private fun chapter(id: String, duration: Long) = Chapter(ChapterId(id), id, duration, Instant.EPOCH, emptyList())
}
