/*
 * Writes chapters, a book's content and two bookmarks through the repositories, then checks them.
 * It closes the database and checks again through a new component on the same application, so
 * every value must come back from storage.
 */
package voice.data

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.BookMetadata
import voice.app.di.App
import voice.app.injection.DaggerAppComponent.AppComponentImpl
import voice.common.BookId
import voice.data.repo.BookContentRepo
import voice.data.repo.BookRepository
import voice.data.repo.ChapterRepo
import voice.data.repo.internals.AppDb
import java.time.Instant
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class DataLayerTest {

  private val app = RuntimeEnvironment.getApplication() as App
  private val bookId = BookId("book")
  private val chapterIds = listOf(ChapterId("c1"), ChapterId("c2"), ChapterId("c3"))

  @Test
  fun booksAndBookmarksAreStoredAndSurviveARestart() = runBlocking {
    val graph = app.appComponent as AppComponentImpl
    // Chapters last 1000, 2000 and 3000 ms, numbered from 1.
    chapterIds.forEachIndexed { index, id ->
      (graph.chapterRepoProvider.get() as ChapterRepo)
        .put(Chapter(id, "Chapter ${index + 1}", 1000L * (index + 1), Instant.EPOCH, emptyList()))
    }
    val now = Instant.parse("2026-01-02T03:04:05Z")
    val metadata = BookMetadata("Book", "Author", null, null, null, null, null, null, null, null)
    (graph.bookContentRepoProvider.get() as BookContentRepo)
      .put(BookContent(bookId, 1F, false, true, now, now, chapterIds, chapterIds[2], 500, 1F, metadata))
    // One bookmark in the first chapter and one in the third; the second gets none.
    val bookmarks = listOf(bookmark(chapterIds[0], 100), bookmark(chapterIds[2], 200))
    bookmarks.forEach { graph.bookmarkRepo().addBookmark(it) }

    assertStored(graph, bookmarks)
    (graph.appDbProvider.get() as AppDb).close()
    // A fresh AppComponentImpl after closing the database must read everything anew.
    assertStored(AppComponentImpl(app), bookmarks)
  }

  private suspend fun assertStored(graph: AppComponentImpl, bookmarks: List<Bookmark>) {
    val book = (graph.bookRepositoryProvider.get() as BookRepository).getBook(bookId)!!
    assertEquals(chapterIds[2], book.currentChapter.id)
    // 3500 = 1000 + 2000 for the chapters before the current third one, plus the 500 ms stored as
    // the position within it.
    assertEquals(3500L, book.positionInBook)
    // 6000 = 1000 + 2000 + 3000.
    assertEquals(6000L, book.totalDuration)
    assertEquals("Book", book.title)
    // Compared as sets, so the order the repository returns does not matter.
    assertEquals(bookmarks.toSet(), graph.bookmarkRepo().bookmarks(listOf(chapterIds[0], chapterIds[2])).toSet())
    assertEquals(emptyList<Bookmark>(), graph.bookmarkRepo().bookmarks(listOf(chapterIds[1])))
  }

  /**
   * Each bookmark gets a random id, so the two never collide.
   */
  private fun bookmark(chapter: ChapterId, time: Long) =
    Bookmark(bookId, chapter, "at $time", time, Instant.EPOCH, false, Bookmark.Id(UUID.randomUUID()))
}
