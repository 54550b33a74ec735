/*
 * Reconciles incoming entries with the media repository book by book, holding a mutex so passes on
 * one instance do not overlap. A copy of the connector's synced-key map tells new entries from
 * deleted ones. It is keyed "bookId@second" and holds the last synced note. syncEntry changes it
 * in place, and it is written back once at the end.
 */
package unnamed

import java.io.IOException
import java.time.Instant
import java.util.UUID
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * 一致性校验：
 * - 拉取远端与本地条目，进行比较
 * - 缺失则补：本地→远端新增、远端→本地新增
 */
class SyncCoordinator2(
    private val store: CacheStore,
    private val remote: RemoteFetcher,
    private val repository: MediaHelper,
    private val session: SessionContext
) {
    private val mutex = Mutex()

    suspend fun syncEntries(
        request: SyncRequest,
        localEntries: List<LocalEntry>,
        preloadBooks: List<Book>?
    ) {
        val connector = session.connector
        mutex.withLock {
            val source = store.sourceFor(request.id)

            // Preloaded books skip the fetch, and only books with a valid id are synced.
            val books = preloadBooks ?: remote.fetchBooks()
            val remoteBooks = books.filter { it.id.isValid() }
            val localEntriesByBook = localEntries.groupBy { it.bookId }

            val allowedKeys = connector.syncedEntries.first().toMutableMap()

            try {
                remoteBooks.forEach { book ->
                    val bookId = book.id.toRemoteId() ?: return@forEach
                    val entriesForBook = localEntriesByBook[bookId].orEmpty()
                    syncEntry(
                        remote = source,
                        book = book,
                        bookId = bookId,
                        localEntries = entriesForBook,
                        allowedKeys = allowedKeys
                    )
                }
            } catch (e: IOException) {
                // A network failure ends the pass; the keys gathered so far are still saved below
            } finally {
                // NonCancellable lets the save finish even when the caller is cancelled; errors
                // other than IOException still propagate after it.
                withContext(NonCancellable) { connector.update { allowedKeys } }
            }
        }
    }

    private suspend fun syncEntry(
        remote: RemoteSource,
        book: Book,
        bookId: String,
        localEntries: List<LocalEntry>,
        allowedKeys: MutableMap<String, String>
    ) {
        val remoteRecords = repository.queryTracks(book.content)
        val remoteMap = remoteRecords.associateBy { "$bookId@${book.positionOf(it)}" }
        // Local keys truncate the position, so 12.7 seconds in book b1 gives b1@12; when keys
        // repeat, associateBy keeps the last entry.
        val localMap = localEntries.associateBy { "$bookId@${it.position.toLong()}" }

        // Entries missing from the repository: delete them remotely if already synced, otherwise store them
        localMap.forEach { (key, entry) ->
            if (remoteMap.containsKey(key)) return@forEach
            // The key was synced before, so its absence here means the repository deleted it.
            if (allowedKeys.containsKey(key)) {
                // Whole seconds are sent without a fraction: 30.0 becomes "30", 30.5 stays "30.5".
                val timestampStr = if (entry.position % 1.0 == 0.0) {
                    entry.position.toLong().toString()
                } else {
                    entry.position.toString()
                }
                val deleteResult = remote.deleteEntry(bookId, timestampStr)
                // A 404 counts as already gone; any other failure keeps the key, so a later pass
                // tries the delete again.
                if (deleteResult.result.isSuccess || deleteResult.result.statusCode == 404) {
                    allowedKeys.remove(key)
                }
            } else {
                val proposedSec = entry.position.toDouble()
                val proposedMs = (proposedSec * 1000).toLong()
                val (track, duration) = ErrorReporter.locate(book.chapters, proposedMs)
                val record = CachedEntry(
                    book.id,
                    track,
                    entry.note?.takeIf { !it.isBlank() },
                    duration,
                    if (entry.createdAt > 0L) Instant.ofEpochMilli(entry.createdAt) else Instant.now(),
                    EntryMetadata(UUID.randomUUID()),
                )
                repository.awaitUpdate(record)
                // Recording the key marks the new record as synced for later passes.
                allowedKeys[key] = entry.note.orEmpty()
            }
        }

        // Repository entries: push changed notes, create missing ones, or drop ones deleted elsewhere
        remoteMap.forEach { (key, remoteRecord) ->
            val localRecord = localMap[key]
            // A blank note falls back to the chapter title at the offset, then the track title,
            // then the book's default title.
            val payload = remoteRecord.note?.takeIf { !it.isBlank() }
                ?: run {
                    val track = book.chapters.map { it as voice.data.Chapter }.find { it.id == remoteRecord.trackId }
                    track?.chapterAt(remoteRecord.offset)?.title?.takeIf { !it.isBlank() }
                        ?: track?.title?.takeIf { !it.isBlank() }
                }
                ?: book.defaultTitle()

            val remoteNote = payload

            if (localRecord != null) {
                val localNote = localRecord.note ?: ""
                val allowedNote = allowedKeys[key]
                // Three-way merge against the last synced note: with synced "a", local "b" and
                // repository "c", the repository note is pushed; with the repository still "a",
                // the local note is written to the repository.
                if (allowedNote != null && localNote != remoteNote) {
                    if (remoteNote != allowedNote) {
                        val updateResult = remote.updateEntry(bookId, EntryChange(localRecord.position, remoteNote))
                        if (!updateResult.result.isSuccess) {
                            return@forEach
                        }
                    } else {
                        repository.awaitUpdate(remoteRecord.copy(note = localNote))
                        allowedKeys[key] = localNote
                        return@forEach
                    }
                }
                // Also reached when the key was never synced or both notes already match.
                allowedKeys[key] = remoteNote
            } else {
                // The key was synced before but is gone from the incoming entries, so the
                // repository copy is deleted.
                if (allowedKeys.containsKey(key)) {
                    repository.delete(remoteRecord.metadata)
                    allowedKeys.remove(key)
                    return@forEach
                }
                val createResult = remote.createEntry(
                    bookId,
                    EntryChange(book.positionOf(remoteRecord), payload)
                )
                // A failed create leaves the key unrecorded, so a later pass attempts it again.
                if (!createResult.result.isSuccess) {
                    return@forEach
                }
                allowedKeys[key] = remoteNote
            }
        }

    }

}
