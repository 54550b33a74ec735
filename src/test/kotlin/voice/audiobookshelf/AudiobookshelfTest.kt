/*
 * Runs the Audiobookshelf account flow from the library screen against the local server that
 * ServerTest starts: address checks, login, library choice, import with covers, streaming, token
 * refresh and logout. The single test goes through these steps in order, each one relying on what
 * the step before left behind. Assertions read the UI texts, the imported books and the server's
 * log of requests.
 */
package voice.audiobookshelf

import android.app.Activity
import androidx.datastore.core.DataStore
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
import java.io.File
import java.net.ServerSocket

/**
 * From the library: the stand-in server is found at the typed address, logged in to, its library
 * chosen and its books imported with their covers; a book plays from the server; an expired token
 * is renewed once; logout removes the server's books.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
@Suppress("UNCHECKED_CAST")
class AudiobookshelfTest : ServerTest() {

  /**
   * Types the address into the first field, continues, and waits for the given text.
   */
  private fun findServer(activity: Activity, address: String, shows: String) {
    Screen.type(activity, 0, address)
    Screen.click(activity, "Continue")
    Screen.waitUntil(activity) { shows in it }
  }

  @Test
  fun loginImportStreamRefreshAndLogout() {
    val library = File(temp.root, "server/Audiobooks")
    PlaybackHost.silence(File(library, "First Book/01.wav"), 30)
    PlaybackHost.silence(File(library, "First Book/02.wav"), 30)
    PlaybackHost.silence(File(library, "Second Book/01.wav"), 30)
    // Each cover has different bytes, so each imported cover can be matched to its book.
    File(library, "First Book/cover.png").writeBytes(byteArrayOf(1, 2, 3))
    File(library, "Second Book/cover.png").writeBytes(byteArrayOf(4, 5, 6))
    serve(library)
    runBlocking { (graph.onboardingCompletedProvider.get() as DataStore<Boolean>).updateData { true } }
    // Port 0 gets a free port and the socket closes right away, so nothing answers at that port.
    val closedPort = ServerSocket(0).use { it.localPort }

    val activity = Screen.start()
    Screen.waitUntil(activity) { "Add" in it }
    Screen.click(activity, "Add")
    Screen.click(activity, "Audiobookshelf server")
    Screen.waitUntil(activity) { "Server address" in it }
    findServer(activity, "127.0.0.1:$closedPort/", "No Audiobookshelf server answers at this address.")
    server.setVersion("2.25.9")
    // A version below the required one is turned away with this message.
    findServer(activity, "127.0.0.1:${server.port()}/", "This server runs version 2.25.9; the app needs version 2.26.0 or newer.")
    server.setVersion("2.26.0")
    findServer(activity, "127.0.0.1:${server.port()}/", "Log in")
    // The address was typed without a scheme and is shown back with http added.
    assertTrue("http://127.0.0.1:${server.port()}/" in Screen.texts(activity))

    Screen.type(activity, 0, "anna")
    Screen.type(activity, 1, "wrong")
    Screen.click(activity, "Log in")
    Screen.waitUntil(activity) { "Wrong username or password." in it }
    // Spaces around the username do not stop the login.
    Screen.type(activity, 0, " anna ")
    Screen.type(activity, 1, "secret")
    Screen.click(activity, "Log in")
    Screen.waitUntil(activity) { "Choose libraries" in it }
    // The library is listed with its book count.
    assertTrue(Screen.texts(activity).containsAll(listOf("Audiobooks", "2 books")))

    Screen.click(activity, "Add books")
    Screen.waitUntil(activity) { it.containsAll(listOf("First Book", "Second Book")) }
    val first = book("First Book")!!
    assertEquals(2, first.chapters.size)
    // The cover file holds exactly the bytes the server had.
    assertEquals(listOf(1, 2, 3), first.coverFile!!.readBytes().map { it.toInt() })
    assertEquals(listOf(4, 5, 6), book("Second Book")!!.coverFile!!.readBytes().map { it.toInt() })

    // Tapped, the book plays from the server.
    Screen.click(activity, "First Book")
    Screen.waitUntil(activity) { "Play" in it }
    Screen.click(activity, "Play")
    Screen.waitUntil(activity) { service.sessions.isNotEmpty() }
    val player = service.sessions.single().player
    // (Robolectric may play the book out before its clock moves on.)
    Screen.waitUntil(activity) { "GET /api/items/li0_0/file/0" in server.requests && player.playWhenReady }
    assertEquals(null, player.playerError)
    onMain { player.pause() }

    // An expired token is refreshed once and the call retried.
    server.expireAccessTokens()
    // The log is cleared so that only the sync's calls are compared.
    server.requests.clear()
    onMain { graph.audiobookshelf.sync() }
    assertEquals(
      listOf("GET /api/libraries/lib0/items", "POST /auth/refresh", "GET /api/libraries/lib0/items"),
      server.requests.filter { "/file/" !in it && "/api/me" !in it && "/play" !in it && "/api/session/" !in it },
    )

    // Logout tells the server and removes its books.
    activity.onBackPressedDispatcher.onBackPressed()
    Screen.waitUntil(activity) { "Add" in it }
    Screen.click(activity, "Add")
    Screen.click(activity, "Audiobookshelf server")
    Screen.waitUntil(activity) { "Log out" in it }
    Screen.click(activity, "Log out")
    Screen.waitUntil(activity) { "Server address" in it }
    // Logging out also tells the server.
    assertTrue(server.requests.contains("POST /logout"))
    activity.onBackPressedDispatcher.onBackPressed()
    Screen.waitUntil(activity) { "First Book" !in it && "Second Book" !in it }
    // No account is stored after logout.
    assertEquals(null, onMain { graph.audiobookshelf.accounts.data.first() })
  }
}
