package voice.bookOverview.bottomSheet

import unnamed.ActiveDownloadInfo
import unnamed.CompletedDownloadInfo
import unnamed.DownloadAction
import unnamed.DownloadDone
import unnamed.DownloadError
import unnamed.DownloadFailed
import unnamed.DownloadInfo
import unnamed.DownloadNotificationController
import unnamed.DownloadProgress
import unnamed.DownloadStatus
import unnamed.EditAction
import unnamed.NotDownloaded
import unnamed.isDownloadable
import voice.common.BookId

/**
 * The sheet's download entry of a server book: Download when it is not downloaded, Stop while it
 * downloads, Retry and Remove when it failed, Remove when it is downloaded.
 */
class DownloadBottomSheetViewModel(private val downloads: DownloadNotificationController) : BottomSheetItemViewModel {

  override fun allowedActions(bookId: BookId): List<EditAction> {
    if (!isDownloadable(bookId)) return emptyList()
    return when (status(bookId)) {
      is DownloadProgress -> listOf(DownloadAction.StopDownload)
      is DownloadFailed -> listOf(DownloadAction.RetryDownload, DownloadAction.RemoveDownload)
      is DownloadDone -> listOf(DownloadAction.RemoveDownload)
      NotDownloaded -> listOf(DownloadAction.Download)
    }
  }

  fun error(bookId: BookId): DownloadError? = (status(bookId) as? DownloadFailed)?.error

  fun info(bookId: BookId): DownloadInfo? = when (val status = status(bookId)) {
    is DownloadProgress -> ActiveDownloadInfo(status.progress, status.downloadedBytes, status.totalBytes)
    is DownloadDone -> CompletedDownloadInfo(status.size)
    else -> null
  }

  override suspend fun onAction(bookId: BookId, action: EditAction) {
    when (action) {
      DownloadAction.Download, DownloadAction.RetryDownload -> downloads.checkAndStart(bookId)
      // Stopping and removing both drop the book's downloads, and with them its files.
      DownloadAction.StopDownload, DownloadAction.RemoveDownload -> downloads.cancelNotifications(setOf(bookId))
      else -> {}
    }
  }

  /** DownloadFlowHandler.kt's kind 6, moved (lines kept). */
  private fun status(bookId: BookId): DownloadStatus {
    val value = downloads.bookStates.value.mapValues { it.value.state }
    // A book missing from the map is reported as NotDownloaded rather than null.
    val status = (value as Map<*, *>)[bookId] as DownloadStatus?
    return status ?: NotDownloaded
  }
}
