/*
 * Checks the library search on three test books. It covers ranking, a misspelt query still finding
 * books, and a blank query listing none. It also checks that a query from which a book was opened
 * is kept as a recent search across a restart, can be removed on its own or cleared. A one-unit
 * silent wav is added to one book folder. The playback service is bound so opening a book reaches
 * the player, and it is destroyed after the test.
 */
package voice.bookOverview.search

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.datastore.core.DataStore
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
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
import voice.data.folders.FolderType
import voice.playback.PlaybackHost
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class BookSearchTest {

  @get:Rule
  val temp = TemporaryFolder()

  private val app = RuntimeEnvironment.getApplication() as App
  private val graph = app.appComponent as AppComponentImpl
  private val service = PlaybackHost.bindService(app)
  /**
   * Only these titles count when comparing results, so other texts on screen are ignored.
   */
  private val books = listOf("Book 2", "Book 10", "Dune")

  @After
  fun close() {
    Screen.closeAll()
    service.onDestroy()
  }

  /**
   * Finds a node by content description, invokes its click action directly, then lets the UI
   * settle.
   */
  private fun describedClick(activity: MainActivity, description: String) {
    Screen.nodes(activity).last { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf(description) }
      .config[SemanticsActions.OnClick].action!!.invoke()
    Screen.idle()
  }

  /**
   * Sets the search field's text through its semantics action. It waits until the listed books, in
   * screen order, equal expected; an empty list means none is shown.
   */
  private fun search(activity: MainActivity, query: String, expected: List<String>) {
    Screen.nodes(activity).last { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(query))
    Screen.waitUntil(activity) { texts -> texts.filter { it in books } == expected }
  }

  /**
   * The search screen counts as open once Dune is no longer listed.
   */
  private fun openSearch(activity: MainActivity) {
    Screen.waitUntil(activity) { "Dune" in it }
    describedClick(activity, "Search")
    Screen.waitUntil(activity) { "Dune" !in it }
  }

  /**
   * The player is recognised by a time label starting with 00:00. Going back must leave it,
   * returning to the search.
   */
  private fun open(activity: MainActivity, book: String) {
    Screen.click(activity, book)
    Screen.waitUntil(activity) { texts -> texts.any { it.startsWith("00:00 / ") } }
    activity.onBackPressedDispatcher.onBackPressed()
    Screen.waitUntil(activity) { texts -> texts.none { it.startsWith("00:00 / ") } }
  }

  @Suppress("UNCHECKED_CAST")
  @Test
  fun searchFindsBooksFuzzyWhenNeededAndKeepsOpenedQueries() {
    val root = temp.newFolder("audiobooks")
    File(javaClass.getResource("/audiobooks")!!.toURI()).copyRecursively(root)
    PlaybackHost.silence(File(root, "Dune/1.wav"), 1)
    runBlocking {
      graph.audiobookFolders().add(TestDocumentsProvider.serve(root), FolderType.Root)
      (graph.onboardingCompletedProvider.get() as DataStore<Boolean>).updateData { true }
    }
    val activity = Screen.start()
    openSearch(activity)

    // Book 2 holds the words too, "10" only as a chapter's name, which weighs less.
    search(activity, "book 10", listOf("Book 10", "Book 2"))
    // Boook matches no word exactly, so the fuzzy results are expected with Book 2 above Book 10.
    search(activity, "Boook", listOf("Book 2", "Book 10"))
    // A query of spaces lists no book.
    search(activity, "   ", emptyList())
    search(activity, "book 10", listOf("Book 10", "Book 2"))
    open(activity, "Book 10")

    // The query opened from survives a restart; a newer one stands above it.
    Screen.closeAll()
    val again = Screen.start()
    openSearch(again)
    Screen.waitUntil(again) { it.containsAll(listOf("Recent searches", "book 10")) }
    search(again, "Boook", listOf("Book 2", "Book 10"))
    open(again, "Book 2")
    search(again, "", emptyList())
    Screen.waitUntil(again) { "Recent searches" in it }
    // With the field emptied, both opened queries are listed, the newer Boook first.
    assertEquals(listOf("Boook", "book 10"), Screen.texts(again).filter { it in listOf("Boook", "book 10") })

    // The remove button's description carries the query it removes.
    describedClick(again, "Remove Boook")
    Screen.waitUntil(again) { "Boook" !in it && "book 10" in it }
    Screen.click(again, "Clear")
    Screen.waitUntil(again) { "Recent searches" !in it && "book 10" !in it }
  }
}
