package voice.audiobookshelf

import android.app.Activity
import android.app.NotificationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.media3.common.Player
import androidx.datastore.core.DataStore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import unnamed.DownloadDone
import unnamed.DownloadFailed
import unnamed.NotDownloaded
import unnamed.ServerEntry
import voice.app.Screen
import voice.core.audiobookshelf.download.AudiobookshelfDownloadService
import voice.playback.PlaybackHost
import voice.playback.session.PlaybackService
import voice.playback.PlaybackHost.onMain
import java.io.File

/**
 * From the library, logged in to the stand-in server: First Book downloads through media3's
 * download manager; a track answering 500 fails it with Retry, and Retry after the server is
 * mended completes it; the book then plays with the server stopped; Remove deletes its files.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
@Suppress("UNCHECKED_CAST")
class DownloadTest : ServerTest() {

  private val book = Audiobookshelf.bookId("li0_0")

  private fun status() = graph.downloads.bookStates.value[book]?.state

  @Test
  fun downloadFailRetryPlayOfflineAndRemove() {
    val library = File(temp.root, "server/Audiobooks")
    PlaybackHost.silence(File(library, "First Book/01.wav"), 20)
    PlaybackHost.silence(File(library, "First Book/02.wav"), 20)
    serve(library)
    runBlocking { (graph.onboardingCompletedProvider.get() as DataStore<Boolean>).updateData { true } }
    loginAndImport()
    server.failTrack("li0_0", 1, true)
    // The download manager waits for a validated network.
    val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
    val capabilities = ShadowNetworkCapabilities.newInstance()
    shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)

    val activity = Screen.start()
    Screen.waitUntil(activity) { "First Book" in it }
    Screen.longClick(activity, "First Book")
    Screen.waitUntil(activity) { "Download" in it }
    Screen.click(activity, "Download")
    // The controller starts media3's download service, which resumes the manager's downloads.
    // (The progress sync may have started the playback service before.)
    val started = generateSequence { shadowOf(app).nextStartedService }
      .first { it.component!!.className != PlaybackService::class.java.name }
    assertEquals(AudiobookshelfDownloadService::class.java.name, started.component!!.className)
    Screen.closeAll()
    val downloadService = Robolectric.buildService(AudiobookshelfDownloadService::class.java, started).create().startCommand(0, 1).get()
    PlaybackHost.waitUntil("the download fails") { status() is DownloadFailed }
    assertEquals(ServerEntry("500", unnamed.DownloadOption.ServerStatus), (status() as DownloadFailed).error)
    assertEquals("audiobookshelfDownloads", shadowOf(downloadService).lastForegroundNotification.channelId)

    // Out of view, the failure is told with Retry, which after the server is mended downloads again.
    val notifications = app.getSystemService(NotificationManager::class.java)
    val failed = shadowOf(notifications).allNotifications.single { it.channelId == "audiobookshelfDownloads" && it.category == "err" }
    assertEquals("Retry", failed.actions.single().title)
    // The sheet offers Retry too, under the status that the server answered.
    val shown = Screen.start()
    Screen.waitUntil(shown) { "First Book" in it }
    Screen.longClick(shown, "First Book")
    Screen.waitUntil(shown) { it.containsAll(listOf("Retry download", "The server answered 500", "Remove download")) }
    shown.onBackPressedDispatcher.onBackPressed()
    Screen.waitUntil(shown) { "Retry download" !in it }
    server.failTrack("li0_0", 1, false)
    failed.actions.single().actionIntent.send()
    PlaybackHost.waitUntil("the download completes") { status() is DownloadDone }
    val cache = graph.downloadServiceHolder.cache
    assertEquals(setOf("abs://item/li0_0/track/1/0", "abs://item/li0_0/track/2/1"), cache.keys)

    // Downloaded, the book plays with the server stopped.
    server.stop()
    val again = Screen.start()
    Screen.waitUntil(again) { "First Book" in it }
    Screen.click(again, "First Book")
    Screen.waitUntil(again) { "Play" in it }
    Screen.click(again, "Play")
    Screen.waitUntil(again) { service.sessions.isNotEmpty() }
    val player = service.sessions.single().player
    // Robolectric plays faster than its clock: the second chapter reached (or the end) shows both read.
    Screen.waitUntil(again) {
      player.playerError != null || player.playbackState == Player.STATE_ENDED || player.currentMediaItemIndex == 1 && player.currentPosition > 1000
    }
    assertEquals(null, player.playerError)
    onMain { player.pause() }

    // Remove deletes the downloaded files.
    again.onBackPressedDispatcher.onBackPressed()
    Screen.waitUntil(again) { "First Book" in it }
    Screen.longClick(again, "First Book")
    Screen.waitUntil(again) { "Remove download" in it }
    val files = File(app.filesDir, "audiobookshelfDownloads")
    assertTrue(files.walk().any { it.name.endsWith(".exo") })
    Screen.click(again, "Remove download")
    PlaybackHost.waitUntil("the files are deleted") { cache.keys.isEmpty() && files.walk().none { it.name.endsWith(".exo") } }
    // The manager reports the removal after the files are gone.
    PlaybackHost.waitUntil("the book not downloaded") { status() == NotDownloaded }
  }
}
