package unnamed

import java.io.File

/**
 * What the edit-book sheet shows of its book: the cover, the title, the author, the part listened
 * (a fraction) and the time left.
 */
data class DownloadItemData(
  val cover: File?,
  val title: String,
  val subtitle: String?,
  val progress: Float,
  val detail: String,
)

/** The sheet's three category tiles, in this order. */
enum class DownloadState {
  NOT_STARTED,
  CURRENT,
  FINISHED,
}

/** The actions that the sheet offers a book, as [DownloadScreenKt.downloadActionTypes] orders them; Delete comes last. */
enum class DownloadAction {
  Download,
  StopDownload,
  RetryDownload,
  RemoveDownload,
  Edit,
  InternetCover,
  FileCover,
  Delete,
}

/** How far a server book's download is. */
interface DownloadInfo

/** Why a server book's download failed. */
interface DownloadError
