package voice.audiobookshelf

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.datastore.core.DataStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import voice.app.MainActivity
import voice.app.Screen
import voice.audiobookshelf.AudiobookshelfServer.Bookmark
import voice.data.BookContent
import voice.data.Chapter
import voice.data.repo.BookRepository
import voice.playback.PlaybackHost
import voice.playback.PlaybackHost.onMain
import java.io.File

/**
 * Bookmarks of a server book against the stand-in server: the server's come to the device, the
 * device's new, edited and deleted ones go to the server, and the server's edits and deletions
 * come back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
@Suppress("UNCHECKED_CAST")
class BookmarkSyncTest : ServerTest() {

  private val bookId = Audiobookshelf.bookId("li0_0")

  /** The server with First Book (tracks of 60 and 30 s) and [bookmarks]; logged in, imported, positioned at 30 s. */
  private fun serverWith(vararg bookmarks: Bookmark) {
    val library = File(temp.root, "server/Audiobooks")
    PlaybackHost.silence(File(library, "First Book/01.wav"), 60)
    PlaybackHost.silence(File(library, "First Book/02.wav"), 30)
    serve(library)
    server.bookmarks("anna").addAll(bookmarks)
    loginAndImport()
    onMain {
      (graph.bookRepositoryProvider.get() as BookRepository).updateBook(bookId) {
        BookContent(it.id, 1F, false, true, it.lastPlayedAt, it.addedAt, it.chapters, it.currentChapter, 30_000, 0F, it.metadata)
      }
    }
  }

  private fun device() = onMain {
    val book = (graph.bookRepositoryProvider.get() as BookRepository).getBook(bookId)!!
    val chapters = book.chapters.map { (it as Chapter).id }
    graph.bookmarkRepo().bookmarks(chapters).sortedBy { chapters.indexOf(it.chapterId) * 1_000_000 + it.time }
  }

  private fun onServer() = server.bookmarks("anna").map { "${it.time()} ${it.title()}" }

  @Test
  fun serverBookmarkAppearsNewOneIsSentDeletedOneIsDeleted() {
    serverWith(Bookmark("li0_0", 12.0, "Intro", 1_000))
    runBlocking { (graph.onboardingCompletedProvider.get() as DataStore<Boolean>).updateData { true } }
    val activity = Screen.start()
    Screen.waitUntil(activity) { "First Book" in it }
    Screen.click(activity, "First Book")
    Screen.waitUntil(activity) { texts -> texts.any { it.startsWith("00:30 / ") } }
    Screen.nodes(activity).last { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Bookmark") }
      .config[SemanticsActions.OnClick].action!!.invoke()

    // The server's "Intro" at 12 s shows, in the first chapter at 12 s.
    Screen.waitUntil(activity) { "Intro" in it }
    assertEquals(listOf(12_000L), device().map { it.time })

    // A new one at the stored 30 s reaches the server.
    Screen.click(activity, "Add")
    Screen.waitUntil(activity) { "Save" in it }
    type(activity, "Middle")
    Screen.click(activity, "Save")
    Screen.waitUntil(activity) { onServer() == listOf("12.0 Intro", "30.0 Middle") }

    // Deleting "Intro" deletes it there.
    Screen.nodes(activity).first { it.config.getOrNull(SemanticsProperties.Text)?.map { t -> t.text } == listOf("More") }
      .config[SemanticsActions.OnClick].action!!.invoke()
    Screen.idle()
    Screen.click(activity, "Delete")
    Screen.waitUntil(activity) { onServer() == listOf("30.0 Middle") }
    assertEquals(true, "DELETE /api/me/item/li0_0/bookmark/12" in server.requests)
    assertEquals(listOf("Middle"), device().map { it.title })
  }

  @Test
  fun editsAndDeletionsGoBothWays() {
    serverWith(Bookmark("li0_0", 12.0, "Intro", 1_000), Bookmark("li0_0", 70.5, "Outro", 2_000))
    onMain { graph.bookmarkSync.sync() }
    // 70.5 s is 10.5 s into the second chapter.
    val (intro, outro) = device()
    assertEquals(listOf(12_000L to "Intro", 10_500L to "Outro"), device().map { it.time to it.title })

    // The device renames Intro, the server renames Outro: each goes to the other side.
    onMain { graph.bookmarkRepo().addBookmark(intro.copy(title = "Start")) }
    server.bookmarks("anna")[1] = Bookmark("li0_0", 70.5, "End", 2_000)
    onMain { graph.bookmarkSync.sync() }
    assertEquals(listOf("12.0 Start", "70.5 End"), onServer())
    assertEquals(listOf("Start", "End"), device().map { it.title })
    assertEquals(outro.id, device()[1].id)

    // The device deletes Start, the server deletes End: both are gone on both sides.
    onMain { graph.bookmarkRepo().deleteBookmark(intro.id) }
    server.bookmarks("anna").removeAt(1)
    onMain { graph.bookmarkSync.sync() }
    assertEquals(emptyList<String>(), onServer())
    assertEquals(emptyList<Any>(), device())
  }

  private fun type(activity: MainActivity, text: String) {
    Screen.nodes(activity).last { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    Screen.idle()
  }
}
