/*
 * Tracks chapter downloads and exposes per-book download state, combining the chapter map, an
 * activity counter and the book list into bookStates, from which the other flows are derived.
 * Check, remove and pause calls go through a lazily created download manager, always on the Main
 * dispatcher, while the paused flag is kept in a data store. The class also starts the download
 * service and cancels its per-book notifications.
 */
package unnamed

import android.content.Context
import android.content.Intent
import androidx.media3.exoplayer.offline.Download
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import voice.core.audiobookshelf.download.AudiobookshelfDownloadService
import voice.common.BookId
import voice.data.ChapterId
import voice.data.repo.BookRepository
import unnamed.DownloadBook as Book
import unnamed.BookDownloadStatus as DownloadState

class DownloadNotificationController(
  val context: Context,
  val repository: BookRepository,
  val downloadSource: DownloadSource,
  val settings: DownloadSettingsStore,
  val downloadServiceHolder: DownloadServiceHolder,
) {

  /**
   * Guards startProgressUpdates so trackProgress is launched at most once; nothing here resets it.
   */
  var progressUpdatesStarted = false
  /**
   * Only read by checkAll, to decide whether an accepted request also starts the service.
   */
  var isRunning = false

  /**
   * SupervisorJob keeps one failing child, such as trackProgress, from cancelling the eagerly
   * shared bookStates.
   */
  val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

  val downloadStates = MutableStateFlow<Map<ChapterId, ChapterDownload>>(emptyMap())
  val activeCount = MutableStateFlow(0)
  val isProcessing = MutableStateFlow(false)

  val downloadManager by lazy { downloadServiceHolder.createDownloadManager() }

  /**
   * activeCount's value is ignored, but each change re-runs the combine; Eagerly sharing keeps
   * value filled for getBooks even without collectors.
   */
  val bookStates: StateFlow<Map<BookId, BookDownloadState>> = combine(
    downloadStates,
    activeCount,
    downloadSource.observeAll(),
  ) { downloads, _, books ->
    books.associate { book -> book.id to BookDownloadState(book, DownloadState.from(book, downloads)) }
  }.stateIn(scope, SharingStarted.Eagerly, emptyMap())

  val hasActiveDownloads: Flow<Boolean> = bookStates
    .map { states -> states.values.any { it.state is DownloadProgress } }
    .distinctUntilChanged()

  val downloadingCount: Flow<Int> = downloadStates
    .map { downloads -> downloads.values.count { it.status == Download.STATE_DOWNLOADING } }
    .distinctUntilChanged()

  val isPaused: Flow<Boolean> = settings.dataStore.data
    .map { it.paused }
    .distinctUntilChanged()

  /**
   * Comparing the pairs before dropping the books means an emission only follows a real change in
   * a book or its progress.
   */
  val downloadProgress: Flow<List<DownloadProgress>> = bookStates
    .map { states -> getBooks(states.keys) }
    .distinctUntilChanged()
    .map { books -> books.map { it.second } }

  /**
   * Reads the current bookStates value and drops ids that are absent or not in progress: ids {A,
   * B} with only A downloading give [(A's book, A's progress)].
   */
  fun getBooks(bookIds: Set<BookId>): List<Pair<Book, DownloadProgress>> {
    val states = bookStates.value
    return bookIds.mapNotNull { bookId ->
      val state = states[bookId] ?: return@mapNotNull null
      val progress = state.state as? DownloadProgress ?: return@mapNotNull null
      state.book to progress
    }
  }

  /**
   * Returns false when the book is not downloadable or has no local copy; otherwise returns the
   * manager's answer.
   */
  suspend fun requestCheck(bookId: BookId): Boolean {
    if (!isDownloadable(bookId)) return false
    val localBook = downloadSource.get(bookId) ?: return false
    return withContext(Dispatchers.Main) {
      downloadManager.download(bookId, localBook)
    }
  }

  suspend fun checkAndStart(bookId: BookId) {
    if (requestCheck(bookId)) {
      startService()
    }
  }

  // Starts tracking progress once the first chapter is downloading.
  fun startProgressUpdates() {
    if (!progressUpdatesStarted) {
      if (downloadStates.value.values.any { it.status == Download.STATE_DOWNLOADING }) {
        progressUpdatesStarted = true
        scope.launch { downloadManager.trackProgress() }
      }
    }
  }

  suspend fun resetPaused() {
    settings.dataStore.updateData { it.copy(paused = false) }
  }

  /**
   * Skips books that isDownloadable rejects, drops downloads for chapters no longer pending, then
   * re-requests books that already have a non-removing download but lack an entry for some
   * chapter.
   */
  suspend fun checkAll() {
    val pending = downloadSource.getAll().filter { isDownloadable(it.id) }
    val pendingIds = pending.flatMap { book -> book.chapters.map { it.content.id } }.toSet()
    val downloads = downloadStates.value
    val downloadedBookIds = downloads.values
      .filter { it.status != Download.STATE_REMOVING }
      .mapNotNull { it.bookId }
      .toSet()
    // Uses the snapshot taken above, so needCheck still sees the chapters removed here.
    withContext(Dispatchers.Main) {
      downloads.keys
        .filter { it !in pendingIds }
        .forEach { downloadManager.remove(it) }
    }
    // A book with chapters c1 and c2 where only c1 has an entry is requested again.
    val needCheck = pending.filter { book ->
      book.id in downloadedBookIds &&
        book.chapters.any { chapter -> downloads[chapter.content.id] == null }
    }
    // map rather than any, so every book is requested even after one succeeds.
    val results = needCheck.map { book -> requestCheck(book.id) }
    if (results.any { it }) {
      if (isRunning) startService()
    }
  }

  suspend fun cancelNotifications(bookIds: Set<BookId>) {
    withContext(Dispatchers.Main) {
      downloadStates.value
        .filterValues { it.bookId in bookIds }
        .keys
        .forEach { downloadManager.remove(it) }
    }
    // Notifications are tagged with the book id string under a shared id.
    bookIds.forEach { bookId ->
      downloadServiceHolder.notifications.notificationManager.cancel(bookId.value, NOTIFICATION_ID)
    }
  }

  suspend fun cancelAllNotifications() {
    withContext(Dispatchers.Main) {
      downloadManager.removeAll()
    }
    // A null activeNotifications counts as empty; every notification with this id is cancelled,
    // whatever its tag.
    val manager = downloadServiceHolder.notifications.notificationManager
    (manager.activeNotifications?.asList() ?: emptyList())
      .filter { it.id == NOTIFICATION_ID }
      .forEach { manager.cancel(it.tag, it.id) }
  }

  suspend fun setPaused(paused: Boolean) {
    // The stored flag is written before the manager is told.
    settings.dataStore.updateData { it.copy(paused = paused) }
    withContext(Dispatchers.Main) {
      downloadManager.setPaused(paused)
    }
  }

  suspend fun isEnabled(): Boolean {
    return !settings.dataStore.data.first().paused
  }

  fun startService() {
    // An IllegalStateException is ignored, so the caller cannot tell whether the service started.
    try {
      context.startForegroundService(
        Intent(context, AudiobookshelfDownloadService::class.java)
          .setAction("androidx.media3.exoplayer.downloadService.action.INIT")
          .putExtra("foreground", true),
      )
    } catch (_: IllegalStateException) {
    }
  }

  private companion object {
    const val NOTIFICATION_ID = 4243
  }
}
