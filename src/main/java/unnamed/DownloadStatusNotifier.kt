/*
 * Turns a stream of per-book download statuses into notifications for downloads that end while the
 * app is in the background. Each emit call takes the latest map from book id to DownloadSizeInfo
 * and checks every entry against the map kept from the call before. A book that was in
 * DownloadProgress and is now DownloadDone or DownloadFailed, while no activity of the app is
 * started, gets a notification built with NotificationComposer and posted through the controller's
 * DownloadNotifications. The kept map is the only state between calls.
 */
package unnamed

import android.app.Notification
import android.app.PendingIntent
import androidx.core.app.NotificationCompat
import de.drareto.audiobook.R
import voice.common.BookId
import voice.core.audiobookshelf.download.DownloadActionReceiver
import java.io.File

/** A book's download status with its book. */
data class DownloadSizeInfo(val content: DownloadBook, val status: DownloadStatus)

/**
 * DownloadFlowHandler.kt's kind 2, moved (lines kept): a book whose download finishes or fails
 * while no screen of the app is in view gets a notification on "audiobookshelfDownloads"; a
 * failure has a Retry action.
 */
class DownloadStatusNotifier(val owner: DownloadNotificationController) {

  /**
   * The map passed to the last emit call; null until emit has run once.
   */
  private var lastDownloads: Map<BookId, DownloadSizeInfo>? = null

  /**
   * Takes the map as Any?; casting null or a value that is not a map throws, while the key and
   * value types are only checked when the entries are read.
   */
  fun emit(value: Any?) {
                val downloads = value as Map<BookId, DownloadSizeInfo>
                // The map from the previous emission is replaced before comparing, so the first
                // emission only records state and never notifies.
                val previous = lastDownloads as Map<*, *>?
                lastDownloads = downloads
                if (previous != null) {
                    val controller = owner as DownloadNotificationController
                    // Only books in the new map are looked at, so a book that has left it gets no
                    // notification.
                    for ((key, entry) in downloads) {
                        // Null for a book absent from the previous map, so a book seen for the
                        // first time never notifies, even if it is already done.
                        val old = previous[key] as DownloadSizeInfo?
                        val wasDownloading = old?.status is DownloadProgress
                        val status = entry.status
                        val content = entry.content
                        val bookId = content.bookId
                        when {
                            status is DownloadDone -> {
                                // Example: the previous status is DownloadProgress(0.9F, 900,
                                // 1000) and the new one is DownloadDone(1000), with no started
                                // activity, so the notification is posted. The same change with a
                                // screen in view posts nothing, and the next emit no longer sees
                                // progress before it, so nothing is posted later either.
                                if (wasDownloading && !controller.appVisible) {
                                    val notifier = controller.notifier
                                    val context = notifier.context
                                    // Reading controller.notifier above creates
                                    // DownloadNotifications, and with it this channel, before the
                                    // builder names it.
                                    val builder = NotificationComposer(context, "audiobookshelfDownloads")
                                    builder.notification.icon = android.R.drawable.stat_sys_download_done
                                    builder.title = NotificationComposer.limitLength(content.displayName())
                                    builder.text = NotificationComposer.limitLength(context.getString(R.string.downloaded))
                                    val file: File? = content.coverFile()
                                    builder.setLargeIcon(if (file != null) notifier.loadCover(file) else null)
                                    builder.category = "status"
                                    builder.contentIntent = notifier.openAppIntent()
                                    builder.setFlag(16, true)
                                    builder.silent = true
                                    val notification: Notification = builder.build()
                                    // The book's id is the tag and NOTIFICATION_ID is fixed, so a
                                    // later done or failed notification for the same book replaces
                                    // this one.
                                    notifier.show(bookId, notification)
                                }
                            }

                            // Only a failure gets a retry action, which carries the book id.
                            status is DownloadFailed -> {
                                if (wasDownloading && !controller.appVisible) {
                                    val notifier = controller.notifier
                                    val context = notifier.context
                                    val builder = NotificationComposer(context, "audiobookshelfDownloads")
                                    builder.notification.icon = android.R.drawable.stat_notify_error
                                    builder.title = NotificationComposer.limitLength(content.displayName())
                                    builder.text = NotificationComposer.limitLength(context.getString(R.string.ptl_failure_title))
                                    val file: File? = content.coverFile()
                                    builder.setLargeIcon(if (file != null) notifier.loadCover(file) else null)
                                    builder.category = "err"
                                    builder.contentIntent = notifier.openAppIntent()
                                    builder.setFlag(16, true)
                                    builder.silent = true
                                    val retryLabel = context.getString(R.string.retry)
                                    // The retry intent names only this book in its set.
                                    val retryIntent: PendingIntent = DownloadActionReceiver.pendingIntent(
                                        context,
                                        "voice.audiobookshelf.download.RETRY",
                                        setOf(bookId),
                                    )
                                    builder.actions.add(NotificationCompat.Action(null, retryLabel, retryIntent))
                                    val notification: Notification = builder.build()
                                    notifier.show(bookId, notification)
                                }
                            }

                            // These statuses need no notification. Any other status throws, so a
                            // new status type needs its own branch here.
                            status is DownloadProgress || status == NotDownloaded -> {
                            }

                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
                }
  }
}
