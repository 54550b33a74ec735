package voice.audiobookshelf

import android.content.Context
import androidx.datastore.core.DataStore
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.time.Instant
import kotlin.math.roundToLong
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import okhttp3.Request
import retrofit2.HttpException
import unnamed.ApiClient
import unnamed.BatchRequest
import unnamed.BookMetadata
import unnamed.LibraryItem
import unnamed.LoginRequest
import unnamed.ServerAccount
import unnamed.ServerApi
import unnamed.ServerUrlDiscovery
import unnamed.statusCode
import voice.app.scanner.inactive
import voice.common.BookId
import voice.data.BookContent
import voice.data.Chapter
import voice.data.ChapterId
import voice.data.repo.BookContentRepo
import voice.data.repo.ChapterRepo

/** What a login came to. */
sealed interface LoginResult

data class LoginSuccess(val account: ServerAccount) : LoginResult

data object LoginWrongCredentials : LoginResult

data object LoginUnreachable : LoginResult

data object LoginFailed : LoginResult

/** A renewal with an account of another server than the stored one. */
data object LoginOtherServer : LoginResult

/** A library of the server with its number of books. */
data class ServerLibraryChoice(val id: String, val name: String, val bookCount: Int)

/**
 * The Audiobookshelf account: finding the server, login (LibrarySync.kt's rules), the libraries,
 * their import into the local library (LocalStore.kt's import rules) and logout.
 */
