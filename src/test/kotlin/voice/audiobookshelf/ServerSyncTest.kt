package voice.audiobookshelf

import androidx.datastore.core.DataStore
import androidx.media3.common.Player
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import voice.app.Screen
import voice.playback.PlaybackHost
import voice.playback.PlaybackHost.onMain
import voice.playback.PlaybackHost.waitUntil
import java.io.File

/**
 * From the library, logged in to the stand-in server: playing a server book opens a listening
 * session, syncs it (a session the server forgot is opened anew) and closes it on pause; newer
 * server progress moves a book, a difference of 1.5 s or less only its time; a local seek is sent;
 * logout drops the agreed progress.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
@Suppress("UNCHECKED_CAST")
class ServerSyncTest : ServerTest() {

  @Test
  fun sessionsAndProgress() {
    val library = File(temp.root, "server/Audiobooks")
    PlaybackHost.silence(File(library, "First Book/01.wav"), 300)
    PlaybackHost.silence(File(library, "First Book/02.wav"), 300)
    PlaybackHost.silence(File(library, "Second Book/01.wav"), 300)
    serve(library)
    runBlocking { (graph.onboardingCompletedProvider.get() as DataStore<Boolean>).updateData { true } }
    val activity = Screen.start()
    loginAndImport()
    Screen.waitUntil(activity) { it.containsAll(listOf("First Book", "Second Book")) }
    // The import's progress sync sends nothing for books not played on the device.
    assertEquals(emptyList<String>(), server.requests.filter { it.startsWith("PATCH /api/me/progress") })

    Screen.click(activity, "First Book")
    Screen.waitUntil(activity) { "Play" in it }
    Screen.click(activity, "Play")
    Screen.waitUntil(activity) { service.sessions.isNotEmpty() }
    val player = service.sessions.single().player
    onMain { player.repeatMode = Player.REPEAT_MODE_ALL }
    fun sessionCalls() = server.requests.filter { "/play" in it || "/api/session/" in it }.map { it.replace(Regex("ses_[-0-9a-f]+"), "S") }
    waitUntil("a session sync") { "POST /api/session/S/sync" in sessionCalls() }
    // A session the server no longer knows (404) is dropped; the next sync opens a new one.
    server.dropSessions()
    waitUntil("a new session") { sessionCalls().count { it == "POST /api/items/li0_0/play" } == 2 }
    waitUntil("its sync") { sessionCalls().last() == "POST /api/session/S/sync" }
    onMain { player.pause() }
    // (The server logs a call before it answers it.)
    waitUntil("the close") { sessionCalls().last() == "POST /api/session/S/close" && server.openSessions("anna") == 0 }

    // Server progress newer than the device's moves the book; 1.5 s or less stores only its time.
    server.setProgress("anna", "li0_1", 90.0, System.currentTimeMillis())
    onMain { graph.audiobookshelf.sync() }
    assertEquals(90_000L, book("Second Book")!!.positionInBook)
    val later = System.currentTimeMillis() + 1000
    server.setProgress("anna", "li0_1", 91.5, later)
    onMain { graph.audiobookshelf.sync() }
    assertEquals(90_000L, book("Second Book")!!.positionInBook)
    val entry = onMain { graph.serverSync.progress.localStore.store.data.first()["abs://item/li0_1"]!! }
    assertEquals(90_000L to later, entry.position to entry.timestamp)

    // A local seek on the paused book is sent.
    onMain { player.seekTo(1, 5_000) }
    waitUntil("the seek sent") { server.progress("anna", "li0_0") == 305.0 }
    assertTrue(server.requests.contains("PATCH /api/me/progress/li0_0"))

    // Logout drops the agreed progress.
    onMain { graph.audiobookshelf.logout() }
    assertEquals(emptyMap<String, Any>(), onMain { graph.serverSync.progress.localStore.store.data.first() })
  }
}
