package voice.playback.session

import androidx.datastore.core.DataStore
import androidx.media3.session.MediaLibraryService.MediaLibrarySession
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import voice.common.BookId
import voice.common.grid.GridCount
import voice.playback.player.VoicePlayer
import voice.playback.session.search.BookSearchHandler
import voice.playback.session.search.BookSearchParser
import voice.sleepTimer.SleepTimer

/**
 * Answers the media session's requests: browsing, searching and playing.
 */
class LibrarySessionCallback(
  private val mediaItemProvider: MediaItemProvider,
  private val scope: CoroutineScope,
  private val player: VoicePlayer,
  private val bookSearchParser: BookSearchParser,
  private val bookSearchHandler: BookSearchHandler,
  private val currentBook: DataStore<BookId?>,
  private val playerController: Provider<*>,
  private val gridCount: GridCount,
  private val sleepTimer: SleepTimer,
) : MediaLibrarySession.Callback
