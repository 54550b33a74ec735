package voice.playback

import android.os.Looper
import androidx.datastore.core.DataStore
import androidx.documentfile.provider.DocumentFile
import androidx.media3.common.ForwardingPlayer
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import de.paulwoitaschek.flowpref.android.internal.AndroidPref
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.EnhancerHolder
import unnamed.FlowSource
import voice.app.di.App
import voice.app.injection.DaggerAppComponent.AppComponentImpl
import voice.app.scanner.MediaScanTrigger
import voice.common.BookId
import voice.data.BookContent
import voice.data.ChapterId
import voice.data.folders.FolderType
import voice.data.repo.BookContentRepo
import voice.data.repo.BookRepository
import voice.data.repo.internals.AppDb
import voice.playback.PlaybackHost.onMain
import voice.playback.PlaybackHost.waitUntil
import voice.playback.misc.VolumeGain
import voice.playback.session.PlaybackService

/**
 * Plays "Book 2" of src/test/resources/audiobooks (chapters of 1, 1.5 and 2 s) through the
 * playback service, which the test hosts in the place of the system's service binding.
 */
@RunWith(RobolectricTestRunner::class)
class PlaybackTest {

  @get:Rule
  val temp = TemporaryFolder()

  private val app = RuntimeEnvironment.getApplication() as App
  private var service: PlaybackService? = null

  @After
  fun close() {
    service?.onDestroy()
  }

  @Suppress("UNCHECKED_CAST")
  @Test
  fun playsSkipsJumpsAndResumesWhereItStopped() {
    val graph = app.appComponent as AppComponentImpl
    val root = temp.newFolder("audiobooks")
    File(javaClass.getResource("/audiobooks/Book 2")!!.toURI()).copyRecursively(File(root, "Book 2"))
    val bookId = BookId(DocumentFile.fromFile(File(root, "Book 2")).uri.toString())
    onMain {
      val scanner = (graph.mediaScanTriggerProvider.get() as MediaScanTrigger).scanner
      scanner.scan(mapOf(FolderType.Root to listOf(DocumentFile.fromFile(root))))
      (graph.currentBookProvider.get() as DataStore<BookId?>).updateData { bookId }
    }
    (graph.provideSeekTimePreferenceProvider.get() as AndroidPref<Int>).value = 1
    val contentRepo = graph.bookContentRepoProvider.get() as BookContentRepo
    fun content(): BookContent = onMain { contentRepo.get(bookId)!! }
    val chapters = content().chapters.map { it as ChapterId }
    assertEquals(3, chapters.size)

    val service = PlaybackHost.bindService(app).also { this.service = it }
    val controller = graph.playerControllerProvider.get() as PlayerController

    // Robolectric's AudioTrack counts what is written as played, so playback runs faster than
    // the clock: the test waits for changes, not for times.
    onMain { controller.pause() }
    // The service lists its session once a controller has connected.
    val player = service.sessions.single().player
    // The app's controller as well: a skip moves on from where that says the player stands.
    val appController = (graph.flowSourceProvider.get() as FlowSource).session.get().impl
    fun at(index: Int, position: Long) = listOf(player, appController).all { it.currentMediaItemIndex == index && it.currentPosition == position }
    fun pastTheStart() = player.currentMediaItemIndex > 0 || player.currentPosition > 0
    waitUntil("the book loaded at its start") { at(0, 0) && player.playbackState == Player.STATE_READY }
    onMain { controller.play() }
    waitUntil("playing") { pastTheStart() }
    onMain { controller.pause() }
    waitUntil("paused") { !player.playWhenReady }

    // Paused, the positions after skipping and jumping are exact.
    onMain { controller.setPosition(chapters[1], 100) }
    waitUntil("at 100 ms in the second chapter") { at(1, 100) }
    onMain { controller.skip(forward = true) }
    waitUntil("skipped 1 s") { at(1, 1100) }
    onMain { controller.skip(forward = true) }
    waitUntil("skipped into the third chapter") { at(2, 600) }
    onMain { controller.setPosition(chapters[2], 1500) }
    waitUntil("at 1.5 s in the last chapter") { at(2, 1500) }
    onMain { controller.skip(forward = true) }
    repeat(50) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)) }
    assertTrue("no skip past the book's end", at(2, 1500))
    onMain { controller.setPosition(chapters[2], 600) }
    onMain { controller.skip(forward = false) }
    waitUntil("skipped back into the second chapter") { at(1, 1100) }
    onMain { controller.setPosition(chapters[2], 500) }
    waitUntil("at 500 ms in the third chapter") { at(2, 500) }

    onMain { controller.setSpeed(1.5F) }
    waitUntil("at speed 1.5") { player.playbackParameters.speed == 1.5F }
    assertEquals(1.5F, content().playbackSpeed)
    val exoPlayer = (player as ForwardingPlayer).wrappedPlayer as ExoPlayer
    // The player tells at once that it was set to skip silence; its audio sink may report its
    // earlier setting after that, until it has applied the new one.
    val skipSilence = mutableListOf<Boolean>()
    exoPlayer.addListener(object : Player.Listener {
      override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {
        skipSilence += skipSilenceEnabled
      }
    })
    onMain { controller.setSkipSilence(true) }
    waitUntil("skipping silence") { true in skipSilence }
    assertTrue(content().skipSilence)
    onMain { controller.setGain(6F) }
    assertEquals(6F, content().gain)
    // The volume boost's loudness enhancer works on the player's audio session.
    val enhancer = (graph.volumeGainProvider.get() as VolumeGain).enhancerHolder as EnhancerHolder
    assertEquals(exoPlayer.audioSessionId to 6F, enhancer.sessionId to enhancer.gain)

    onMain { controller.setPosition(chapters[0], 0) }
    waitUntil("back at the start") { at(0, 0) }
    onMain { controller.play() }
    waitUntil("playing on") { pastTheStart() }
    onMain { controller.pause() }
    waitUntil("paused again") { !player.playWhenReady }
    // Robolectric's fast playback can carry the position past a chapter's end; a set position is
    // what is stored and restored exactly.
    onMain { controller.setPosition(chapters[1], 700) }
    waitUntil("at 700 ms in the second chapter") { at(1, 700) }
    waitUntil("position stored") {
      content().run { currentChapter.value == player.currentMediaItem!!.mediaId && positionInChapter == player.currentPosition }
    }
    val position = player.currentPosition
    val chapter = ChapterId(player.currentMediaItem!!.mediaId)

    val restarted = AppComponentImpl(app)
    val book = onMain { (restarted.bookRepositoryProvider.get() as BookRepository).getBook(bookId)!! }
    assertEquals(chapter, book.content.currentChapter)
    assertEquals(position, book.content.positionInChapter)
    assertEquals(1.5F, book.content.playbackSpeed)
    (restarted.appDbProvider.get() as AppDb).close()

    service.onDestroy()
    val newService = PlaybackHost.bindService(app).also { this.service = it }
    onMain { (graph.playerControllerProvider.get() as PlayerController).pause() }
    val newPlayer = newService.sessions.single().player
    waitUntil("the book loaded again") { newPlayer.playbackState == Player.STATE_READY }
    assertEquals(chapter.value, newPlayer.currentMediaItem!!.mediaId)
    assertEquals(position, newPlayer.currentPosition)
    assertEquals(1.5F, newPlayer.playbackParameters.speed)
  }
}
