package voice.playbackScreen

import android.content.ComponentName
import android.content.Intent
import androidx.datastore.core.DataStore
import androidx.media3.session.MediaSessionService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import voice.app.Screen
import voice.app.TestDocumentsProvider
import voice.app.di.App
import voice.app.injection.DaggerAppComponent.AppComponentImpl
import voice.data.folders.FolderType
import voice.playback.session.PlaybackService
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class BookPlayScreenTest {

  @get:Rule
  val temp = TemporaryFolder()

  @After
  fun close() = Screen.closeAll()

  @Suppress("UNCHECKED_CAST")
  @Test
  fun tappingABookOpensItsPlayerWhichPlaysAndChangesChapter() {
    val app = RuntimeEnvironment.getApplication() as App
    val graph = app.appComponent as AppComponentImpl
    val root = temp.newFolder("audiobooks")
    File(javaClass.getResource("/audiobooks/Book 2")!!.toURI()).copyRecursively(File(root, "Book 2"))
    val treeUri = TestDocumentsProvider.serve(root)
    runBlocking {
      graph.audiobookFolders().add(treeUri, FolderType.Root)
      (graph.onboardingCompletedProvider.get() as DataStore<Boolean>).updateData { true }
    }
    val service = Robolectric.buildService(PlaybackService::class.java).create().get()
    shadowOf(app).setComponentNameAndServiceForBindService(
      ComponentName(app, PlaybackService::class.java),
      service.onBind(Intent(MediaSessionService.SERVICE_INTERFACE)),
    )
    val activity = Screen.start()

    Screen.waitUntil(activity) { "Book 2" in it }
    Screen.click(activity, "Book 2")
    Screen.waitUntil(activity) { it.containsAll(listOf("Book 2", "1", "2", "10", "00:00 / 00:01", "Play")) }

    Screen.click(activity, "Play")
    Screen.waitUntil(activity) { "Pause" in it && "00:00 / 00:01" !in it }

    Screen.click(activity, "Pause")
    Screen.click(activity, "10")
    Screen.waitUntil(activity) { "00:00 / 00:02" in it }
    assertTrue(Screen.texts(activity).containsAll(listOf("10", "Play")))

    // The session's activity (as from the notification) opens the current book's player.
    val session = service.sessions.single()
    assertEquals(listOf("Rewind", "Fast forward", "Sleep timer"), session.customLayout.map { it.displayName })
    val fromSession = Screen.start(shadowOf(session.sessionActivity).savedIntent)
    Screen.waitUntil(fromSession) { it.containsAll(listOf("Book 2", "10", "00:00 / 00:02")) }
    service.onDestroy()
  }
}
