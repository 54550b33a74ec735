package unnamed

import android.app.Activity
import android.app.Application
import android.app.Notification
import android.app.NotificationChannel
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.app.NotificationManager
import android.content.Context
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.NoOpCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.offline.DownloadManager
import de.drareto.audiobook.R
import kotlinx.coroutines.flow.MutableStateFlow
import voice.app.MainActivity
import voice.common.BookId
import voice.core.audiobookshelf.download.ServerDownloads
import voice.data.ChapterId
import java.io.File
import java.util.concurrent.Executors

/**
 * The notifications of the downloads, on the channel "audiobookshelfDownloads", each tagged with
 * its book; and whether one of the app's screens is in view.
 */
class DownloadNotifications(val context: Context) {

  val notificationManager: NotificationManager = context.getSystemService(NotificationManager::class.java)!!

  private var startedActivities = 0

  val visible get() = startedActivities > 0

  init {
    notificationManager.createNotificationChannel(
      NotificationChannel(CHANNEL, context.getString(R.string.download_channel), NotificationManager.IMPORTANCE_LOW),
    )
    (context.applicationContext as Application).registerActivityLifecycleCallbacks(
      object : Application.ActivityLifecycleCallbacks {
        override fun onActivityStarted(activity: Activity) {
          startedActivities++
        }

        override fun onActivityStopped(activity: Activity) {
          startedActivities--
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
      },
    )
  }

  fun loadCover(file: File): Bitmap? = BitmapFactory.decodeFile(file.path)

  fun openAppIntent(): PendingIntent =
    PendingIntent.getActivity(context, 0, Intent(context, MainActivity::class.java), PendingIntent.FLAG_IMMUTABLE)

  fun show(bookId: BookId, notification: Notification) = notificationManager.notify(bookId.value, NOTIFICATION_ID, notification)

  companion object {
    const val CHANNEL = "audiobookshelfDownloads"

    /** DownloadNotificationController's id of a book's notification. */
    const val NOTIFICATION_ID = 4243
  }
}

/**
 * Media3's download manager of the server books: the chapters are kept in a cache under the app's
 * files (audiobookshelfDownloads), fetched through [upstream] (the server with the account's
 * token, made when the manager is), which the player reads first.
 */
class DownloadServiceHolder(val context: Context, private val upstream: () -> DataSource.Factory) {

  val notifications by lazy { DownloadNotifications(context) }

  /** The chapters' downloads, as the manager last reported them. */
  val states = MutableStateFlow<Map<ChapterId, ChapterDownload>>(emptyMap())

  private val databaseProvider by lazy { StandaloneDatabaseProvider(context) }

  val cache: Cache by lazy { SimpleCache(File(context.filesDir, "audiobookshelfDownloads"), NoOpCacheEvictor(), databaseProvider) }

  val manager: DownloadManager by lazy {
    DownloadManager(context, databaseProvider, cache, upstream(), Executors.newFixedThreadPool(2))
  }

  fun createDownloadManager() = ServerDownloads(manager, states)

  /** The player's source: a downloaded chapter comes from the cache, anything else from [upstream]. */
  fun playerFactory(): DataSource.Factory =
    CacheDataSource.Factory().setCache(cache).setUpstreamDataSourceFactory(upstream()).setCacheWriteDataSinkFactory(null)
}

/** The notifier of kind 2 of DownloadFlowHandler.kt. */
val DownloadNotificationController.notifier get() = downloadServiceHolder.notifications

val DownloadNotificationController.appVisible get() = downloadServiceHolder.notifications.visible
