/*
 * Drives the player screen through its Compose semantics on Robolectric. Each test first scans
 * Book 2 through a test documents provider and opens it from the library. openPlayer binds the
 * playback service, adds the folder and marks onboarding as done, and only then starts the
 * activity, so the library already lists the book. The helpers find nodes by text or content
 * description and take the last match, which is the node drawn on top when a sheet or dialog
 * covers the player. The first test also destroys and rebinds the service in a new activity to
 * check that the chosen speed is kept.
 */
package voice.playbackScreen

import android.app.Activity
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.datastore.core.DataStore
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import voice.app.Screen
import voice.app.TestDocumentsProvider
import voice.app.di.App
import voice.app.injection.DaggerAppComponent.AppComponentImpl
import voice.data.folders.FolderType
import voice.playback.PlaybackHost
import voice.playback.session.PlaybackService
import voice.playback.misc.VolumeGain
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class BookPlayScreenTest {

  @get:Rule
  val temp = TemporaryFolder()

  private val app = RuntimeEnvironment.getApplication() as App
  private val graph = app.appComponent as AppComponentImpl

  /**
   * Null until openPlayer binds it; close destroys whichever service is current, including the
   * rebound one.
   */
  private var service: PlaybackService? = null

  @After
  fun close() {
    Screen.closeAll()
    service?.onDestroy()
  }

  @Test
  fun thePlayersDialogsChaptersAndJumpBack() {
    val activity = openPlayer()

    // Next and previous move one chapter; the current chapter opens the choice.
    Screen.click(activity, "Next chapter")
    // The chapter titles are "1", "2" and "10"; "2" shown without "10" means the second chapter is
    // current.
    Screen.waitUntil(activity) { "10" !in it && "2" in it }
    Screen.click(activity, "Next chapter")
    Screen.waitUntil(activity) { "10" in it }
    Screen.click(activity, "Previous chapter")
    Screen.waitUntil(activity) { "10" !in it && "2" in it }
    // Moving the player's slider to 1000 ms offers a way back to where it was, 00:00.
    slide(activity, 1000F)
    Screen.waitUntil(activity) { "Back to 00:00" in it && "00:01 / 00:0" in it.joinToString() }
    Screen.click(activity, "2")
    Screen.waitUntil(activity) { it.containsAll(listOf("1", "2", "10")) }
    // Choosing another chapter from the list offers a way back to where the player stood, chapter
    // 2 at 00:01.
    Screen.click(activity, "1")
    Screen.waitUntil(activity) { "Back to chapter 2, 00:01" in it && "2" !in it }
    Screen.click(activity, "Back to chapter 2, 00:01")
    Screen.waitUntil(activity) { "2" in it && "00:01 / 00:0" in it.joinToString() && it.none { text -> text.startsWith("Back to") } }
    Screen.click(activity, "2")
    Screen.waitUntil(activity) { "10" in it }
    // After a further jump, the offer still points to chapter 2 at 00:01.
    Screen.click(activity, "10")
    Screen.waitUntil(activity) { "Back to chapter 2, 00:01" in it }
    // The offer is still shown after 9 s of looper time and gone after 1.5 s more, so it lasts
    // between 9 and 10.5 s.
    Screen.idle(9_000)
    assertTrue("Back to chapter 2, 00:01" in Screen.texts(activity))
    Screen.idle(1_500)
    Screen.waitUntil(activity) { it.none { text -> text.startsWith("Back to") } }

    // The volume boost: a slider from 0 to 9 dB, which the loudness enhancer takes, and a reset.
    val gain = graph.volumeGainProvider.get() as VolumeGain
    // Clicks without idling, for the reason given at runUntil.
    Screen.click(activity, "More", idle = false)
    runUntil { "Volume boost" in Screen.texts(activity) }
    Screen.click(activity, "Volume boost", idle = false)
    runUntil { "+0 dB" in Screen.texts(activity) }
    // At +0 dB there is nothing to reset, so the button starts out disabled.
    assertFalse(enabled(activity, "Reset"))
    slide(activity, 4F)
    // The shown value and VolumeGain's gain follow the slider together.
    Screen.waitUntil(activity) { "+4 dB" in it && gain.gain == 4F }
    Screen.click(activity, "Reset")
    Screen.waitUntil(activity) { "+0 dB" in it && gain.gain == 0F }
    Screen.click(activity, "Close sheet")

    // The speed: − and + stop at the range's ends; the chosen speed stays after a restart.
    Screen.click(activity, "Playback speed")
    Screen.waitUntil(activity) { it.containsAll(listOf("Playback speed", "1×", "0.75", "1", "1.25", "1.5", "2")) }
    // 0.5 and 3.5 are the ends of the speed range: at each end, the button that would go further
    // is disabled.
    slide(activity, 0.5F)
    Screen.waitUntil(activity) { "0.5×" in it }
    assertEquals(listOf(false, true), listOf(enabled(activity, "Decrease"), enabled(activity, "Increase")))
    slide(activity, 3.5F)
    Screen.waitUntil(activity) { "3.5×" in it }
    assertEquals(listOf(true, false), listOf(enabled(activity, "Decrease"), enabled(activity, "Increase")))
    // 2.25 matches no chip, so the restart checks the slider's value and not a chip's preset.
    slide(activity, 2.25F)
    Screen.waitUntil(activity) { "2.25×" in it }
    Screen.click(activity, "Close sheet")

    // A new service and a new activity stand for a restart; the speed is read from the new
    // session's player once it plays.
    service!!.onDestroy()
    service = PlaybackHost.bindService(app)
    val restarted = Screen.start()
    Screen.waitUntil(restarted) { "Book 2" in it }
    Screen.click(restarted, "Book 2")
    Screen.waitUntil(restarted) { "Play" in it }
    Screen.click(restarted, "Play")
    Screen.waitUntil(restarted) { "Pause" in it }
    assertEquals(2.25F, service!!.sessions.single().player.playbackParameters.speed)
  }

  @Test
  fun speedStepsAndChips() {
    val activity = openPlayer()
    Screen.click(activity, "Playback speed")
    Screen.click(activity, "1.25")
    Screen.waitUntil(activity) { "1.25×" in it && selected(activity) == "1.25" }
    // A step down from 1.25 gives 1.15, a step of 0.1; no chip shows 1.15, so none is selected.
    Screen.click(activity, "Decrease")
    Screen.waitUntil(activity) { "1.15×" in it && selected(activity) == null }
    // The value 1.505 is shown as 1.5×, and the 1.5 chip is selected.
    slide(activity, 1.505F)
    Screen.waitUntil(activity) { "1.5×" in it && selected(activity) == "1.5" }
  }

  /** Scans the test book of three chapters and opens its player from the library. */
  @Suppress("UNCHECKED_CAST")
  private fun openPlayer(): Activity {
    // The service is bound before anything else, so the binding exists when the screen starts.
    service = PlaybackHost.bindService(app)
    val root = temp.newFolder("audiobooks")
    File(javaClass.getResource("/audiobooks/Book 2")!!.toURI()).copyRecursively(File(root, "Book 2"))
    val treeUri = TestDocumentsProvider.serve(root)
    runBlocking {
      graph.audiobookFolders().add(treeUri, FolderType.Root)
      (graph.onboardingCompletedProvider.get() as DataStore<Boolean>).updateData { true }
    }
    val activity = Screen.start()
    Screen.waitUntil(activity) { "Book 2" in it }
    Screen.click(activity, "Book 2")
    // 00:00 / 00:01 is the first chapter's position and its length of 1 s.
    Screen.waitUntil(activity) { it.containsAll(listOf("Book 2", "1", "00:00 / 00:01")) && "Play" in it }
    return activity
  }

  /**
   * Runs the main looper's tasks one at a time until [condition] holds: while the app bar's
   * overflow menu is open, its popup asks for frames without end, so idling for a time never ends.
   */
  private fun runUntil(condition: () -> Boolean) {
    // At most 100,000 tasks; past that, the test fails instead of hanging.
    repeat(100_000) { if (condition()) return else shadowOf(Looper.getMainLooper()).runOneTask() }
    error("not reached")
  }

  /** Moves the slider on top, the open dialog's or else the player's, to [value]. */
  private fun slide(activity: Activity, value: Float) {
    // The last node with a set-progress action is the slider on top. Its action takes the value in
    // that slider's units: ms for the player, dB for the boost and a factor for the speed.
    Screen.nodes(activity).last { SemanticsActions.SetProgress in it.config }.config[SemanticsActions.SetProgress].action!!.invoke(value)
    Screen.idle()
  }

  /**
   * Enabled means the node has no Disabled property; the node is found by content description or
   * by any of its texts, and the last match is used.
   */
  private fun enabled(activity: Activity, text: String) = Screen.nodes(activity).last { node ->
    text in node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() ||
      node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
  }.config.getOrNull(SemanticsProperties.Disabled) == null

  /** The speed chip that is selected. */
  private fun selected(activity: Activity) = Screen.nodes(activity)
    .filter { it.config.getOrNull(SemanticsProperties.Selected) == true }
    .firstNotNullOfOrNull { it.config.getOrNull(SemanticsProperties.Text)?.singleOrNull()?.text }
}
