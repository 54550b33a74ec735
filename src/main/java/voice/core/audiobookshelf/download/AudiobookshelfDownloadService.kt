package voice.core.audiobookshelf.download

import android.app.Notification
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadManager
import androidx.media3.exoplayer.offline.DownloadNotificationHelper
import androidx.media3.exoplayer.offline.DownloadService
import androidx.media3.exoplayer.scheduler.Scheduler
import de.drareto.audiobook.R
import unnamed.DownloadNotifications
import voice.app.di.App
import voice.app.injection.DaggerAppComponent
import voice.common.BookId
import java.text.NumberFormat

/**
 * Media3's download service over the graph's download manager; while chapters download it shows
 * their progress in the foreground on "audiobookshelfDownloads".
 */
class AudiobookshelfDownloadService : DownloadService(
  FOREGROUND_NOTIFICATION_ID,
  DEFAULT_FOREGROUND_NOTIFICATION_UPDATE_INTERVAL,
  DownloadNotifications.CHANNEL,
  R.string.download_channel,
  0,
) {

  private val graph get() = (application as App).appComponent as DaggerAppComponent.AppComponentImpl

  override fun getDownloadManager(): DownloadManager {
    // The controller is made first, so that it hears the manager from its start.
    graph.downloads
    return graph.downloadServiceHolder.manager
  }

  override fun getScheduler(): Scheduler? = null

  /** The books that download, each with its part done, as the message. */
  override fun getForegroundNotification(downloads: MutableList<Download>, notMetRequirements: Int): Notification {
    val message = downloadingBooks(graph.downloads.bookStates.value).joinToString { (name, progress) ->
      "$name ${NumberFormat.getPercentInstance().format(progress)}"
    }
    return DownloadNotificationHelper(this, DownloadNotifications.CHANNEL)
      .buildProgressNotification(this, android.R.drawable.stat_sys_download, null, message.ifEmpty { null }, downloads, notMetRequirements)
  }

  /** DownloadFlowHandler.kt's kind 3, moved (lines kept): the downloading books' names and progress. */
  private fun downloadingBooks(value: Any?): List<Pair<String, Float>> {
                val map = value as Map<*, *>
                // Only the keys are used; the map's values are ignored.
                val list = graph.downloads.getBooks(map.keys as Set<BookId>)
                val list1 = list.map { Pair(it.first.displayName(), it.second.progress) }
                return list1
  }

  private companion object {
    const val FOREGROUND_NOTIFICATION_ID = 4244
  }
}
