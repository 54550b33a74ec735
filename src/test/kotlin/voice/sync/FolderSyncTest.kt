/*
 * Checks that a bookmark made in the player is written to this device's JSON file in the ".voice"
 * folder of the audiobook root. It also checks that, after a scan, a newer bookmark from another
 * device's file is added, while a broken file and an older copy of the same bookmark add nothing.
 * The test serves a folder with one book of two chapters, opens its player, sets the position
 * through PlayerController and presses the Bookmark button. It then reads the written JSON, adds
 * other devices' files, starts a scan and compares the bookmark repository with the expected pairs
 * of chapter index and time.
 */
package voice.sync

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.datastore.core.DataStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import voice.app.MainActivity
import voice.app.Screen
import voice.app.TestDocumentsProvider
import voice.app.di.App
import voice.app.injection.DaggerAppComponent.AppComponentImpl
import voice.app.scanner.MediaScanTrigger
import voice.common.BookId
import voice.data.Chapter
import voice.data.folders.FolderType
import voice.data.repo.BookRepository
import voice.playback.PlaybackHost
import voice.playback.PlayerController
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Suppress("UNCHECKED_CAST")
class FolderSyncTest {

  @get:Rule
  val temp = TemporaryFolder()

  private val app = RuntimeEnvironment.getApplication() as App
  private val graph = app.appComponent as AppComponentImpl
  /**
   * Bound when the test instance is built; close destroys it after the screens are closed.
   */
  private val service = PlaybackHost.bindService(app)

  @After
  fun close() {
    Screen.closeAll()
    service.onDestroy()
  }

  /**
   * A long press creates a bookmark; a plain click opens the list of bookmarks. last picks the
   * final matching node in tree order.
   */
  private fun bookmark(activity: MainActivity, long: Boolean) {
    val action = if (long) SemanticsActions.OnLongClick else SemanticsActions.OnClick
    Screen.nodes(activity).last { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Bookmark") }
      .config[action].action!!.invoke()
    // Lets the UI and the coroutines it started handle the action before the caller checks
    // anything.
    Screen.idle()
  }

  @Test
  fun aBookmarkGoesIntoThisDevicesFileAndANewerOneFromAnotherComesInAfterAScan() {
    val root = temp.newFolder("audiobooks")
    // Both chapters last 2 s, so the bookmark at 500 ms of the second chapter lies within it.
    PlaybackHost.silence(File(root, "Book/1.wav"), seconds = 2)
    PlaybackHost.silence(File(root, "Book/2.wav"), seconds = 2)
    runBlocking {
      graph.audiobookFolders().add(TestDocumentsProvider.serve(root), FolderType.Root)
      (graph.onboardingCompletedProvider.get() as DataStore<Boolean>).updateData { true }
    }
    val activity = Screen.start()
    Screen.waitUntil(activity) { "Book" in it }
    Screen.click(activity, "Book")
    Screen.waitUntil(activity) { texts -> texts.any { it.startsWith("00:00 / ") } }

    // A bookmark at 500 ms in the second chapter.
    val controller = graph.playerControllerProvider.get() as PlayerController
    val repo = graph.bookRepositoryProvider.get() as BookRepository
    val id = PlaybackHost.onMain { (graph.currentBookProvider.get() as DataStore<BookId?>).data.first()!! }
    val chapters = PlaybackHost.onMain { repo.getBook(id)!!.chapters.map { (it as Chapter).id } }
    PlaybackHost.onMain { controller.setPosition(chapters[1], 500) }
    // The wait lasts until the stored position is 500, so that the bookmark records 500 and not an
    // earlier position.
    Screen.waitUntil(activity) { PlaybackHost.onMain { repo.getBook(id)!!.content.positionInChapter } == 500L }
    bookmark(activity, long = true)
    val voice = File(root, ".voice")
    // singleOrNull holds the wait until exactly one file exists in the folder and it contains
    // "500".
    Screen.waitUntil(activity) { voice.listFiles().orEmpty().singleOrNull()?.readText()?.contains("500") == true }
    val own = voice.listFiles()!!.single()
    // Path books → "Book" (the folder name) → bookmarks; single() requires exactly one bookmark.
    val written = Json.parseToJsonElement(own.readText()).jsonObject["books"]!!.jsonObject["Book"]!!.jsonObject["bookmarks"]!!.jsonArray.single().jsonObject
    // The key set leaves out title: the long-press bookmark is written without a title.
    assertEquals(setOf("file", "time", "addedAt", "changedAt"), written.keys)
    // "file" is the zero-based chapter index, so 1 is the second chapter, and the values print
    // without quotes, as JSON numbers.
    assertEquals("1 500", "${written["file"]} ${written["time"]}")

    // Another device's newer bookmark comes in with the next scan; a broken file beside it is skipped.
    File(voice, "sync-tablet.json").writeText(
      """{"books":{"Book":{"bookmarks":[{"file":0,"time":1234,"title":"From the tablet","addedAt":1000,"changedAt":2000}]}}}""",
    )
    File(voice, "sync-broken.json").writeText("""{"books":""")
    // An older version of the same bookmark from a third device makes no second bookmark.
    File(voice, "sync-phone.json").writeText(
      """{"books":{"Book":{"bookmarks":[{"file":0,"time":1234,"title":"From the phone","addedAt":1000,"changedAt":1500}]}}}""",
    )
    (graph.mediaScanTriggerProvider.get() as MediaScanTrigger).scan()
    // The scan writes the bookmark from the tablet into this device's own file as well.
    Screen.waitUntil(activity) { "From the tablet" in own.readText() }
    bookmark(activity, long = false)
    Screen.waitUntil(activity) { "From the tablet" in it }
    // Exactly two bookmarks are expected. The phone's copy has the same file, time and addedAt as
    // the tablet's but an older changedAt (1500 against 2000), so it adds no third bookmark.
    // Sorting by chapter index makes the comparison independent of the order in which the
    // repository returns them.
    assertEquals(listOf(0 to 1234L, 1 to 500L), PlaybackHost.onMain { graph.bookmarkRepo().bookmarks(chapters) }.map { chapters.indexOf(it.chapterId) to it.time }.sortedBy { it.first })
  }
}