class Audiobookshelf(
  private val context: Context,
  val accounts: DataStore<ServerAccount?>,
  private val contentRepo: BookContentRepo,
  private val chapterRepo: ChapterRepo,
  private val currentBook: DataStore<BookId?>,
  private val stopPlayback: suspend () -> Unit,
  private val cancelDownloads: suspend () -> Unit = {},
) {

  val client = ApiClient(accounts)

  /** Run after each library sync (the server's progress, ServerSync). */
  var afterSync: suspend () -> Unit = {}

  /** Run on logout with the server books' ids (their agreed progress is dropped, ServerSync). */
  var afterLogout: suspend (Set<BookId>) -> Unit = {}

  /** ServerFound, ServerNotFound, ServerNotInitialized, ServerVersionUnsupported or CertificateRejected. */
  suspend fun discover(address: String): Any = withContext(Dispatchers.IO) {
    ServerUrlDiscovery(address, client).discover()
  }

  suspend fun login(address: String, username: String, password: String): LoginResult = withContext(Dispatchers.IO) {
    try {
      // The username is trimmed but the password is sent exactly as typed.
      val user = client.api(address).login(LoginRequest(username.trim(), password)).user
      val token = user.accessToken
      val refreshToken = user.refreshToken
      // Both tokens are required. A response missing either one counts as a failed login.
      if (token != null && refreshToken != null) {
        LoginSuccess(ServerAccount(address, user.id, user.username ?: username.trim(), token, refreshToken))
      } else {
        LoginFailed
      }
    } catch (error: HttpException) {
      // Only 401 means wrong credentials. Any other status is a generic failure.
      if (error.statusCode == 401) LoginWrongCredentials else LoginFailed
    } catch (error: IOException) {
      LoginUnreachable
    } catch (error: RuntimeException) {
      LoginFailed
    }
  }

  /**
   * A renewed login replaces the tokens only when it is for the stored account's server (and
   * user); else the stored account stays and false is returned.
   */
  suspend fun renew(account: ServerAccount): Boolean {
    val stored = accounts.data.first()
    if (stored != null && (stored.userId != account.userId || stored.address != account.address)) return false
    accounts.updateData { it?.copy(accessToken = account.accessToken, refreshToken = account.refreshToken, disabled = false) ?: account }
    return true
  }

  suspend fun libraries(account: ServerAccount): List<ServerLibraryChoice> = withContext(Dispatchers.IO) {
    val api = client.tokenApi(account.address, account.accessToken)
    api.libraries().libraries.filter { it.mediaType == "book" }.map { library ->
      ServerLibraryChoice(library.id, library.name, api.libraryItems(library.id, 1, 0, 1).total)
    }
  }

  /**
   * Stores [account] with the chosen libraries (signing out of another server first) and imports
   * their books.
   */
  suspend fun choose(account: ServerAccount, libraryIds: List<String>) {
    val stored = accounts.data.first()
    if (stored != null && stored.userId != account.userId) logout()
    accounts.updateData { account.copy(libraryIds = libraryIds) }
    sync()
  }

  /** The stored account, unless a refused refresh disabled it. */
  suspend fun enabledAccount() = accounts.data.first()?.takeIf { !it.disabled }

  /**
   * Imports the chosen libraries' books: the items page by page, then those new or changed in
   * batches of 50, each with its tracks as chapters and its cover; books no longer on the server
   * leave the library, and come back when they are listed again.
   */
  suspend fun sync() = withContext(Dispatchers.IO) {
    val account = enabledAccount() ?: return@withContext
    val api = client.sessionApi(account.address)
    val items = account.libraryIds.flatMap { fetchAllItems(api, it) }
      .filter { it.mediaType == "book" }
      .distinctBy { it.id }
    val available = items.filter { !it.isMissing && !it.isInvalid && it.media.numTracks > 0 }
    val changed = available.filter { item ->
      val existing = contentRepo.get(bookId(item.id))
      val chapter = existing?.chapters?.firstOrNull()?.let { chapterRepo.get(it as ChapterId) }
      // A book is skipped only while it is active and its first chapter's lastModified still
      // matches the item's updatedAt.
      !(existing != null && existing.isActive && chapter != null && chapter.fileLastModified.toEpochMilli() == item.updatedAt)
    }
    for (batch in changed.chunked(50)) {
      api.batchItems(BatchRequest(batch.map { it.id })).libraryItems
        .filter { !it.media.tracks.isNullOrEmpty() }
        .forEach { importItem(account, it) }
    }
    val ids = available.map { bookId(it.id) }.toSet()
    // Books of items that the server lists as missing or invalid are left as they are.
    val excluded = items.filter { it.isMissing || it.isInvalid }.map { bookId(it.id) }.toSet()
    contentRepo.all().filter { isServerBook(it.id) && it.isActive && it.id !in ids && it.id !in excluded }.forEach { content ->
      contentRepo.update(content.id) { it.inactive() }
    }
    afterSync()
  }

  /**
   * Clears the account first, stops the player on a server book, drops the downloads, removes the
   * server's books from the library, then tells the server; an unreachable server does not stop
   * the sign-out.
   */
  suspend fun logout() {
    val account = accounts.data.first() ?: return
    accounts.updateData { null }
    val current = currentBook.data.first()
    if (current != null && isServerBook(current)) {
      stopPlayback()
      currentBook.updateData { null }
    }
    // The server books' downloads go with it (LibrarySync.kt's cancelActiveNotifications).
    cancelDownloads()
    contentRepo.all().filter { isServerBook(it.id) && it.isActive }.forEach { content ->
      contentRepo.update(content.id) { it.inactive() }
    }
    afterLogout(contentRepo.all().filter { isServerBook(it.id) }.map { it.id }.toSet())
    withContext(Dispatchers.IO) {
      try {
        client.api(account.address).logout(account.refreshToken)
      } catch (e: IOException) {
      }
    }
  }

  /**
   * All items of a library, 200 a page: paging stops on a short page or once the collected count
   * reaches the reported total. A library answering 404 or 403 counts as empty.
   */
  private suspend fun fetchAllItems(api: ServerApi, libraryId: String): List<LibraryItem> {
    try {
      val items = ArrayList<LibraryItem>()
      var page = 0
      while (true) {
        val result = api.libraryItems(libraryId, 200, page, 1)
        items.addAll(result.results)
        if (result.results.size < 200 || items.size >= result.total) return items
        page++
      }
    } catch (e: HttpException) {
      if (e.statusCode != 404 && e.statusCode != 403) throw e
      return emptyList()
    }
  }

  private suspend fun importItem(account: ServerAccount, item: LibraryItem) {
    val tracks = item.media.tracks.orEmpty().sortedBy { it.index }
    val lastModified = Instant.ofEpochMilli(item.updatedAt)
    val chapters = tracks.map { track ->
      val fileId = track.contentUrl?.substringAfterLast('/') ?: track.index.toString()
      // The id is built only from the item, track index and file id, so re-importing the same
      // track overwrites the same chapter.
      val id = ChapterId("abs://item/${item.id}/track/${track.index}/$fileId")
      val name = (track.title ?: track.metadata?.filename)?.let { raw -> raw.substringBeforeLast('.').ifEmpty { raw } }
        ?: "Track ${track.index}"
      // Durations round to at least 1 ms, so a chapter never has zero length.
      Chapter(id, name, (track.duration * 1000.0).roundToLong().coerceAtLeast(1L), lastModified, emptyList())
    }
    if (chapters.isEmpty()) return
    chapters.forEach { chapterRepo.put(it) }
    val ids = chapters.map { it.id }
    val bookId = bookId(item.id)
    val existing = contentRepo.get(bookId)
    val metadata = item.media.metadata
    val cover = item.media.coverPath?.let { downloadCover(account, item) }
    val bookMetadata = BookMetadata(
      metadata.title?.takeIf { it.isNotBlank() } ?: chapters.first().name ?: item.id,
      metadata.authorName?.takeIf { it.isNotBlank() },
      null,
      metadata.title,
      null,
      metadata.narratorName?.takeIf { it.isNotBlank() },
      metadata.seriesName?.takeIf { it.isNotBlank() },
      null,
      cover ?: existing?.metadata?.cover,
      lastModified,
    )
    // The position stays in its chapter if that chapter still exists, else the book starts at
    // its first chapter.
    val keep = existing != null && existing.currentChapter in ids
    contentRepo.put(
      BookContent(
        bookId,
        existing?.playbackSpeed ?: 1F,
        existing?.skipSilence ?: false,
        true,
        existing?.lastPlayedAt ?: Instant.EPOCH,
        existing?.addedAt ?: Instant.ofEpochMilli(item.addedAt),
        ids,
        if (keep) existing!!.currentChapter else ids.first(),
        if (keep) existing!!.positionInChapter else 0,
        existing?.gain ?: 0F,
        bookMetadata,
      ),
    )
  }

  /**
   * The item's cover under the app's files in bookCovers (as SyncCoroutine.java's case 8 keeps
   * it), named by item and update time, so that a changed item gets its new cover; null when the
   * server has none.
   */
  private fun downloadCover(account: ServerAccount, item: LibraryItem): File? {
    val directory = File(context.filesDir, "bookCovers").apply { mkdirs() }
    val file = File(directory, "abs-${item.id}-${item.updatedAt}.jpg")
    if (file.exists()) return file
    // The address is joined directly to "api/", so it must end with a slash.
    val request = Request.Builder()
      .url("${account.address}api/items/${item.id}/cover?width=400&format=jpeg")
      .header("Authorization", "Bearer ${account.accessToken}")
      .build()
    return try {
      client.apiHttpClient.newCall(request).execute().use { response ->
        if (!response.isSuccessful) return null
        FileOutputStream(file).use { output -> response.body!!.byteStream().copyTo(output) }
        file
      }
    } catch (e: IOException) {
      file.delete()
      null
    }
  }

  companion object {
    fun bookId(itemId: String) = BookId("abs://item/$itemId")

    fun isServerBook(id: BookId) = id.value.startsWith("abs://item/")
  }
}
