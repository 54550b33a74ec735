package unnamed

import androidx.datastore.core.DataStore
import androidx.media3.exoplayer.offline.Download
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.serialization.Serializable
import voice.audiobookshelf.Audiobookshelf
import voice.common.BookId
import voice.data.Chapter
import voice.data.ChapterId
import voice.data.repo.BookRepository

/** Only a server book can be downloaded. */
fun isDownloadable(bookId: BookId): Boolean = Audiobookshelf.isServerBook(bookId)

/** A server book as the downloads see it: its id, title, cover and chapters. */
data class DownloadBook(val id: BookId, val title: String, val cover: java.io.File?, val chapters: List<DownloadChapter>) {

  val bookId get() = id

  fun displayName() = title

  fun coverFile() = cover
}

data class DownloadChapter(val content: Chapter)

/** The library's books for the downloads. */
class DownloadSource(private val repository: BookRepository) {

  fun observeAll(): Flow<List<DownloadBook>> = repository.flow().map { books -> books.filter { isDownloadable(it.content.id) }.map(::book) }

  suspend fun get(bookId: BookId): DownloadBook? = repository.getBook(bookId)?.let(::book)

  suspend fun getAll(): List<DownloadBook> = observeAll().first()

  private fun book(book: Book) =
    DownloadBook(book.content.id, book.title, book.coverFile, book.chapters.map { DownloadChapter(it as Chapter) })
}

@Serializable
data class DownloadSettings(val paused: Boolean = false)

/** Whether the downloads are paused, kept in DataStore `audiobookshelfDownloads`. */
class DownloadSettingsStore(val dataStore: DataStore<DownloadSettings>)

/** A chapter's download as media3's download manager reports it. */
data class ChapterDownload(
  val bookId: BookId?,
  val status: Int,
  val bytesDownloaded: Long,
  val contentLength: Long,
  val percent: Float,
  val error: DownloadError?,
)

/** How far a server book's download is, from its chapters' downloads. */
sealed interface DownloadStatus

data class DownloadProgress(val progress: Float, val downloadedBytes: Long, val totalBytes: Long) : DownloadStatus

data class DownloadDone(val size: Long) : DownloadStatus

data class DownloadFailed(val error: DownloadError) : DownloadStatus

data object NotDownloaded : DownloadStatus

data class BookDownloadState(val book: DownloadBook, val state: DownloadStatus)

object BookDownloadStatus {

  /**
   * Every chapter downloaded is done; any chapter still queued or downloading is progress (by
   * chapters, each counted by its own percent); else a failed chapter is a failure; else the book
   * is not downloaded.
   */
  fun from(book: DownloadBook, downloads: Map<ChapterId, ChapterDownload>): DownloadStatus {
    val chapters = book.chapters.map { downloads[it.content.id] }
    if (chapters.isNotEmpty() && chapters.all { it?.status == Download.STATE_COMPLETED }) {
      return DownloadDone(chapters.sumOf { it!!.bytesDownloaded })
    }
    val active = setOf(Download.STATE_QUEUED, Download.STATE_DOWNLOADING, Download.STATE_RESTARTING)
    if (chapters.any { it?.status in active }) {
      val progress = chapters.sumOf { chapter ->
        when (chapter?.status) {
          Download.STATE_COMPLETED -> 1.0
          in active -> (chapter!!.percent.coerceAtLeast(0F) / 100.0)
          else -> 0.0
        }
      } / chapters.size
      // The total is known only once every chapter's length is.
      val total = if (chapters.all { (it?.contentLength ?: -1L) >= 0L }) chapters.sumOf { it!!.contentLength } else 0L
      return DownloadProgress(progress.toFloat(), chapters.sumOf { it?.bytesDownloaded ?: 0L }, total)
    }
    val failed = chapters.firstOrNull { it?.status == Download.STATE_FAILED }
    if (failed != null) return DownloadFailed(failed.error ?: ErrorKind)
    return NotDownloaded
  }
}
