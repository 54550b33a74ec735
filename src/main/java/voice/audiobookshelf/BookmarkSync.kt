package voice.audiobookshelf

import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import retrofit2.HttpException
import unnamed.CacheStore
import unnamed.MediaHelper
import unnamed.SessionContext
import unnamed.SyncCoordinator2
import unnamed.SyncRequest
import unnamed.SyncedEntries
import voice.app.injection.DaggerAppComponent
import voice.data.repo.BookRepository

/**
 * The signed-in account's bookmark sync: the server's bookmarks (api/me) against the device's
 * bookmarks of the server's books, by [SyncCoordinator2]'s rules. Without an account, or with the
 * server unreachable, it does nothing.
 */
class BookmarkSync(
  private val audiobookshelf: Audiobookshelf,
  private val coordinator: SyncCoordinator2,
) {

  private val running = Mutex()

  /** One pass at a time, so that no pass works from a list of the server's bookmarks read before another pass changed them. */
  suspend fun sync() = running.withLock {
    withContext(Dispatchers.IO) {
      val account = audiobookshelf.enabledAccount() ?: return@withContext
      val entries = try {
        audiobookshelf.client.sessionApi(account.address).me().bookmarks
      } catch (e: IOException) {
        return@withContext
      } catch (e: HttpException) {
        return@withContext
      }
      coordinator.syncEntries(SyncRequest(account.address), entries, null)
    }
  }
}

/** The graph's bookmark sync; its agreed titles are kept in the DataStore audiobookshelfBookmarks. */
internal fun bookmarkSync(graph: DaggerAppComponent.AppComponentImpl) = BookmarkSync(
  graph.audiobookshelf,
  SyncCoordinator2(
    CacheStore(graph.audiobookshelf.client),
    graph.bookRepositoryProvider.get() as BookRepository,
    MediaHelper(graph.bookmarkRepo()),
    SessionContext(
      SyncedEntries(
        graph.voiceDataStoreFactory().create(MapSerializer(String.serializer(), String.serializer()), emptyMap(), "audiobookshelfBookmarks"),
      ),
    ),
  ),
)
