package voice.history

import android.os.SystemClock
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.datastore.core.DataStore
import androidx.media3.common.Player
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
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
import unnamed.AnalyticsEvent
import unnamed.ListeningEventRepository
import unnamed.NotificationSource
import unnamed.PlaybackTimer
import unnamed.PreferenceStore
import unnamed.events
import voice.app.Screen
import voice.app.TestDocumentsProvider
import voice.app.di.App
import voice.app.injection.DaggerAppComponent.AppComponentImpl
import voice.common.BookId
import voice.data.folders.FolderType
import voice.data.repo.internals.AppDb
import voice.playback.PlaybackHost
import voice.playback.PlayerController
import voice.sleepTimer.SleepTimer
import voice.sleepTimer.SleepTimerMode
import java.io.File
import java.time.Clock
import java.time.Instant
import java.time.ZoneId
import javax.inject.Provider

/** A clock at [base] plus what has been added. */
class TestClock(var base: Long) : Clock() {
  override fun millis() = base
  override fun instant(): Instant = Instant.ofEpochMilli(millis())
  override fun getZone(): ZoneId = ZoneId.systemDefault()
  override fun withZone(zone: ZoneId?) = this
}

@RunWith(RobolectricTestRunner::class)
@Suppress("UNCHECKED_CAST")
class ListeningHistoryTest {

  @get:Rule
  val temp = TemporaryFolder()

  private val app = RuntimeEnvironment.getApplication() as App
  private val graph = app.appComponent as AppComponentImpl

  // Robolectric's clock, from now on; the graph's clock before the player is built.
  private val start = System.currentTimeMillis() - SystemClock.uptimeMillis()
  private val clock = object : Clock() {
    override fun millis() = start + SystemClock.uptimeMillis()
    override fun instant(): Instant = Instant.ofEpochMilli(millis())
    override fun getZone(): ZoneId = ZoneId.systemDefault()
    override fun withZone(zone: ZoneId?) = this
  }.also { graph.clockProvider = Provider { it } }
  private val service = PlaybackHost.bindService(app)

  @After
  fun close() {
    Screen.closeAll()
    service.onDestroy()
  }

  private val db get() = graph.appDbProvider.get() as AppDb

