/*
 * Keeps at most one remote listening session cached and reports playback progress through it.
 * syncDeviceConfig finds the current item, merges any locally stored position into the book,
 * reuses the cached session when it belongs to the same book or registers a new one, then reports
 * progress; failed reports are queued with the sync coordinator. fetchSession closes and forgets
 * the cached session. Both hold the same mutex, so only one of them reads or replaces
 * cachedSession at a time.
 */
package unnamed

import android.os.Build
import java.io.IOException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.SerializationException
import retrofit2.HttpException
import voice.common.BookId

class ConfigRepository(
    private val storage: CacheStore,
    private val api: ItemRepository,
    private val device: InstallSettings,
    private val network: Settings2,
    private val store: RemoteFetcher,
    private val sessionLog: Clock3,
    private val syncCoordinator: SyncCoordinator,
    mediaHelper: MediaHelper,
    private val flowSource: PlaybackController2,
) {
    private val mutex = Mutex()
    private var cachedSession: ListeningSession? = null
    val currentSession: ListeningSession? get() = cachedSession

    suspend fun fetchSession() {
        mutex.withLock {
            // With no cached session there is nothing to close. The field is cleared before the
            // network call, so the next sync registers a new session even if closing fails.
            val session = cachedSession ?: return@withLock
            cachedSession = null
            val item = api.source.currentItem.first()
            if (item != null) {
                try {
                    val repo = storage.clientFor(item.id)
                    repo.closeSession(session.sessionId, SessionClose(CloseReason.DEFAULT))
                } catch (e: IOException) {
                    // The session is dropped locally even if the server could not be reached
                }
            }
        }
    }

    suspend fun fetchVersionTag(): String {
        val settings = device.store
        val appVersion = settings.data.first().versionTag
        if (appVersion != null) return appVersion
        // On first use a tag is generated and saved, and the updated settings carry it back, so
        // later calls read the stored value.
        return settings.update { current -> current.withGeneratedVersionTag() }.versionTag!!
    }

    suspend fun syncDeviceConfig(bookId: BookId, timeMs: Long) {
        mutex.withLock {
            val item = api.source.observeCurrentItem().first()
                ?.takeIf { !it.syncDisabled }
                ?: return@withLock

            // A missing book or book key ends the sync without queueing anything.
            var book = store.fetchBook(bookId) ?: return@withLock
            val position = flowSource.localPosition(bookId)
            if (position != null) {
                book = BookMerger.withPosition(book, position)
            }
            val bookKey = BookKeys.keyFor(bookId) ?: return@withLock
            val repo = storage.clientFor(item.id)
            // Milliseconds become seconds; for example, positionMs 90500 gives 90.5.
            val stats = Stats(book.positionMs / 1000.0, timeMs / 1000.0, book.durationMs / 1000.0)

            try {
                // Reuse the cached session only when it belongs to this book
                val existing = cachedSession?.takeIf { it.bookId == bookId }?.sessionId
                val sessionId = if (existing != null) {
                    existing
                } else {
                    val info = buildDeviceInfo()
                    val deviceId = repo.register(bookKey, info).sessionId
                    cachedSession = ListeningSession(bookId, deviceId)
                    deviceId
                }
                val response = repo.reportProgress(sessionId, stats).raw
                if (response.isSuccessful) {
                    syncCoordinator.markSynced(book)
                    return@withLock
                }
                // A 404 drops the cached session so the next sync registers a new one. Any other
                // failure keeps the session, and both cases fall through to queueing.
                if (response.code == 404) {
                    cachedSession = null
                }
            } catch (e: IOException) {
                // Failed requests are queued below
            } catch (e: HttpException) {
                // Failed requests are queued below
            } catch (e: SerializationException) {
                // Failed requests are queued below
            }
            // Reached after any unsuccessful response or caught exception, since a successful
            // report returns above.
            syncCoordinator.queueForLater(item, bookId)
        }
    }

    suspend fun buildDeviceInfo(): RegistrationRequest {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        val sdk = Build.VERSION.SDK_INT
        val version = fetchVersionTag()
        return RegistrationRequest(
            ClientInfo("Voice", "26.10.8", manufacturer, model, sdk, version),
            RegistrationDefaults.capabilities,
        )
    }
}
