package unnamed

import androidx.datastore.core.DataStore
import androidx.media3.common.Player
import java.util.UUID
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import voice.audiobookshelf.Audiobookshelf
import voice.common.BookId
import voice.data.BookContent
import voice.data.ChapterId
import voice.playback.session.MediaItemProvider

// The parts of ConfigRepository.kt and PollingCoroutine.kt (listening sessions) that no file holds.

/** The open listening session on the server: its book and the server's session id. */
data class ListeningSession(val bookId: BookId, val sessionId: String)

/** The account whose server the sessions go to: the stored Audiobookshelf account. */
class ItemRepository(accounts: DataStore<ServerAccount?>) {
  val source = AccountSource(accounts)
}

class AccountSource(private val accounts: DataStore<ServerAccount?>) {
  val currentItem: Flow<ServerAccount?> get() = accounts.data

  fun observeCurrentItem(): Flow<ServerAccount?> = accounts.data
}

/** An account is known to the server calls by its address. */
val ServerAccount.id: String get() = address

/** A disabled account (its refresh refused) syncs nothing until the login is renewed. */
val ServerAccount.syncDisabled: Boolean get() = disabled

/** The server calls of an account, by the account's id (its address). */
class CacheStore(val client: ApiClient) {
  fun clientFor(id: String): ServerApi = client.sessionApi(id)

  fun apiFor(server: String): ServerApi = client.sessionApi(server)
}

/** The device's own id that the sessions report, made once and then kept. */
class InstallSettings(val store: DataStore<InstallInfo>)

@Serializable
data class InstallInfo(val versionTag: String? = null) {
  fun withGeneratedVersionTag() = copy(versionTag = UUID.randomUUID().toString())
}

suspend fun <T> DataStore<T>.update(transform: suspend (T) -> T): T = updateData(transform)

/** Not read by the session sync. */
class Clock3

/** The player's own position of a book, which runs ahead of the stored one while it plays. */
class PlaybackController2 {
  var player: Player? = null

  fun localPosition(bookId: BookId): ChapterPosition? {
    val player = player ?: return null
    val item = player.currentMediaItem ?: return null
    if (item.mediaMetadata.extras?.getString(MediaItemProvider.BOOK_ID) != bookId.value) return null
    return ChapterPosition(ChapterId(item.mediaId), player.currentPosition.coerceAtLeast(0))
  }
}

object BookMerger {
  /** [book] at [position]; a chapter the book does not have leaves it as it is. */
  fun withPosition(book: Book, position: ChapterPosition): Book {
    if (position.chapterId !in book.content.chapters) return book
    val content = BookContent.copy(book.content, 0F, false, false, null, null, null, position.chapterId, position.position, 0F, null, 0x67E)
    return Book(content, book.chapters, book.custom)
  }
}

suspend fun RemoteFetcher.fetchBook(bookId: BookId): Book? = getBook(bookId)

val Book.positionMs: Long get() = positionInBook

val Book.durationMs: Long get() = totalDuration

object BookKeys {
  /** The server's item id of a server book; null for a local book. */
  fun keyFor(bookId: BookId): String? = bookId.takeIf { Audiobookshelf.isServerBook(it) }?.value?.removePrefix("abs://item/")
}

@Serializable
data class ClientInfo(
  val clientName: String,
  val clientVersion: String,
  val manufacturer: String,
  val model: String,
  val sdkVersion: Int,
  val deviceId: String,
)

/** The play request: the device, and that the app plays the files as they are. */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
data class RegistrationRequest(
  val deviceInfo: ClientInfo,
  val supportedMimeTypes: List<String>,
  @EncodeDefault val forceDirectPlay: Boolean = true,
)

object RegistrationDefaults {
  val capabilities = listOf("audio/flac", "audio/mpeg", "audio/mp4", "audio/ogg", "audio/aac", "audio/wav", "audio/webm")
}

@Serializable
data class SessionResponse(@SerialName("id") val sessionId: String)

@Serializable
data class Stats(val currentTime: Double, val timeListened: Double, val duration: Double)

enum class CloseReason { DEFAULT }

/** The close request; it carries no sync data, so its body is empty. */
@Serializable
data class SessionClose(@Transient val reason: CloseReason = CloseReason.DEFAULT)

/** The response itself (okhttp's), as Retrofit's raw(). */
val <T> retrofit2.Response<T>.raw: okhttp3.Response get() = raw()

/** Only server books have listening sessions. */
fun CoroutineBuilders.isValid(id: BookId): Boolean = Audiobookshelf.isServerBook(id)

/** The player's state and the current book, as the session sync collects them. */
typealias ResultPair = Pair<PlaybackState, BookId?>

object PollingDefaults {
  /** Time between two syncs of a playing session. */
  const val pollInterval = 10_000L

  /** Time a paused session stays open before it is closed. */
  const val idleDelay = 10_000L
}

class Stopwatch {
  var lastTime = 0L
}

/** When polling ends, the time listened since the last sync is synced. */
class ObserveLambda(
  private val sw: Stopwatch,
  private val player: ConfigRepository,
  private val id: BookId,
  completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    player.syncDeviceConfig(id, android.os.SystemClock.elapsedRealtime() - sw.lastTime)
  }
}
