/*
 * Hosts the media library session that plays the books. onCreate builds the session and a
 * coroutine scope from the app's dependency graph, and onGetSession hands that one session to
 * every controller. onDestroy releases the player, then the session, and cancels the scope.
 */
package voice.playback.session

import androidx.media3.session.MediaLibraryService
import androidx.media3.session.MediaSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import voice.app.di.App
import voice.app.injection.DaggerAppComponent
import voice.app.injection.PlaybackComponentAImpl

/**
 * The media session service that plays the books.
 */
class PlaybackService : MediaLibraryService() {

  private var session: MediaLibrarySession? = null
  private var scope: CoroutineScope? = null

  override fun onCreate() {
    super.onCreate()
    val graph = (application as App).appComponent as DaggerAppComponent.AppComponentImpl
    val component = PlaybackComponentAImpl(this, graph)
    session = component.session()
    scope = component.mTmpDisplayFrame.get() as CoroutineScope
  }

  override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaLibrarySession? = session

  override fun onDestroy() {
    // The player goes before the session that holds it, and the field is cleared so onGetSession
    // returns null afterwards.
    session?.run {
      player.release()
      release()
    }
    session = null
    scope?.cancel()
    super.onDestroy()
  }
}
