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

  override fun getForegroundNotification(downloads: MutableList<Download>, notMetRequirements: Int): Notification =
    DownloadNotificationHelper(this, DownloadNotifications.CHANNEL)
      .buildProgressNotification(this, android.R.drawable.stat_sys_download, null, null, downloads, notMetRequirements)

  private companion object {
    const val FOREGROUND_NOTIFICATION_ID = 4244
  }
}
