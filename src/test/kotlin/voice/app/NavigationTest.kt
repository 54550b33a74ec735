package voice.app

import android.content.Intent
import androidx.datastore.core.DataStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.BatterySettings
import unnamed.Book2
import voice.app.di.App
import voice.app.injection.DaggerAppComponent.AppComponentImpl
import voice.common.BookId
import voice.common.navigation.Navigator
import voice.data.folders.FolderType
import voice.playback.PlaybackHost
import voice.playback.session.PlaybackService
import java.io.File

/**
 * The back stack once onboarding is done: where the app starts for the intent it gets, back,
 * and the navigator's commands.
 */
@RunWith(RobolectricTestRunner::class)
@Suppress("UNCHECKED_CAST")
class NavigationTest {

  @get:Rule
  val temp = TemporaryFolder()

  private val app = RuntimeEnvironment.getApplication() as App
  private val graph = app.appComponent as AppComponentImpl
  private val currentBook = graph.currentBookProvider.get() as DataStore<BookId?>
  private val navigator = graph.navigatorProvider.get() as Navigator

  private var service: PlaybackService? = null

  @After
  fun close() {
    Screen.closeAll()
    service?.onDestroy()
  }

  private fun start(intent: Intent = Intent(app, MainActivity::class.java)) = Screen.start(intent)

  private fun onLibrary(texts: List<String>) = "Show as grid" in texts || "Show as list" in texts

  private fun library(): MainActivity {
    val root = temp.newFolder("audiobooks")
    File(javaClass.getResource("/audiobooks/Book 2")!!.toURI()).copyRecursively(File(root, "Book 2"))
    runBlocking {
      graph.audiobookFolders().add(TestDocumentsProvider.serve(root), FolderType.Root)
      (graph.onboardingCompletedProvider.get() as DataStore<Boolean>).updateData { true }
    }
    return start().also { activity -> Screen.waitUntil(activity) { "Book 2" in it && onLibrary(it) } }
  }

  @Test
  fun startFollowsTheIntentAndBackReturnsToTheLibrary() {
    service = PlaybackHost.bindService(app)
    val activity = library()

    // The book's tap opens its player; the same destination again is not pushed a second time.
    Screen.click(activity, "Book 2")
    Screen.waitUntil(activity) { "00:00 / 00:01" in it }
    navigator.goTo(Book2(runBlocking { currentBook.data.first()!! }))
    Screen.idle()
    activity.onBackPressedDispatcher.onBackPressed()
    Screen.waitUntil(activity) { onLibrary(it) }
    // Back on the root keeps it.
    navigator.goBack()
    Screen.idle()
    assertTrue(onLibrary(Screen.texts(activity)))

    val goToBook = start(Intent(app, MainActivity::class.java).putExtra(MainActivity.GOTO_BOOK, true))
    Screen.waitUntil(goToBook) { "00:00 / 00:01" in it && "Play" in it }
    goToBook.onBackPressedDispatcher.onBackPressed()
    Screen.waitUntil(goToBook) { onLibrary(it) }
    assertFalse(goToBook.isFinishing)

    val playCurrent = start(Intent(MainActivity.PLAY_CURRENT, null, app, MainActivity::class.java))
    Screen.waitUntil(playCurrent) { "Pause" in it && "00:00 / 00:01" !in it }
    service!!.onDestroy()
    service = null

    runBlocking { currentBook.updateData { null } }
    val noBook = start(Intent(app, MainActivity::class.java).putExtra(MainActivity.GOTO_BOOK, true))
    Screen.waitUntil(noBook) { "Book 2" in it && onLibrary(it) }
  }

  @Test
  fun batterySettingsRequestsTheExemptionAndCountsIt() {
    val activity = library()
    navigator.goTo(BatterySettings)
    Screen.idle()
    val request = shadowOf(activity).nextStartedActivity
    assertEquals("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS", request.action)
    assertEquals("package:${app.packageName}", request.dataString)
    val count = graph.amountOfBatteryOptimizationsRequestedStoreProvider.get() as DataStore<Int>
    Screen.waitUntil(activity) { runBlocking { count.data.first() } == 1 }
    assertTrue(onLibrary(Screen.texts(activity)))
  }
}
