package unnamed

import androidx.datastore.core.DataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import retrofit2.Response
import voice.audiobookshelf.Audiobookshelf
import voice.common.BookId
import voice.data.Bookmark
import voice.data.BookContent
import voice.data.Chapter
import voice.data.ChapterId
import voice.data.MarkData
import voice.data.repo.BookmarkRepo
import java.time.Instant

/*
 * What SyncCoordinator2 (the Audiobookshelf bookmark sync) works with.
 */

/** The server that a sync pass is for (SyncRequest, beside the progress sync's parts): its id is the account's address. */
val SyncRequest.id: String get() = server

/** The bookmark calls to the server at [address]. */
fun CacheStore.sourceFor(address: String) = RemoteSource(client.sessionApi(address))

/** The server's bookmark calls of the signed-in user; each answers with the server's response. */
class RemoteSource(private val api: ServerApi) {
  suspend fun createEntry(itemId: String, change: EntryChange) = EntryResult(api.createBookmark(itemId, change))

  suspend fun updateEntry(itemId: String, change: EntryChange) = EntryResult(api.updateBookmark(itemId, change))

  suspend fun deleteEntry(itemId: String, time: String) = EntryResult(api.deleteBookmark(itemId, time))
}

class EntryResult(val result: Response<Unit>)

val Response<*>.isSuccess: Boolean get() = isSuccessful

val Response<*>.statusCode: Int get() = code()

/** A server bookmark: its item, its time in the book in seconds, its title and when it was made. */
@Serializable
data class LocalEntry(
  @SerialName("libraryItemId") val bookId: String,
  @SerialName("time") val position: Double,
  @SerialName("title") val note: String? = null,
  val createdAt: Long = 0,
)

/** A bookmark as the server's create and update calls take it. */
@Serializable
data class EntryChange(val time: Double, val title: String) {
  constructor(time: Long, title: String) : this(time.toDouble(), title)
}

/** A device bookmark as the sync sees it. */
data class CachedEntry(
  val bookId: BookId,
  val trackId: ChapterId,
  val note: String?,
  val offset: Long,
  val addedAt: Instant,
  val metadata: EntryMetadata,
  val setBySleepTimer: Boolean = false,
)

typealias EntryMetadata = Bookmark.Id

/** The device's bookmarks of a book. */
class MediaHelper(private val bookmarks: BookmarkRepo) {

  suspend fun queryTracks(content: BookContent): List<CachedEntry> =
    bookmarks.bookmarks(content.chapters.map { it as ChapterId })
      .map { CachedEntry(it.bookId, it.chapterId, it.title, it.time, it.addedAt, it.id, it.setBySleepTimer) }

  /** Stores the bookmark, or replaces the one with its id. */
  suspend fun awaitUpdate(entry: CachedEntry) = bookmarks.addBookmark(
    Bookmark(entry.bookId, entry.trackId, entry.note, entry.offset, entry.addedAt, entry.setBySleepTimer, entry.metadata),
  )

  suspend fun delete(id: EntryMetadata) = bookmarks.deleteBookmark(id)
}

/** The stored map from a bookmark's key (item@seconds) to the title both sides last agreed on. */
class SyncedEntries(private val store: DataStore<Map<String, String>>) {
  val syncedEntries: Flow<Map<String, String>> get() = store.data

  suspend fun update(transform: (Map<String, String>) -> Map<String, String>) {
    store.updateData(transform)
  }
}

class SessionContext(val connector: SyncedEntries)

suspend fun RemoteFetcher.fetchBooks(): List<Book> = flow().first()

val Book.id: BookId get() = metadata

/** A server book's id. */
fun BookId.isValid() = Audiobookshelf.isServerBook(this)

/** The server's item id of a server book. */
fun BookId.toRemoteId(): String? = BookKeys.keyFor(this)

/** The bookmark's time in the book, whole seconds. */
fun Book.positionOf(entry: CachedEntry): Long {
  val chapters = chapters.map { it as Chapter }
  val before = chapters.takeWhile { it.id != entry.trackId }.sumOf { it.duration }
  return (before + entry.offset) / 1000
}

fun Book.defaultTitle(): String = title.orEmpty()

val Chapter.title: String? get() = name

/** The chapter mark that [offset] (ms in the chapter) lies in. */
fun Chapter.chapterAt(offset: Long): MarkData? = markData.lastOrNull { it.startMs <= offset }

val MarkData.title: String get() = name
