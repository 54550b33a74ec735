package unnamed

/** A download error that the server's answer or the connection gave (ServerEntry). */
interface ServerChoice : DownloadError

/** How a ServerEntry's message is shown: as it is, or as the status the server answered. */
enum class DownloadOption {
  Message,
  ServerStatus,
}

/** A download that failed for no reason that could be told. */
data object ErrorKind : DownloadError

/** What the sheet shows while a book downloads. */
data class ActiveDownloadInfo(val progress: Float, val downloadedBytes: Long, val totalBytes: Long) : DownloadInfo

/** What the sheet shows of a downloaded book: its size. */
data class CompletedDownloadInfo(val size: Long) : DownloadInfo
