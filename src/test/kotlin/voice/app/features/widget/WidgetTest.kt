package voice.app.features.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.graphics.Bitmap
import android.util.Xml
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.TextView
import androidx.datastore.core.DataStore
import kotlinx.coroutines.flow.first
import de.drareto.audiobook.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.xmlpull.v1.XmlPullParser
import unnamed.chapterCounter
import unnamed.messageText
import voice.app.MainActivity
import voice.app.Screen
import voice.app.TestDocumentsProvider
import voice.app.di.App
import voice.app.injection.DaggerAppComponent.AppComponentImpl
import voice.app.scanner.MediaScanTrigger
import voice.common.BookId
import voice.data.repo.BookRepository
import voice.data.folders.FolderType
import voice.playback.PlaybackHost
import voice.playback.PlaybackHost.onMain
import voice.playback.PlaybackHost.waitUntil
import java.io.File
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds

/**
 * The home-screen widget as the host shows it: Robolectric's AppWidgetManager applies the
 * RemoteViews that the app gives it to a view.
 */
@RunWith(RobolectricTestRunner::class)
@Suppress("UNCHECKED_CAST")
class WidgetTest {

  @get:Rule
  val temp = TemporaryFolder()

  private val app = RuntimeEnvironment.getApplication() as App
  private val graph = app.appComponent as AppComponentImpl
  private val service = PlaybackHost.bindService(app)

  @After
  fun close() {
    Screen.closeAll()
    service.onDestroy()
  }

  private fun views(view: View?): List<View> = if (view == null) emptyList() else
    listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

  private fun texts(view: View?) = views(view).flatMap { listOfNotNull((it as? TextView)?.text?.toString(), it.contentDescription?.toString()) }

  /** Taps the view that shows or describes [text], or the nearest clickable one around it. */
  private fun tap(root: View?, text: String) {
    var view: View = views(root).first { (it as? TextView)?.text?.toString() == text || it.contentDescription?.toString() == text }
    while (!view.hasOnClickListeners()) view = view.parent as View
    view.performClick()
  }

  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  fun showsTheCurrentBookPlaysAndOpensThePlayer() {
    val widgets = shadowOf(AppWidgetManager.getInstance(app))
    val id = widgets.createWidget(PlayerWidgetReceiver::class.java, R.layout.glance_default_loading_layout)
    // The provider's info, as the host keeps it for a placed widget.
    widgets.putWidgetInfo(id, AppWidgetProviderInfo().apply { provider = ComponentName(app, PlayerWidgetReceiver::class.java) })
    fun widget() = widgets.getViewFor(id)
    waitUntil("the open-app content") { "Open app" in texts(widget()) && "No book playing" in texts(widget()) }
    // The least size that the provider declares holds the content whole.
    val info = app.resources.getXml(R.xml.player_widget_info).apply { while (next() != XmlPullParser.START_TAG) Unit }
    val least = app.obtainStyledAttributes(Xml.asAttributeSet(info), intArrayOf(android.R.attr.minWidth, android.R.attr.minHeight))
    widget().measure(MeasureSpec.makeMeasureSpec(least.getDimensionPixelSize(0, 0), MeasureSpec.EXACTLY), MeasureSpec.UNSPECIFIED)
    assertTrue("${widget().measuredHeight} px high", widget().measuredHeight <= least.getDimensionPixelSize(1, 0))

    val root = temp.newFolder("audiobooks")
    PlaybackHost.silence(File(root, "Book/1.wav"), seconds = 10 * 60)
    PlaybackHost.silence(File(root, "Book/2.wav"), seconds = 10 * 60)
    onMain {
      graph.audiobookFolders().add(TestDocumentsProvider.serve(root), FolderType.Root)
      (graph.onboardingCompletedProvider.get() as DataStore<Boolean>).updateData { true }
    }
    val repo = graph.bookRepositoryProvider.get() as BookRepository
    (graph.mediaScanTriggerProvider.get() as MediaScanTrigger).scan()
    val book = onMain { repo.flow().first { it.isNotEmpty() }.single() }
    onMain { (graph.currentBookProvider.get() as DataStore<BookId?>).updateData { book.content.id } }
    waitUntil("the book's card") { texts(widget()).containsAll(listOf("Book", "Chapter 1: 1", "1/2", "Play")) }

    tap(widget(), "Play")
    // The app's play state, which the button follows, is the player's playWhenReady.
    waitUntil("playing, with the button's description following") { service.sessions.singleOrNull()?.player?.playWhenReady == true && "Pause" in texts(widget()) }

    tap(widget(), "Book")
    val intent = shadowOf(app).nextStartedActivity
    assertEquals(MainActivity::class.java.name, intent.component!!.className)
    val activity = Screen.start(intent)
    Screen.waitUntil(activity) { texts -> texts.any { it.matches(Regex("""\d\d:\d\d / \d\d:\d\d""")) } }
  }

  private val loaded = WidgetState.Loaded(
    title = "Book", cover = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888), isPlaying = false, timer = 5.minutes,
    hideTimer = false, chapterNumber = 2, chapterTitle = "Intro", chapterCount = 3, timeLeft = 75.minutes + 3.seconds, colors = null,
  )

  @Test
  fun theLineShowsTheTimerThenTheChapterThenTheTimeLeft() {
    assertEquals("5:00", messageText(app, loaded))
    assertEquals("Chapter 2: Intro", messageText(app, loaded.copy(hideTimer = true)))
    assertEquals("Chapter 2: Intro", messageText(app, loaded.copy(timer = null)))
    assertEquals("1:15:03", messageText(app, loaded.copy(timer = null, chapterTitle = null)))
  }

  @Test
  fun theCounterShowsOnlyForMoreThanOneChapter() {
    assertEquals("2/3", chapterCounter(app, loaded))
    assertTrue(chapterCounter(app, loaded.copy(chapterNumber = 1, chapterCount = 1)) == null)
  }
}
