package voice.playback.session

import androidx.media3.session.MediaLibraryService
import androidx.media3.session.MediaSession

/**
 * The media session service that plays the books.
 */
class PlaybackService : MediaLibraryService() {

  private var session: MediaLibrarySession? = null

  override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaLibrarySession? = session
}
