/*
 * Runs folder scans on a background scope and keeps the current job in a field, so a restarted
 * scan first cancels and awaits the old one before its own work begins. Each scan turns the stored
 * folder uris into documents by folder type, hands them to the scanner, then runs afterScan, while
 * scannerActive reports whether a scan is underway.
 */
package voice.app.scanner

import android.app.Application
import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import voice.common.grid.GridCount
import voice.data.folders.AudiobookFolders
import voice.data.folders.FolderType
import voice.data.repo.BookRepository

/**
 * Starts scans of the audiobook folders, one at a time; [afterScan] runs after each.
 */
class MediaScanTrigger(
  private val audiobookFolders: AudiobookFolders,
  val scanner: MediaScanner,
  private val coverScanner: CoverScanner,
  private val repo: BookRepository,
  private val gridCount: GridCount,
  private val afterScan: suspend () -> Unit = {},
) {

  // SupervisorJob keeps the scope alive when one scan fails, so later calls can still launch.
  private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
  private var job: Job? = null
  private val _scannerActive = MutableStateFlow(false)
  val scannerActive: StateFlow<Boolean> = _scannerActive

  // The lock keeps check and replacement of job together; without restartIfScanning, a running
  // scan makes this call do nothing.
  fun scan(restartIfScanning: Boolean = false) {
    synchronized(this) {
      if (job?.isActive == true && !restartIfScanning) return
      val previous = job
      // Set before launching so observers see the scan as active at once.
      _scannerActive.value = true
      job = scope.launch {
        previous?.cancelAndJoinQuietly()
        // Set again because the cancelled previous job's finally block, run during the join above,
        // resets the flag to false.
        _scannerActive.value = true
        try {
          // Uris that yield no document are dropped.
          scanner.scan(audiobookFolders.folders().mapValues { (type, uris) -> uris.mapNotNull { it.toDocument(type) } })
          afterScan()
        } finally {
          // Cleared on success, failure or cancellation alike.
          _scannerActive.value = false
        }
      }
    }
  }

  // Joining waits until the old job has fully finished, including its finally block.
  private suspend fun Job.cancelAndJoinQuietly() {
    cancel()
    join()
  }

  // Single-file folders open as a single document; every other type opens as a tree.
  private fun Uri.toDocument(type: FolderType): DocumentFile? {
    val context = coverScanner.context
    return if (type == FolderType.SingleFile) DocumentFile.fromSingleUri(context, this) else DocumentFile.fromTreeUri(context, this)
  }
}
