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
     * Serializes the read-compare-write on stored entries. The lock is not reentrant, so code run
     * while holding it must never take it again; saveEntry, reportProgress and updateSession do
     * not.
     */
    val syncLock = Mutex()

    suspend fun updateSession(book: Book, source: SyncSource) {
        val state = book.toSyncEntry(source)

        // Nothing to do while this book is the one currently playing.
        if (canSync(book.metadata)) return

        if (book.differsFrom(state)) {
            val newHistory = book.chapters.locate(state.position)

            if (historyUploader.find(book.metadata) != null) historyUploader.seek(newHistory.index, newHistory.offset)

            remoteSource.update(book.metadata, SaveRequest(newHistory, source, 1))
        }

        saveEntry(book.metadata, state)
    }

    suspend fun submitIdSet(set: Set<BookId>) {
        val ids = set.map { it.id }.toSet()
        localStore.store.update { it - ids } // KeyRemovalContinuation's variant 1 (not built)
    }

    suspend fun canSync(p: BookId): Boolean {
        if (playerState.state() != PlaybackState.Playing) return false
        val currentPlayingId = settings.store.currentBookId.first()
        return currentPlayingId == p
    }

    suspend fun syncItem(p: Book) {
        syncLock.withLock {
            val local = localStore.store.data.first()[p.metadata.id]
            val entry = SyncEntry(p.positionInBook, local?.timestamp ?: 0L, p.isFinished())
            saveEntry(p.metadata, entry)
        }
    }

    /**
     * Returns true when there is nothing to send: no remote book, or it matches the stored entry.
     */
    suspend fun fetchLatest(p: SyncRequest, q: BookId): Boolean {
        return syncLock.withLock {
            val remote = remoteSource.getBook(q) ?: return true
            val entry = localStore.store.data.first()[q.id]

            if (!remote.differsFrom(entry)) return true
            reportProgress(p, remote, entry?.timestamp ?: 0L)
        }
    }

    suspend fun saveEntry(k: BookId, gb: SyncEntry) {
        localStore.store.update(EntryWriteContinuation(k, gb, null))
    }

    suspend fun reportProgress(
        y: SyncRequest,
        p: Book,
        q: Long
    ): Boolean {
        // A book without a remote id counts as done. The result is false on a non-success response
        // or an IOException, and the entry is saved only on success.
        val itemKey = p.metadata.remoteId() ?: return true
        val totalSeconds = p.totalDuration / 1000.0
        val finished = p.isFinished()
        // Example: position 90000 ms of 3600000 ms gives 90.0 s, 3600.0 s and progress 0.025. The
        // last field is true when finished, false under 1 s, and null otherwise.
        val report = ProgressReport(
            p.positionInBook / 1000.0,
            totalSeconds,
            if (finished) 1.0 else (p.positionInBook / p.totalDuration.toDouble()).coerceIn(0.0, 1.0),
            if (finished) true else if (p.positionInBook < 1000L) false else null
        )

        try {
            val response = client.apiFor(y.server).updateProgress(itemKey, report)
            if (!response.raw.isSuccessful) return false
            saveEntry(p.metadata, SyncEntry(p.positionInBook, q, p.isFinished()))
            return true
        } catch (e: IOException) {
            return false
        }
    }

    suspend fun processBatch(p: SyncRequest, list: List<SyncSource>) {
        // Only whole-item sources with an itemId are kept. With duplicate itemIds, the last one
        // wins.
        val sourceMap = list.filter { it.subItemId == null && it.itemId != null }.associateBy { it.itemId!! }
        val remoteItems = remoteSource.getAll().filter { it.metadata.isRemote() }

        remoteItems.forEach { remote ->
            val identifier = remote.metadata.remoteId() ?: return@forEach
            processRecord(p, remote.metadata, sourceMap[identifier])
        }
    }

    suspend fun processRecord(
        y: SyncRequest,
        q: BookId,
        r: SyncSource?
    ) {
        syncLock.withLock<Unit> {
            val remote = remoteSource.getBook(q) ?: return
            val local = localStore.store.data.first()[q.id]

            val hasRemoteChanges = remote.differsFrom(local)
            val externalState = r?.let { remote.toSyncEntry(it) }

            // The source is newer than the stored entry and differs from it in state or by more than 1.5 s.
            val isFresh = r != null && externalState != null &&
                         r.lastUpdate > (local?.timestamp ?: -1L) &&
                         (local == null || externalState.finished != local.finished || abs(externalState.position - local.position) > 1500)

            // The source is newer but brings no real change, so only its time is recorded. The
            // same update is then no longer newer next time.
            if (r != null && local != null && !isFresh && r.lastUpdate > local.timestamp) {
                saveEntry(q, SyncEntry(local.position, r.lastUpdate, local.finished))
            }

            when {
                isFresh -> {
                    if (!hasRemoteChanges) {
                        updateSession(remote, r!!)
                    } else {
                        // Apply the source only if this book is not playing and was not updated after it;
                        // otherwise report the book's own progress.
                        if (!canSync(q) && remote.info.updatedAt.toEpochMilli() <= r!!.lastUpdate) {
                            updateSession(remote, r)
                        } else {
                            // Stores the reported progress under the source's time, so this source
                            // is not applied later.
                            reportProgress(y, remote, r!!.lastUpdate)
                        }
                    }
                }
                // There is no usable source, but the remote book differs from the stored entry.
                hasRemoteChanges -> reportProgress(y, remote, maxOf(local?.timestamp ?: 0L, r?.lastUpdate ?: 0L))
            }
        }
    }
}
