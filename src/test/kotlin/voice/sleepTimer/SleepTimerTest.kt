package voice.sleepTimer

import android.content.ComponentName
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Bundle
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.datastore.core.DataStore
import androidx.media3.common.Player
import androidx.media3.session.MediaController
import androidx.media3.session.SessionToken
import de.drareto.audiobook.R
import de.paulwoitaschek.flowpref.android.internal.AndroidPref
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.SensorEventBuilder
import unnamed.AnalyticsEvent
import unnamed.ListeningEventRepository
import unnamed.NotificationSource
import unnamed.events
import voice.app.MainActivity
import voice.app.Screen
import voice.app.TestDocumentsProvider
import voice.app.di.App
import voice.app.injection.DaggerAppComponent.AppComponentImpl
import voice.common.BookId
import voice.data.folders.FolderType
import voice.playback.PlaybackHost
import voice.playback.session.PlaybackService
import java.io.File
import kotlin.time.Duration.Companion.minutes

/**
 * The sleep timer from the player's alarm button, over a book that plays through the playback
 * service; the timer counts on Robolectric's clock.
 */
@RunWith(RobolectricTestRunner::class)
@Suppress("UNCHECKED_CAST")
class SleepTimerTest {

  @get:Rule
  val temp = TemporaryFolder()

  private val app = RuntimeEnvironment.getApplication() as App
  private val graph = app.appComponent as AppComponentImpl
  private val sensorManager = app.getSystemService(Context.SENSOR_SERVICE) as SensorManager

  private val service = PlaybackHost.bindService(app)

  @After
  fun close() {
    // The cancel's volume reset reaches the service before it ends.
    (graph.sleepTimerProvider.get() as SleepTimer).cancel()
    Screen.idle(500)
    Screen.closeAll()
    service.onDestroy()
  }

  /** The player of [book] in the folder [root], from MainActivity. */
  private fun player(root: File, book: String): MainActivity {
    shadowOf(sensorManager).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
    runBlocking {
      graph.audiobookFolders().add(TestDocumentsProvider.serve(root), FolderType.Root)
      (graph.onboardingCompletedProvider.get() as DataStore<Boolean>).updateData { true }
    }
    val activity = Screen.start()
    Screen.waitUntil(activity) { book in it }
    Screen.click(activity, book)
    Screen.waitUntil(activity) { texts -> texts.any { it.startsWith("00:00 / ") } }
    return activity
  }

