package voice.core.audiobookshelf.download

import android.net.Uri
import androidx.media3.datasource.HttpDataSource
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadManager
import androidx.media3.exoplayer.offline.DownloadRequest
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import unnamed.ChapterDownload
import unnamed.DownloadBook
import unnamed.DownloadError
import unnamed.DownloadOption
import unnamed.ErrorKind
import unnamed.ServerEntry
import voice.common.BookId
import voice.data.ChapterId
import java.io.IOException

/**
 * The server books' chapters in media3's [manager], one download a chapter (its id the chapter
 * id, its data the book id); each change is written to [states].
 */
class ServerDownloads(private val manager: DownloadManager, private val states: MutableStateFlow<Map<ChapterId, ChapterDownload>>) {

  /** Why a chapter's last try failed; known only for failures of this run. */
  private val errors = HashMap<String, DownloadError>()

  /** Every download, the finished and failed ones too (the manager's current ones leave those out). */
  private val downloads = LinkedHashMap<String, Download>()

  init {
    manager.addListener(
      object : DownloadManager.Listener {
        override fun onInitialized(downloadManager: DownloadManager) = publish()

        override fun onDownloadChanged(downloadManager: DownloadManager, download: Download, finalException: Exception?) {
          downloads[download.request.id] = download
          if (finalException != null) errors[download.request.id] = error(finalException) else errors.remove(download.request.id)
          publish()
        }

        override fun onDownloadRemoved(downloadManager: DownloadManager, download: Download) {
          downloads.remove(download.request.id)
          errors.remove(download.request.id)
          publish()
        }
      },
    )
    manager.downloadIndex.getDownloads().use { cursor ->
      while (cursor.moveToNext()) downloads[cursor.download.request.id] = cursor.download
    }
    publish()
  }

  /** Queues the book's chapters that are not downloaded yet (a failed one again); true when there were any. */
  fun download(bookId: BookId, book: DownloadBook): Boolean {
    var added = false
    book.chapters.map { it.content.id }.forEach { id ->
      val state = downloads[id.value]?.state
      if (state == Download.STATE_COMPLETED || state == Download.STATE_DOWNLOADING || state == Download.STATE_QUEUED) return@forEach
      manager.addDownload(DownloadRequest.Builder(id.value, Uri.parse(id.value)).setData(bookId.value.toByteArray()).build())
      added = true
    }
    return added
  }

  /** Reports the bytes downloaded twice a second while a chapter downloads. */
  suspend fun trackProgress() {
    while (manager.currentDownloads.isNotEmpty()) {
      publish()
      delay(500)
    }
    publish()
  }

  fun remove(id: ChapterId) = manager.removeDownload(id.value)

  fun removeAll() = manager.removeAllDownloads()

  fun setPaused(paused: Boolean) = if (paused) manager.pauseDownloads() else manager.resumeDownloads()

  private fun publish() {
    manager.currentDownloads.forEach { downloads[it.request.id] = it }
    states.value = downloads.values.associate { download ->
      ChapterId(download.request.id) to ChapterDownload(
        download.request.data.takeIf { it.isNotEmpty() }?.let { BookId(String(it)) },
        download.state,
        download.bytesDownloaded,
        download.contentLength,
        download.percentDownloaded,
        errors[download.request.id],
      )
    }
  }

  /** A status the server answered, else the connection's message, else no reason. */
  private fun error(exception: Exception): DownloadError {
    var cause: Throwable? = exception
    while (cause != null) {
      if (cause is HttpDataSource.InvalidResponseCodeException) return ServerEntry(cause.responseCode.toString(), DownloadOption.ServerStatus)
      cause = cause.cause
    }
    val message = exception.message
    return if (exception is IOException && !message.isNullOrBlank()) ServerEntry(message, DownloadOption.Message) else ErrorKind
  }
}
