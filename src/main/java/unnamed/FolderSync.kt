package unnamed

import android.net.Uri
import android.provider.DocumentsContract
import androidx.datastore.core.DataStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import voice.common.BookId
import voice.data.BookContent
import voice.data.Bookmark
import voice.data.ChapterId
import voice.data.folders.AudiobookFolders
import voice.data.folders.FolderType
import voice.data.repo.BookContentRepo
import voice.data.repo.BookmarkRepo
import java.time.Clock
import java.time.Instant
import java.util.UUID

/**
 * What the folder sync works with: the audiobook folders' documents, the books and their
 * bookmarks, this device's name (made once) and the clock.
 */
class FolderSyncState(
  val documents: SafDocumentHelper,
  val folders: AudiobookFolders,
  val contents: BookContentRepo,
  val bookmarks: BookmarkRepo,
  val device: DataStore<String>,
  val clock: Clock,
)

object Preconditions3 {

  private val running = Mutex()

  /**
   * Syncs each audiobook folder (a tree) with its sync files: `.voice/sync-<this device>.json`
   * gets the folder's books with their bookmarks and names; what the other devices' files hold
   * comes into the library where its changedAt is later. A broken file is skipped.
   * ([FolderSyncContinuation] is this function's continuation in the first commit.)
   */
  @JvmStatic
  suspend fun sync(state: FolderSyncState?) {
    state ?: return
    running.withLock {
      withContext(Dispatchers.IO) {
        val device = state.device.data.first().ifEmpty { state.device.updateData { it.ifEmpty { UUID.randomUUID().toString() } } }
        val folders = state.folders.folders()
        (folders[FolderType.Root].orEmpty() + folders[FolderType.SingleFolder].orEmpty()).forEach { tree ->
          runCatching { syncFolder(state, tree, "sync-$device.json") }
        }
      }
    }
  }

  private suspend fun syncFolder(state: FolderSyncState, tree: Uri, ownName: String) {
    val root = DocumentsContract.getTreeDocumentId(tree)
    val books = state.contents.all().filter { it.isActive }.mapNotNull { content -> key(tree, root, content.id)?.let { it to content } }
    if (books.isEmpty()) return
    val files = state.documents.readSyncData(tree)
    val own = files[ownName]?.books.orEmpty()
    val others = files.filterKeys { it != ownName }.values.map { it.books }
    val now = state.clock.millis()
    val written = books.associate { (key, content) ->
      key to syncBook(state, content, own[key], others.mapNotNull { it[key] }, now)
    }
    if (written != own) state.documents.writeSyncFile(tree, ownName, SyncFile(written))
  }

  /** The book's document path in the folder [tree] (whose document is [root]), or null when it is not in it. */
  private fun key(tree: Uri, root: String, id: BookId): String? {
    val uri = Uri.parse(id.value)
    if (uri.authority != tree.authority) return null
    val document = runCatching { DocumentsContract.getDocumentId(uri) }.getOrNull() ?: return null
    return when {
      document == root -> ""
      document.startsWith("$root/") -> document.removePrefix("$root/")
      else -> null
    }
  }

  /**
   * Merges one book: a bookmark is known by its file, time and addedAt; of its versions here, in
   * this device's last file and in the others, the latest changedAt wins. One that this device's
   * last file held and the library no longer does was deleted here, unless another changed it
   * later. Returns what this device's file holds of the book now.
   */
  private suspend fun syncBook(state: FolderSyncState, content: BookContent, own: SyncedBook?, others: List<SyncedBook>, now: Long): SyncedBook {
    val chapters = content.chapters.map { it as ChapterId }
    fun identity(it: SyncedBookmark) = Triple(it.file, it.time, it.addedAt)
    val ownById = own?.bookmarks.orEmpty().associateBy(::identity)
    val local = state.bookmarks.bookmarks(chapters).filter { it.bookId == content.id }.associateBy { bookmark ->
      Triple(chapters.indexOf(bookmark.chapterId), bookmark.time, bookmark.addedAt.toEpochMilli())
    }
    val localSynced = local.mapValues { (id, bookmark) ->
      val kind = if (bookmark.setBySleepTimer) BookmarkKind.SleepTimer else BookmarkKind.Note
      val before = ownById[id]
      // Never written here: as old as it is; changed since this device's last file: now.
      val changedAt = when {
        before == null -> id.third
        before.title == bookmark.title && before.kind == kind -> before.changedAt
        else -> now
      }
      SyncedBookmark(id.first, id.second, bookmark.title, kind, id.third, changedAt)
    }
    val result = localSynced.toMutableMap()
    val addedIds = mutableMapOf<Any, Bookmark.Id>()
    others.flatMap { it.bookmarks }.sortedBy { it.changedAt }.forEach { remote ->
      val id = identity(remote)
      val current = result[id]
      val deletedHere = current == null && id in ownById && id !in local
      if (remote.file !in chapters.indices) return@forEach
      if (current == null && deletedHere && remote.changedAt <= ownById.getValue(id).changedAt) return@forEach
      if (current != null && remote.changedAt <= current.changedAt) return@forEach
      result[id] = remote
      val bookmark = local[id]
      state.bookmarks.addBookmark(
        Bookmark(
          content.id, chapters[remote.file], remote.title, remote.time, Instant.ofEpochMilli(remote.addedAt),
          remote.kind == BookmarkKind.SleepTimer, bookmark?.id ?: addedIds.getOrPut(id) { Bookmark.Id(UUID.randomUUID()) },
        ),
      )
    }
    val name = content.metadata.name
    val ownName = own?.name
    var text = SyncedText(if (ownName == null || ownName.value == name) ownName?.changedAt ?: 0 else now, name)
    others.mapNotNull { it.name }.filter { it.changedAt > text.changedAt }.maxByOrNull { it.changedAt }?.let { remote ->
      text = remote
      val m = content.metadata
      state.contents.update(content.id) {
        BookContent.copy(it, 0F, false, false, null, null, null, null, 0, 0F, BookMetadata(remote.value, m.author, m.album, m.title, m.genre, m.narrator, m.series, m.part, m.cover, m.fileLastModified), 0x3FE)
      }
    }
    return SyncedBook(result.values.sortedWith(compareBy({ it.file }, { it.time })), text)
  }
}
