package voice.core.audiobookshelf.download

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import unnamed.DownloadNotificationController
import voice.app.di.App
import voice.app.injection.DaggerAppComponent
import voice.common.BookId

/** The download controller, as DownloadCoroutine.kt names it. */
typealias BookController = DownloadNotificationController

typealias BroadcastCompletion = BroadcastReceiver.PendingResult

/**
 * The downloads' broadcasts: voice.audiobookshelf.download.STOP stops the books' downloads,
 * voice.audiobookshelf.download.RETRY downloads them again; the books are the extra "bookIds".
 */
class DownloadActionReceiver : BroadcastReceiver() {

  override fun onReceive(context: Context, intent: Intent) {
    val graph = (context.applicationContext as App).appComponent as DaggerAppComponent.AppComponentImpl
    val pending = goAsync()
    MainScope().launch { handleDownloadIntent(intent, graph.downloads, pending) }
  }

  /** DownloadCoroutine.kt's download broadcast case, moved (lines kept). */
    suspend fun handleDownloadIntent(intent: Intent, bookController: BookController, completion: BroadcastCompletion) {
        try {
            // A missing extra counts as an empty list, so no book is touched.
            val params = (intent.getStringArrayExtra("bookIds") ?: emptyArray()).map(::BookId)
            // Duplicate ids collapse, so each book is started or retried once.
            val selected = params.toSet()
            when (intent.action) {
                "voice.audiobookshelf.download.STOP" -> bookController.startIfEligible(selected)
                "voice.audiobookshelf.download.RETRY" -> {
                    selected.forEach {
                        bookController.checkAndStart(it)
                    }
                }
            }
        } finally {
            // Runs even when the controller throws, so the broadcast is always finished.
            completion.finish()
        }
    }

  companion object {
    fun pendingIntent(context: Context, action: String, bookIds: Set<BookId>): PendingIntent {
      val intent = Intent(context, DownloadActionReceiver::class.java)
        .setAction(action)
        .putExtra("bookIds", bookIds.map { it.value }.toTypedArray())
      // The books in the data keep one pending intent a set of books.
      intent.data = android.net.Uri.fromParts("voice", bookIds.joinToString(",") { it.value }, null)
      return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
    }
  }
}

/** Stopping a book's downloads removes them and its notification. */
private suspend fun BookController.startIfEligible(bookIds: Set<BookId>) = cancelNotifications(bookIds)
