/*
 * Exercises bookmarks from the player of one copied book. A long click adds one without a title,
 * and the dialog adds one with a title, keeping Save disabled while it is blank. Editing keeps the
 * id, choosing a bookmark jumps to its chapter and time, and deletion lasts across a restart. Each
 * UI step is checked against the bookmark repository for the current book's chapters. The bound
 * playback session's player supplies the chapter index and position.
 */
package voice.bookmark

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.datastore.core.DataStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import voice.app.MainActivity
import voice.app.Screen
import voice.app.TestDocumentsProvider
import voice.app.di.App
import voice.app.injection.DaggerAppComponent.AppComponentImpl
import voice.common.BookId
import voice.data.Chapter
import voice.data.folders.FolderType
import voice.data.repo.BookRepository
import voice.playback.PlaybackHost
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
@Suppress("UNCHECKED_CAST")
class BookmarkTest {

  @get:Rule
  val temp = TemporaryFolder()

  private val app = RuntimeEnvironment.getApplication() as App
  private val graph = app.appComponent as AppComponentImpl
  private val service = PlaybackHost.bindService(app)

  @After
  fun close() {
    Screen.closeAll()
    service.onDestroy()
  }

  /**
   * Takes the last node in semantics order that matches.
   */
  private fun node(activity: MainActivity, predicate: (SemanticsNode) -> Boolean) = Screen.nodes(activity).last(predicate)

  private fun described(activity: MainActivity, description: String) =
    node(activity) { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf(description) }

  private fun type(activity: MainActivity, text: String) {
    node(activity) { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    Screen.idle()
  }

  /**
   * Save counts as enabled when its clickable node has no Disabled property.
   */
  private fun saveEnabled(activity: MainActivity) =
    node(activity) { it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.Text)?.map { t -> t.text } == listOf("Save") }
      .config.getOrNull(SemanticsProperties.Disabled) == null

  /**
   * Reads the current book id from its data store, loads that book, and asks for the bookmarks of
   * all its chapters.
   */
  private fun bookmarks() = PlaybackHost.onMain {
    val book = (graph.bookRepositoryProvider.get() as BookRepository).getBook((graph.currentBookProvider.get() as DataStore<BookId?>).data.first()!!)!!
    graph.bookmarkRepo().bookmarks(book.chapters.map { (it as Chapter).id })
  }

  private fun openPlayer(activity: MainActivity) {
    Screen.waitUntil(activity) { "Book 2" in it }
    Screen.click(activity, "Book 2")
    // A time label starting with 00:00 marks the player screen.
    Screen.waitUntil(activity) { texts -> texts.any { it.startsWith("00:00 / ") } }
  }

  @Test
  fun addListEditJumpAndDelete() {
    val root = temp.newFolder("audiobooks")
    File(javaClass.getResource("/audiobooks/Book 2")!!.toURI()).copyRecursively(File(root, "Book 2"))
    runBlocking {
      graph.audiobookFolders().add(TestDocumentsProvider.serve(root), FolderType.Root)
      (graph.onboardingCompletedProvider.get() as DataStore<Boolean>).updateData { true }
    }
    val activity = Screen.start()
    openPlayer(activity)

    // In the second chapter, paused: a long click stores a bookmark there at once.
    Screen.click(activity, "Next chapter")
    Screen.waitUntil(activity) { service.sessions.isNotEmpty() }
    val player = service.sessions.single().player
    Screen.waitUntil(activity) { player.currentMediaItemIndex == 1 }
    // The Bookmark button's long click action stores a bookmark at once, with no dialog.
    described(activity, "Bookmark").config[SemanticsActions.OnLongClick].action!!.invoke()
    Screen.waitUntil(activity) { bookmarks().size == 1 }
    val first = bookmarks().single()
    // The stored chapter id is the media id of item 1, the second chapter, and its title is null.
    assertEquals(listOf(player.getMediaItemAt(1).mediaId, null), listOf(first.chapterId.value, first.title))

    // In the third chapter, add with a title.
    Screen.click(activity, "Next chapter")
    Screen.waitUntil(activity) { player.currentMediaItemIndex == 2 }
    described(activity, "Bookmark").config[SemanticsActions.OnClick].action!!.invoke()
    Screen.waitUntil(activity) { "Add" in it }
    Screen.click(activity, "Add")
    Screen.waitUntil(activity) { "Save" in it }
    // The message names the case checked: a blank title must leave Save disabled.
    assertTrue("blank title, Save disabled", !saveEnabled(activity))
    type(activity, "Intro")
    Screen.click(activity, "Save")
    Screen.waitUntil(activity) { it.containsAll(listOf("2", "Intro")) }

    // Edit keeps the bookmark's id.
    val intro = bookmarks().single { it.title == "Intro" }
    Screen.click(activity, "More")
    Screen.click(activity, "Edit title")
    type(activity, "Start")
    Screen.click(activity, "Save")
    Screen.waitUntil(activity) { "Start" in it && "Intro" !in it }
    assertEquals(intro.id, bookmarks().single { it.title == "Start" }.id)

    // From the first chapter, "Start" jumps back to the third chapter at its time.
    activity.onBackPressedDispatcher.onBackPressed()
    Screen.waitUntil(activity) { "10" in it }
    Screen.click(activity, "10")
    Screen.waitUntil(activity) { "1" in it }
    Screen.click(activity, "1")
    Screen.waitUntil(activity) { player.currentMediaItemIndex == 0 }
    described(activity, "Bookmark").config[SemanticsActions.OnClick].action!!.invoke()
    Screen.waitUntil(activity) { "Start" in it }
    Screen.click(activity, "Start")
    // The jump must land on item 2 exactly at the stored time, close the list and show Play.
    Screen.waitUntil(activity) { texts ->
      player.currentMediaItemIndex == 2 && player.currentPosition == intro.time && "Start" !in texts && "Play" in texts
    }

    // Delete the first one: gone, also after a restart.
    described(activity, "Bookmark").config[SemanticsActions.OnClick].action!!.invoke()
    Screen.waitUntil(activity) { "Start" in it }
    // The first More belongs to the first entry, the untitled bookmark labelled 2.
    Screen.nodes(activity).first { it.config.getOrNull(SemanticsProperties.Text)?.map { t -> t.text } == listOf("More") }
      .config[SemanticsActions.OnClick].action!!.invoke()
    Screen.idle()
    Screen.click(activity, "Delete")
    Screen.waitUntil(activity) { "Start" in it && "2" !in it }
    // A new activity re-reads storage, so the deletion must have been persisted.
    val again = Screen.start()
    openPlayer(again)
    described(again, "Bookmark").config[SemanticsActions.OnClick].action!!.invoke()
    Screen.waitUntil(again) { "Start" in it && "2" !in it }
    assertEquals(listOf("Start"), bookmarks().map { it.title })
  }
}
