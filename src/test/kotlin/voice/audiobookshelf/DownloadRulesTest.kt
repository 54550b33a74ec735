/*
 * Tests the two rules that turn downloads into what the user sees. BookDownloadStatus.from folds
 * each chapter's media3 download into one status for the book, and DownloadStatusNotifier posts a
 * notification only when a book goes from downloading to done or failed while no activity is open.
 * The status helper builds the per-chapter downloads from short pairs of state and percent.
 */
package voice.audiobookshelf

import android.app.NotificationManager
import androidx.media3.exoplayer.offline.Download
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.BookDownloadStatus
import unnamed.ChapterDownload
import unnamed.DownloadBook
import unnamed.DownloadChapter
import unnamed.DownloadDone
import unnamed.DownloadFailed
import unnamed.DownloadOption
import unnamed.DownloadProgress
import unnamed.DownloadSizeInfo
import unnamed.DownloadStatusNotifier
import unnamed.ErrorKind
import unnamed.NotDownloaded
import unnamed.ServerEntry
import voice.app.Screen
import voice.app.di.App
import voice.app.injection.DaggerAppComponent.AppComponentImpl
import voice.common.BookId
import voice.data.Chapter
import voice.data.ChapterId
import java.time.Instant

/** A book's download status from its chapters' downloads, and when a finished one is told. */
@RunWith(RobolectricTestRunner::class)
class DownloadRulesTest {

  private val app = RuntimeEnvironment.getApplication() as App
  private val id = BookId("abs://item/li0_0")
  private val ids = listOf(ChapterId("abs://item/li0_0/track/1/0"), ChapterId("abs://item/li0_0/track/2/1"))
  /**
   * Two chapters, each matched to one id in ids.
   */
  private val book = DownloadBook(id, "First Book", null, ids.map { DownloadChapter(Chapter(it, null, 1000, Instant.EPOCH, emptyList())) })

  @After
  fun close() = Screen.closeAll()

  /**
   * Each pair is a media3 state and a percent; the percent is also used as the bytes downloaded,
   * length is the content length, and a null pair means that chapter has no download at all.
   */
  private fun status(vararg chapters: Pair<Int, Float>?, length: Long = 100) = BookDownloadStatus.from(
    book,
    ids.zip(chapters.toList()).mapNotNull { (chapter, download) ->
      download?.let { chapter to ChapterDownload(id, it.first, it.second.toLong(), length, it.second, null) }
    }.toMap(),
  )

  @Test
  fun statusFromChapters() {
    // Both complete: done, with 100 + 100 = 200 bytes.
    assertEquals(DownloadDone(200), status(Download.STATE_COMPLETED to 100F, Download.STATE_COMPLETED to 100F))
    // A chapter still downloading makes progress even beside a failed one; the done one counts whole.
    assertEquals(DownloadProgress(0.75F, 150, 200), status(Download.STATE_COMPLETED to 100F, Download.STATE_DOWNLOADING to 50F))
    // With lengths of -1 the total is 0, while the fraction is (0 + 50) / 2 = 25 %.
    assertEquals(DownloadProgress(0.25F, 50, 0), status(Download.STATE_FAILED to 0F, Download.STATE_DOWNLOADING to 50F, length = -1))
    // A failure without a known reason is still a failure.
    assertEquals(DownloadFailed(ErrorKind), status(Download.STATE_COMPLETED to 100F, Download.STATE_FAILED to 0F))
    // A chapter without any download leaves the book not downloaded, even beside a completed one.
    assertEquals(NotDownloaded, status(Download.STATE_COMPLETED to 100F, null))
    // Downloads being removed count as not downloaded.
    assertEquals(NotDownloaded, status(Download.STATE_REMOVING to 100F, Download.STATE_REMOVING to 100F))
  }

  @Test
  fun finishedOrFailedIsToldOnlyOutOfView() {
    val graph = app.appComponent as AppComponentImpl
    // The notifier is built here and fed states by hand through emit.
    val notifier = DownloadStatusNotifier(graph.downloads)
    // The shadow lets the test count and read the posted notifications.
    val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
    val downloading = mapOf(id to DownloadSizeInfo(book, DownloadProgress(0.5F, 50, 100)))
    val done = mapOf(id to DownloadSizeInfo(book, DownloadDone(100)))
    val failed = mapOf(id to DownloadSizeInfo(book, DownloadFailed(ServerEntry("500", DownloadOption.ServerStatus))))

    // The first states are only recorded, and a book that was not downloading is not told.
    notifier.emit(done)
    notifier.emit(done)
    assertEquals(0, notifications.size())
    // In view, nothing is told.
    val activity = Screen.start()
    notifier.emit(downloading)
    notifier.emit(done)
    assertEquals(0, notifications.size())
    // Once the activities are closed, going from downloading to failed posts exactly one
    // notification.
    Screen.closeAll()
    notifier.emit(downloading)
    notifier.emit(failed)
    val told = notifications.allNotifications.single()
    // Book title, failure text and a single Retry action.
    assertEquals(listOf("First Book", "Download failed", "Retry"), listOf(told.extras.getString("android.title"), told.extras.getString("android.text"), told.actions.single().title))
    // The tap opens an intent made by the app's own package.
    assertEquals("${activity.packageName}", told.contentIntent.creatorPackage)
  }
}
