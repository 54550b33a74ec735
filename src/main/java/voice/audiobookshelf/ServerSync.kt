/*
 * Connects the account's listening sessions and progress sync to the player and the current book.
 * start launches two collectors on the combined pairs of play state and current book: one feeds
 * the session polling, and one sends a paused server book's position when it changes. start also
 * installs Audiobookshelf's afterSync and afterLogout hooks, which pull the server's progress and
 * drop the agreed progress of the server books. progress and sessions are built lazily, with
 * sessions built on top of progress. Each call to start adds collectors and replaces the hooks.
 */
package voice.audiobookshelf

import androidx.datastore.core.DataStore
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import retrofit2.HttpException
import unnamed.CacheStore
import unnamed.Clock3
import unnamed.ConfigRepository
import unnamed.FlowSource
import unnamed.InstallInfo
import unnamed.InstallSettings
import unnamed.ItemRepository
import unnamed.LocalDatabase
import unnamed.MediaHelper
import unnamed.PlaybackController2
import unnamed.PlaybackState
import unnamed.PlayerStateHolder
import unnamed.PollingCoroutine
import unnamed.ResultPair
import unnamed.Settings2
import unnamed.SyncCoordinator
import unnamed.SyncEntry
import unnamed.SyncRequest
import voice.app.injection.DaggerAppComponent
import voice.common.BookId
import voice.data.repo.BookRepository
import voice.playback.playstate.PlayStateManager

/**
 * The account's listening sessions (ConfigRepository through PollingCoroutine, following the
 * player's state and the current book) and its progress (SyncCoordinator): the server's progress
 * after each library sync, and a paused server book's position when it changes; a logout drops
 * the server books' agreed progress.
 */
class ServerSync(
  private val audiobookshelf: Audiobookshelf,
  makeProgress: () -> SyncCoordinator,
  makeSessions: (SyncCoordinator) -> ConfigRepository,
  val playback: PlaybackController2,
  private val playState: PlayStateManager,
  private val currentBook: DataStore<BookId?>,
  private val books: BookRepository,
) {

  /**
   * The collectors run on the main dispatcher, and nothing here cancels this scope.
   */
  private val scope = MainScope()

  // Made on first use: the progress sync's player relay connects to the playback service.
  val progress by lazy(makeProgress)
  /**
   * Kept as its own Lazy so that start can check isInitialized without creating the sessions.
   */
  private val sessionsOnce = lazy { makeSessions(progress) }
  val sessions by sessionsOnce
  /**
   * Called with each pair of play state and current book.
   */
  private val polling by lazy { PollingCoroutine(sessions) }

  fun start() {
    // distinctUntilChanged makes a repeated pair start no new work.
    val states = combine(playState.flow, currentBook.data) { state, book -> ResultPair(state, book) }.distinctUntilChanged()
    scope.launch {
      // collectLatest cancels the running polling call when a new pair arrives. Once sessions
      // exist, every later pair is passed on, including pairs for non-server books.
      states.collectLatest { states ->
        // Nothing to sync or close until a server book is current.
        if (sessionsOnce.isInitialized() || states.second?.let(Audiobookshelf::isServerBook) == true) polling(states)
      }
    }
    scope.launch {
      // Only while a server book is current and not playing. Starting playback cancels this watch
      // through collectLatest.
      states.collectLatest { (state, id) ->
        if (state != PlaybackState.Playing && id != null && Audiobookshelf.isServerBook(id)) {
          // drop(1) skips the position already present when the watch starts, so only later
          // changes, such as a seek while paused, are sent. A null position sends nothing.
          books.flow().map { all -> all.firstOrNull { it.metadata == id }?.positionInBook }
            .distinctUntilChanged()
            .drop(1)
            .collect { if (it != null) send(id) }
        }
      }
    }
    // Audiobookshelf.sync calls this hook on the IO dispatcher, so the pull is moved to the main
    // dispatcher.
    audiobookshelf.afterSync = { withContext(Dispatchers.Main) { pull() } }
    // The hook receives the ids of the server books present at logout.
    audiobookshelf.afterLogout = { ids -> progress.submitIdSet(ids) }
  }

  private suspend fun send(id: BookId) {
    val account = audiobookshelf.enabledAccount() ?: return
    // Without an enabled account, nothing is sent.
    progress.fetchLatest(SyncRequest(account.address), id)
  }

  /** The server's progress of each server book. */
  private suspend fun pull() {
    val account = audiobookshelf.enabledAccount() ?: return
    try {
      // Network and HTTP errors are ignored here, and the next library sync pulls again.
      val sources = audiobookshelf.client.sessionApi(account.address).me().mediaProgress
      progress.processBatch(SyncRequest(account.address), sources)
    } catch (e: IOException) {
    } catch (e: HttpException) {
    }
  }
}

/** The graph's server sync: its stores are the DataStores of their files. */
@Suppress("UNCHECKED_CAST")
internal fun serverSync(graph: DaggerAppComponent.AppComponentImpl): ServerSync {
  val audiobookshelf = graph.audiobookshelf
  val factory = graph.voiceDataStoreFactory()
  val currentBook = graph.currentBookProvider.get() as DataStore<BookId?>
  val books = graph.bookRepositoryProvider.get() as BookRepository
  val playState = graph.playStateManagerProvider.get() as PlayStateManager
  // The same store is shared by both the progress coordinator and the sessions, and the same
  // playback is shared by the sessions and ServerSync.
  val store = CacheStore(audiobookshelf.client)
  val playback = PlaybackController2()
  // The audiobookshelfProgress DataStore is created only when this lambda runs, which happens on
  // first use of progress.
  val makeProgress = {
    SyncCoordinator(
      store,
      books,
      LocalDatabase(factory.create(MapSerializer(String.serializer(), SyncEntry.serializer()), emptyMap(), "audiobookshelfProgress")),
      Settings2(currentBook),
      PlayerStateHolder(playState),
      graph.flowSourceProvider.get() as FlowSource,
    )
  }
  // Takes the progress coordinator so that sessions work with the same instance that ServerSync
  // exposes.
  val makeSessions = { progress: SyncCoordinator ->
    ConfigRepository(
      store,
      ItemRepository(audiobookshelf.accounts),
      InstallSettings(factory.create(InstallInfo.serializer(), InstallInfo(), "audiobookshelfDevice")),
      Settings2(currentBook),
      books,
      Clock3(),
      progress,
      MediaHelper(graph.bookmarkRepo()),
      playback,
    )
  }
  return ServerSync(audiobookshelf, makeProgress, makeSessions, playback, playState, currentBook, books)
}