  @Test
  fun aSessionAndItsEventsFromThePlayerShowInTodaysHistory() {
    val root = temp.newFolder("audiobooks")
    PlaybackHost.silence(File(root, "Book/1.wav"), seconds = 60)
    PlaybackHost.silence(File(root, "Book/2.wav"), seconds = 60)
    runBlocking {
      graph.audiobookFolders().add(TestDocumentsProvider.serve(root), FolderType.Root)
      (graph.onboardingCompletedProvider.get() as DataStore<Boolean>).updateData { true }
    }
    val activity = Screen.start()
    Screen.waitUntil(activity) { "Book" in it }
    Screen.click(activity, "Book")
    Screen.waitUntil(activity) { texts -> texts.any { it.startsWith("00:00 / ") } }
    val controller = graph.playerControllerProvider.get() as PlayerController
    PlaybackHost.onMain { controller.setSpeed(1.5F) }
    val book = PlaybackHost.onMain { (graph.currentBookProvider.get() as DataStore<BookId?>).data.first()!! }

    // The time that the player reports playing, which stops while it rebuffers, and when it stopped.
    val player = service.sessions.single().player
    var played = 0L
    var stopped = 0L
    player.addListener(object : Player.Listener {
      override fun onIsPlayingChanged(isPlaying: Boolean) {
        if (isPlaying) played -= clock.millis() else played += clock.millis().also { stopped = it }
      }
    })
    Screen.click(activity, "Play")
    // Robolectric plays faster than its clock: the chapter repeats so that playback lasts.
    player.repeatMode = Player.REPEAT_MODE_ONE
    Screen.waitUntil(activity) { player.playWhenReady }
    val playing = clock.millis()
    // A second play while playing is no change.
    player.play()
    while (clock.millis() - playing < 60_000) {
      Screen.idle(250)
      Thread.sleep(20)
    }
    Screen.click(activity, "Pause")
    Screen.waitUntil(activity) { !player.playWhenReady }

    val store = (graph.playbackTimerProvider.get() as PlaybackTimer).store
    PlaybackHost.waitUntil("saved") { PlaybackHost.onMain { store.sessions(book) }.singleOrNull()?.endedAtMillis == stopped }
    val session = PlaybackHost.onMain { store.sessions(book) }.single()
    assertEquals(played, session.listenedMillis)
    // Each tick (each repeat of the chapter, too) rounds its audio time.
    assertEquals(session.listenedMillis * 1.5, session.audioMillis.toDouble(), 100.0)
    val events = events(book)
    assertEquals(listOf(AnalyticsEvent.Play to NotificationSource.App, AnalyticsEvent.Pause to NotificationSource.App), events.map { it.type to it.source })

    // Today's history shows it; a tap on its start takes the player there.
    Screen.nodes(activity).last { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Bookmark") }
      .config[SemanticsActions.OnClick].action!!.invoke()
    Screen.waitUntil(activity) { "Today" in it && "Chapter 1, 00:00" in it }
    Screen.click(activity, "Chapter 1, 00:00")
    Screen.waitUntil(activity) { "Play" in it && player.currentMediaItemIndex == 0 && player.currentPosition == 0L }

    // Played on to the book's end, the same session is marked reached.
    player.repeatMode = Player.REPEAT_MODE_OFF
    player.seekTo(1, 50_000)
    Screen.click(activity, "Play")
    PlaybackHost.waitUntil("reached") { PlaybackHost.onMain { store.sessions(book) }.single().reachedEnd }

    // The sleep timer's start is an event, from the sleep timer when it takes the default time.
    (graph.sleepTimerProvider.get() as SleepTimer).setActive(SleepTimerMode.TimedWithDefault)
    PlaybackHost.waitUntil("the timer's start") {
      events(book).last().let { it.type == AnalyticsEvent.SleepTimerStarted && it.source == NotificationSource.SleepTimer }
    }
    (graph.sleepTimerProvider.get() as SleepTimer).cancel()
  }

  private fun events(book: BookId) = PlaybackHost.onMain { (graph.listeningEventRepositoryProvider.get() as ListeningEventRepository).events(book).first() }

  @Test
  fun theTimerCapsTicksIgnoresABackwardClockContinuesWithinFiveMinutesAndSavesNoEmptySession() {
    val clock = TestClock(1_000_000)
    val store = PreferenceStore(db)
    val timer = PlaybackTimer(store, clock, CoroutineScope(Dispatchers.Main))
    val book = BookId("book")
    val minute = 60_000L
    timer.start(book, 2F)
    clock.base += 10 * minute
    timer.stop()
    // Three minutes later the same book goes on in the same session.
    clock.base += 3 * minute
    timer.start(book, 1F)
    clock.base += minute
    timer.stop()
    // A clock that went back adds nothing.
    timer.start(book, 1F)
    clock.base -= minute
    timer.stop()
    // Six minutes later it is a new one.
    clock.base += 7 * minute
    timer.start(book, 1F)
    clock.base += minute
    timer.stop()
    // Paused at once, nothing is saved.
    timer.start(BookId("other"), 1F)
    timer.stop()
    PlaybackHost.waitUntil("saved") { PlaybackHost.onMain { store.sessions(book) }.map { it.listenedMillis } == listOf(3 * minute, minute) }
    assertEquals(listOf(5 * minute, minute), PlaybackHost.onMain { store.sessions(book) }.map { it.audioMillis })
    assertEquals(emptyList<Any>(), PlaybackHost.onMain { store.sessions(BookId("other")) })
  }
}
