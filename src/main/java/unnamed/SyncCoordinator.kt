/*
 * Keeps each book's listening position in step between the book, a local store of SyncEntry values
 * keyed by raw id, and a remote server. processBatch matches every remote book to an external
 * SyncSource by item id. processRecord then either applies the source through updateSession or
 * pushes the book's own progress through reportProgress, and both paths end by saving a SyncEntry.
 * syncItem, fetchLatest and processRecord each run their read-compare-write under one shared
 * Mutex.
 */
package unnamed

import java.io.IOException
import kotlin.math.abs
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import voice.common.BookId

class SyncCoordinator(
    val client: CacheStore,
    val remoteSource: RemoteFetcher,
    val localStore: LocalDatabase,
    val settings: Settings2,
    val playerState: PlayerStateHolder,
    val historyUploader: FlowSource
) {
    /**
     * The kotlinx Mutex is not reentrant, so anything called inside a withLock block
     * (updateSession, reportProgress, saveEntry) must not lock it again, or it would suspend
     * forever.
     */
    val syncLock = Mutex()

    suspend fun updateSession(book: Book, source: SyncSource) {
        val state = book.toSyncEntry(source)

        // Nothing to do while this book is the one currently playing.
        if (isPlaying(book.metadata)) return

        if (book.differsFrom(state)) {
            val newHistory = book.chapters.locate(state.position)

            // The player is moved to the located chapter and offset only when find returns
            // non-null for this book.
            if (historyUploader.find(book.metadata) != null) historyUploader.seek(newHistory.index, newHistory.offset)

            remoteSource.update(book.metadata, SaveRequest(newHistory, source, 1))
        }

        // The entry is saved even when nothing differed, so the stored timestamp and state follow
        // the source.
        saveEntry(book.metadata, state)
    }

    suspend fun submitIdSet(set: Set<BookId>) {
        // The store is keyed by raw id, so BookIds are unwrapped before removal.
        val ids = set.map { it.id }.toSet()
        localStore.store.update { it - ids } // KeyRemovalContinuation's variant 1 (not built)
    }

    suspend fun isPlaying(bookId: BookId): Boolean {
        if (playerState.state() != PlaybackState.Playing) return false
        val currentPlayingId = settings.store.currentBookId.first()
        return currentPlayingId == bookId
    }

    suspend fun syncItem(book: Book) {
        syncLock.withLock {
            val local = localStore.store.data.first()[book.metadata.id]
            // Only position and finished come from the book, and the stored timestamp (0 if
            // absent) is kept, so a source with a newer lastUpdate still wins later in
            // processRecord.
            val entry = SyncEntry(book.positionInBook, local?.timestamp ?: 0L, book.isFinished())
            saveEntry(book.metadata, entry)
        }
    }

    suspend fun fetchLatest(request: SyncRequest, bookId: BookId): Boolean {
        return syncLock.withLock {
            // A missing book or one matching its entry counts as success with nothing sent.
            val remote = remoteSource.getBook(bookId) ?: return true
            val entry = localStore.store.data.first()[bookId.id]

            if (!remote.differsFrom(entry)) return true
            reportProgress(request, remote, entry?.timestamp ?: 0L)
        }
    }

    suspend fun saveEntry(bookId: BookId, entry: SyncEntry) {
        localStore.store.update(EntryWriteContinuation(bookId, entry, null))
    }

    suspend fun reportProgress(
        request: SyncRequest,
        book: Book,
        timestamp: Long
    ): Boolean {
        val itemKey = book.metadata.remoteId() ?: return true
        val totalSeconds = book.totalDuration / 1000.0
        val finished = book.isFinished()
        // For example, position 30000 ms of 120000 ms gives 30.0 s, 120.0 s, progress 0.25 and
        // null; position 500 gives false; a finished book gives 1.0 and true.
        val report = ProgressReport(
            book.positionInBook / 1000.0,
            totalSeconds,
            if (finished) 1.0 else (book.positionInBook / book.totalDuration.toDouble()).coerceIn(0.0, 1.0),
            if (finished) true else if (book.positionInBook < 1000L) false else null
        )

        try {
            val response = client.apiFor(request.server).updateProgress(itemKey, report)
            // On a failed response or IOException the stored entry stays unchanged.
            if (!response.raw.isSuccessful) return false
            saveEntry(book.metadata, SyncEntry(book.positionInBook, timestamp, book.isFinished()))
            return true
        } catch (e: IOException) {
            return false
        }
    }

    suspend fun processBatch(request: SyncRequest, list: List<SyncSource>) {
        // Sources with a sub-item id or no item id are dropped, and for a repeated itemId
        // associateBy keeps the last one.
        val sourceMap = list.filter { it.subItemId == null && it.itemId != null }.associateBy { it.itemId!! }
        val remoteItems = remoteSource.getAll().filter { it.metadata.isRemote() }

        remoteItems.forEach { remote ->
            val identifier = remote.metadata.remoteId() ?: return@forEach
            processRecord(request, remote.metadata, sourceMap[identifier])
        }
    }

    suspend fun processRecord(
        request: SyncRequest,
        bookId: BookId,
        source: SyncSource?
    ) {
        syncLock.withLock<Unit> {
            val remote = remoteSource.getBook(bookId) ?: return
            val local = localStore.store.data.first()[bookId.id]

            val hasRemoteChanges = remote.differsFrom(local)
            val externalState = source?.let { remote.toSyncEntry(it) }

            // The source is newer than the stored entry and differs from it in state or by more than 1.5 s.
            val isFresh = source != null && externalState != null &&
                         source.lastUpdate > (local?.timestamp ?: -1L) &&
                         (local == null || externalState.finished != local.finished || abs(externalState.position - local.position) > 1500)

            // Here the source is newer but within 1.5 s and has the same finished flag. Example:
            // local 10000 ms at time 5, source 11000 ms at time 8 gives 1000 ≤ 1500, so only the
            // timestamp moves to 8 and the position stays 10000.
            if (source != null && local != null && !isFresh && source.lastUpdate > local.timestamp) {
                saveEntry(bookId, SyncEntry(local.position, source.lastUpdate, local.finished))
            }

            when {
                isFresh -> {
                    if (!hasRemoteChanges) {
                        updateSession(remote, source!!)
                    } else {
                        // Apply the source only if this book is not playing and was not updated after it;
                        // otherwise report the book's own progress.
                        if (!isPlaying(bookId) && remote.info.updatedAt.toEpochMilli() <= source!!.lastUpdate) {
                            updateSession(remote, source)
                        } else {
                            reportProgress(request, remote, source!!.lastUpdate)
                        }
                    }
                }
                // With no fresh source, a changed book pushes its own progress, stamped with the
                // later of the stored and source times.
                hasRemoteChanges -> reportProgress(request, remote, maxOf(local?.timestamp ?: 0L, source?.lastUpdate ?: 0L))
            }
        }
    }
}
