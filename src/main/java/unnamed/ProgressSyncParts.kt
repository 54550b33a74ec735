package unnamed

import androidx.datastore.core.DataStore
import java.time.Instant
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import voice.audiobookshelf.Audiobookshelf
import voice.common.BookId
import voice.data.BookContent
import voice.data.Chapter
import voice.data.ChapterId
import voice.playback.playstate.PlayStateManager
import voice.playback.session.MediaItemProvider

// The parts of SyncCoordinator.kt (progress sync) that no file holds.

/** The server whose progress is synced: the account's id (its address). */
data class SyncRequest(val server: String)

/** A book's progress on the server, as GET api/me lists it. */
@Serializable
data class SyncSource(
  @SerialName("libraryItemId") val itemId: String? = null,
  @SerialName("episodeId") val subItemId: String? = null,
  val currentTime: Double = 0.0,
  val isFinished: Boolean = false,
  val lastUpdate: Long = 0,
)

@Serializable
data class ProgressReport(val currentTime: Double, val duration: Double, val progress: Double, val isFinished: Boolean?)

/** The progress last agreed with the server for a book: position in the book (ms), its time, finished. */
@Serializable
data class SyncEntry(val position: Long, val timestamp: Long, val finished: Boolean)

/** The agreed progress of each book, by book id. */
class LocalDatabase(val store: DataStore<Map<String, SyncEntry>>)

class PlayerStateHolder(private val manager: PlayStateManager) {
  fun state(): PlaybackState = manager.flow.value
}

class CurrentBookStore(val currentBookId: Flow<BookId?>)

val Settings2.store: CurrentBookStore get() = CurrentBookStore(currentBook.data)

/** Stores [entry] as [bookId]'s agreed progress. */
class EntryWriteContinuation(
  private val bookId: BookId,
  private val entry: SyncEntry,
  completion: Continuation<Unit>?,
) : suspend (Map<String, SyncEntry>) -> Map<String, SyncEntry> {
  override suspend fun invoke(entries: Map<String, SyncEntry>) = entries + (bookId.value to entry)
}

/** A place in a book: the chapter's index and the offset in it. */
data class ChapterLocation(val index: Int, val offset: Long)

/** Moves a book's content to [location], as of the server's update time. */
class SaveRequest(
  private val location: ChapterLocation,
  private val source: SyncSource,
  variant: Int,
) : (BookContent) -> BookContent {
  override fun invoke(content: BookContent): BookContent = BookContent.copy(
    content, 0F, false, false, Instant.ofEpochMilli(source.lastUpdate), null, null,
    content.chapters[location.index] as ChapterId, location.offset, 0F, null, 0x66E,
  )
}

val BookId.id: String get() = value

fun BookId.isRemote(): Boolean = Audiobookshelf.isServerBook(this)

fun BookId.remoteId(): String? = BookKeys.keyFor(this)

fun Book.isFinished(): Boolean = totalDuration > 0 && positionInBook >= totalDuration

/** The server's progress as an agreed entry. */
fun Book.toSyncEntry(source: SyncSource) = SyncEntry((source.currentTime * 1000).toLong(), source.lastUpdate, source.isFinished)

/** Whether the book's position or finished state is other than [entry]'s (none: the book's start, not finished). */
fun Book.differsFrom(entry: SyncEntry?): Boolean = (entry?.position ?: 0L) != positionInBook || (entry?.finished ?: false) != isFinished()

/** The book's content; its last local change is when it was last played. */
val Book.info: BookContent get() = content

val BookContent.updatedAt: Instant get() = lastPlayedAt

/** The chapter that [position] (ms in the book) falls in, and the offset in it; past the end, the last chapter's end. */
fun List<*>.locate(position: Long): ChapterLocation {
  var start = 0L
  forEachIndexed { index, chapter ->
    val duration = (chapter as Chapter).duration
    if (position < start + duration || index == lastIndex) return ChapterLocation(index, (position - start).coerceIn(0, duration))
    start += duration
  }
  return ChapterLocation(0, 0)
}

suspend fun RemoteFetcher.getAll(): List<Book> = flow().first()

suspend fun RemoteFetcher.update(id: BookId, transform: (BookContent) -> BookContent) = updateBook(id, transform)

/** The connected controller, when it holds [bookId]. */
suspend fun FlowSource.find(bookId: BookId): Indicator? {
  val controller = connectSession() ?: return null
  val item = controller.impl.currentMediaItem ?: return null
  return controller.takeIf { item.mediaMetadata.extras?.getString(MediaItemProvider.BOOK_ID) == bookId.value }
}

suspend fun FlowSource.seek(index: Int, offset: Long) {
  connectSession()?.impl?.seekTo(index, offset)
}

/** A session sync has moved the server's progress to [book]'s. */
suspend fun SyncCoordinator.markSynced(book: Book) = syncItem(book)

/**
 * A failed session sync: the book's agreed entry stays as it was, so the next progress sync finds
 * the book changed and sends it.
 */
@Suppress("UNUSED_PARAMETER")
fun SyncCoordinator.queueForLater(item: ServerAccount, bookId: BookId) {
}