  private fun alarm(activity: MainActivity) {
    Screen.nodes(activity).last { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Sleep timer") }
      .config[SemanticsActions.OnClick].action!!.invoke()
    Screen.idle()
  }

  /**
   * Runs the clock in 250 ms steps, up to ten minutes, until [condition] holds; each step leaves
   * the player's threads real time to load.
   */
  private fun clockUntil(activity: MainActivity, condition: (List<String>) -> Boolean) {
    repeat(2400) {
      if (condition(Screen.texts(activity))) return
      Screen.idle(250)
      Thread.sleep(20)
    }
    error("timed out; on screen: ${Screen.texts(activity)}")
  }

  /** The remaining time on the cover, if a timer counts. */
  private fun left(activity: MainActivity) = Screen.texts(activity).singleOrNull { it.matches(Regex("""\d+m.*|\d+(\.\d+)?s""")) }

  @Test
  fun countsWhilePlayingFadesExtendsOnShakeAndPausesAtZero() {
    val root = temp.newFolder("audiobooks")
    PlaybackHost.silence(File(root, "Long/1.wav"), seconds = 10 * 60)
    val activity = player(root, "Long")
    // Cancelling with no timer running is harmless.
    (graph.sleepTimerProvider.get() as SleepTimer).cancel()

    alarm(activity)
    Screen.waitUntil(activity) { "20 minutes" in it }
    Screen.click(activity, "Accept")
    Screen.waitUntil(activity) { left(activity) == "20m" }
    // Paused, the time stays.
    Screen.idle(2000)
    assertEquals("20m", left(activity))
    Screen.click(activity, "Play")
    Screen.waitUntil(activity) { service.sessions.isNotEmpty() }
    val player = service.sessions.single().player
    // Robolectric plays faster than its clock: the chapter repeats so that playback lasts.
    player.repeatMode = Player.REPEAT_MODE_ONE
    Screen.waitUntil(activity) { left(activity) != "20m" }
    // A tap while it counts cancels it.
    alarm(activity)
    Screen.waitUntil(activity) { left(activity) == null }

    alarm(activity)
    repeat(19) { Screen.click(activity, "−") }
    Screen.click(activity, "Accept")
    Screen.waitUntil(activity) { left(activity) == "1m" || left(activity)?.endsWith("s") == true }
    assertEquals(1, (graph.provideSleepTimePreferenceProvider.get() as AndroidPref<Int>).value)
    // Into the fade: the volume goes down; a shake gives the full minute back at full volume.
    clockUntil(activity) { left(activity)?.matches(Regex("""2\d(\.\d+)?s""")) == true && player.volume < 1F }
    val accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
    shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, floatArrayOf(40F, 0F, 0F)).build())
    Screen.waitUntil(activity) { left(activity) == "1m" && player.volume == 1F }
    // Run to the end: playback pauses and the timer is off.
    clockUntil(activity) { left(activity) == null && !player.playWhenReady && player.volume == 1F }
  }

  @Test
  fun endOfChapterPausesAtTheChaptersEnd() {
    val root = temp.newFolder("audiobooks")
    PlaybackHost.silence(File(root, "Two/1.wav"), seconds = 10)
    PlaybackHost.silence(File(root, "Two/2.wav"), seconds = 10)
    val activity = player(root, "Two")
    alarm(activity)
    Screen.click(activity, "End of chapter")
    Screen.waitUntil(activity) { left(activity) != null }
    Screen.click(activity, "Play")
    val player = service.sessions.single().player
    clockUntil(activity) { player.currentMediaItemIndex == 1 && !player.playWhenReady }
    // The listening history has the pause from the sleep timer.
    val book = runBlocking { (graph.currentBookProvider.get() as DataStore<BookId?>).data.first()!! }
    val events = graph.listeningEventRepositoryProvider.get() as ListeningEventRepository
    PlaybackHost.waitUntil("the pause recorded") {
      PlaybackHost.onMain { events.events(book).first() }.lastOrNull { it.type == AnalyticsEvent.Pause }?.source == NotificationSource.SleepTimer
    }
    // The last chapter's end, where no chapter follows, pauses too and ends the timer.
    player.seekTo(1, 0)
    Screen.waitUntil(activity) { "00:00 / 00:10" in it }
    alarm(activity)
    Screen.click(activity, "End of chapter")
    Screen.waitUntil(activity) { left(activity) != null }
    Screen.click(activity, "Play")
    clockUntil(activity) { left(activity) == null && !player.playWhenReady }
  }

  @Test
  fun theSessionsButtonTogglesTheDefaultTimer() {
    val controller = MediaController.Builder(app, SessionToken(app, ComponentName(app, PlaybackService::class.java))).buildAsync()
    PlaybackHost.waitUntil("connected") { controller.isDone }
    val session = service.sessions.single()
    val button = session.customLayout.last()
    assertEquals(R.drawable.sleep_timer_off, button.iconResId)
    val sleepTimer = graph.sleepTimerProvider.get() as SleepTimer
    controller.get().sendCustomCommand(button.sessionCommand!!, Bundle.EMPTY)
    PlaybackHost.waitUntil("a 20 minute timer") { sleepTimer.leftSleepTime.value == 20.minutes }
    PlaybackHost.waitUntil("its button on") { session.customLayout.last().iconResId == R.drawable.sleep_timer_on }
    controller.get().sendCustomCommand(button.sessionCommand!!, Bundle.EMPTY)
    PlaybackHost.waitUntil("its button off") { session.customLayout.last().iconResId == R.drawable.sleep_timer_off && !sleepTimer.sleepTimerActive() }
    controller.get().release()
  }
}
