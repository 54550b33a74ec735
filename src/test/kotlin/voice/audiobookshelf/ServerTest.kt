package voice.audiobookshelf

import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Rule
import org.junit.rules.TemporaryFolder
import org.robolectric.RuntimeEnvironment
import voice.app.Screen
import voice.app.di.App
import voice.app.injection.DaggerAppComponent.AppComponentImpl
import voice.data.repo.BookRepository
import voice.playback.PlaybackHost
import voice.playback.PlaybackHost.onMain
import java.io.File

/**
 * What the tests against the stand-in server share: the app's graph, the hosted playback service
 * and the server, which each test starts and which is stopped after it.
 */
abstract class ServerTest {

  @get:Rule
  val temp = TemporaryFolder()

  protected val app = RuntimeEnvironment.getApplication() as App
  internal val graph = app.appComponent as AppComponentImpl
  protected val service = PlaybackHost.bindService(app)
  protected lateinit var server: AudiobookshelfServer

  @After
  fun close() {
    Screen.closeAll()
    service.onDestroy()
    server.stop()
  }

  /** Serves the folders beside [library] to the user anna, password secret. */
  protected fun serve(library: File) {
    server = AudiobookshelfServer(library.parentFile!!, mapOf("anna" to "secret"), 0)
  }

  /** The library's book of that [name], if any. */
  protected fun book(name: String) = onMain {
    (graph.bookRepositoryProvider.get() as BookRepository).flow().first().firstOrNull { it.content.metadata.name == name }
  }

  /** Logs in as anna and imports the server's first library. */
  protected fun loginAndImport() = onMain {
    val login = graph.audiobookshelf.login("http://127.0.0.1:${server.port()}/", "anna", "secret") as LoginSuccess
    graph.audiobookshelf.choose(login.account, listOf("lib0"))
  }
}
