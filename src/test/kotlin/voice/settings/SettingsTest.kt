/*
 * Drives the settings screen under Robolectric and checks that its choices reach the preferences,
 * the player of the playback service and the colours drawn on screen. Each test opens Settings
 * through settings(), which first marks onboarding as done. Audio and cover files are written into
 * the temporary folder. Dependencies come from the app's Dagger component through its provider
 * fields, cast to their generic types. A test that binds the playback service keeps it in service,
 * and close destroys it after every screen is closed.
 */
package voice.settings

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.content.Intent
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.datastore.core.DataStore
import androidx.documentfile.provider.DocumentFile
import androidx.media3.common.Player
import de.paulwoitaschek.flowpref.android.internal.AndroidPref
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import unnamed.ColorStyle
import voice.app.MainActivity
import voice.app.Screen
import voice.app.TestDocumentsProvider
import voice.app.colorScheme
import voice.app.coverSeed
import voice.app.di.App
import voice.app.injection.DaggerAppComponent.AppComponentImpl
import voice.app.scanner.MediaScanTrigger
import voice.common.BookId
import unnamed.BookMetadata
import voice.data.BookContent
import voice.data.ChapterId
import voice.data.folders.FolderType
import voice.data.repo.BookContentRepo
import voice.data.repo.BookRepository
import voice.playback.PlaybackHost
import voice.playback.session.PlaybackService
import voice.playback.PlaybackHost.onMain
import voice.playback.PlaybackHost.waitUntil
import voice.playback.PlayerController
import java.io.File

/**
 * UNCHECKED_CAST is suppressed because providers are read as Any and cast to generic types such as
 * DataStore<Boolean> and AndroidPref<Int>.
 */
@RunWith(RobolectricTestRunner::class)
@Suppress("UNCHECKED_CAST")
class SettingsTest {

  /**
   * JUnit makes a new folder for each test and deletes it afterwards, so audio files never carry
   * over between tests.
   */
  @get:Rule
  val temp = TemporaryFolder()

  private val app = RuntimeEnvironment.getApplication() as App
  /**
   * The generated implementation is used so that its provider fields, such as
   * onboardingCompletedProvider, can be read directly.
   */
  private val graph = app.appComponent as AppComponentImpl

  /**
   * Only listeningAmountsReachThePlayer binds the service; in the other tests this stays null and
   * close skips onDestroy.
   */
  private var service: PlaybackService? = null

  @After
  fun close() {
    Screen.closeAll()
    service?.onDestroy()
  }

  private fun settings(): MainActivity {
    // Set before Screen.start, so the activity opens on the screen that offers the "Settings"
    // entry the next wait looks for.
    runBlocking { (graph.onboardingCompletedProvider.get() as DataStore<Boolean>).updateData { true } }
    val activity = Screen.start()
    Screen.waitUntil(activity) { "Settings" in it }
    Screen.click(activity, "Settings")
    // "Listening" is a row of the settings list, so its text shows that the settings screen is up.
    Screen.waitUntil(activity) { "Listening" in it }
    return activity
  }

  /**
   * Finds a stepper's + button by its content description, for example "Increase Skip amount";
   * single throws if no node or more than one node matches.
   */
  private fun increase(activity: MainActivity, title: String) = Screen.nodes(activity)
    .single { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Increase $title") }

  @Test
  @Config(qualifiers = "w411dp-h891dp")
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  fun listeningAmountsReachThePlayer() {
    val activity = settings()
    val rows = listOf("Library", "Support", "Appearance", "Listening", "Sleep timer", "Help", "About")
    // The filter keeps the row titles in screen order, so the assert checks both that every row is
    // present and the order of the rows.
    assertEquals(rows, Screen.texts(activity).filter { it in rows })
    // The store's stand-in reports no purchase: no tier is unlocked.
    Screen.click(activity, "Support")
    Screen.waitUntil(activity) { "Not a supporter yet" in it }
    activity.onBackPressedDispatcher.onBackPressed()
    Screen.waitUntil(activity) { "Listening" in it }

    Screen.click(activity, "Listening")
    // Waiting for both texts makes sure the whole preset list has been composed before any preset
    // is tapped.
    Screen.waitUntil(activity) { it.containsAll(listOf("20 seconds", "2 seconds")) }
    // Each preset is laid out where a tap reaches it: the last, auto rewind's 20 seconds, too.
    Screen.tap(activity, "20 seconds")
    // The auto rewind preference is read directly, so the wait checks that the stored value
    // changed and not only the screen.
    Screen.waitUntil(activity) { (graph.provideAutoRewindAmountPreferenceProvider.get() as AndroidPref<Int>).value == 20 }
    Screen.click(activity, "30 seconds")
    Screen.click(activity, "5 seconds")
    // This puts the skip amount at the top of its range: the disabled + and the stored 60 below
    // both show it.
    Screen.tap(activity, "60 seconds")
    // At the range's top + is disabled, so the value stays.
    Screen.waitUntil(activity) { SemanticsProperties.Disabled in increase(activity, "Skip amount").config }
    assertEquals(60, (graph.provideSeekTimePreferenceProvider.get() as AndroidPref<Int>).value)
    // The skip amount goes back to 30 s, which the skip below expects; together with the 5 s
    // chosen above, playing from 12 s rewinds to 7 s.
    Screen.click(activity, "30 seconds")

    // A book of one 45 s chapter, played through the playback service.
    val root = temp.newFolder("audiobooks")
    // The chapter is 45 s long, so a 30 s skip from the start lands inside it.
    PlaybackHost.silence(File(root, "Long/1.wav"), seconds = 45)
    // The id is the URI string of the book's folder; the repository lookup below fails on !! if
    // the scan stored the book under another id.
    val bookId = BookId(DocumentFile.fromFile(File(root, "Long")).uri.toString())
    onMain {
      (graph.mediaScanTriggerProvider.get() as MediaScanTrigger).scanner.scan(mapOf(FolderType.Root to listOf(DocumentFile.fromFile(root))))
      (graph.currentBookProvider.get() as DataStore<BookId?>).updateData { bookId }
    }
    // single() requires the scanned book to have exactly one chapter.
    val chapter = onMain { (graph.bookContentRepoProvider.get() as BookContentRepo).get(bookId)!!.chapters.single() as ChapterId }
    service = PlaybackHost.bindService(app)
    val controller = graph.playerControllerProvider.get() as PlayerController
    // The player is paused, so the position changes only through the skip and seeks that follow.
    onMain { controller.pause() }
    // single() requires the service to hold exactly one session.
    val player = service!!.sessions.single().player
    waitUntil("the book loaded") { player.playbackState == Player.STATE_READY }

    onMain { controller.skip(forward = true) }
    // Starting from 0, a forward skip of the 30 s set above gives 30,000 ms.
    waitUntil("skipped 30 s") { player.currentPosition == 30_000L }

    // Collects only the target position of each seek; discontinuities with any other reason are
    // ignored.
    val seeks = mutableListOf<Long>()
    player.addListener(object : Player.Listener {
      override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {
        if (reason == Player.DISCONTINUITY_REASON_SEEK) seeks += newPosition.positionMs
      }
    })
    // This gives the first seek, to 12,000 ms. Play then rewinds by the 5 s auto rewind, so the
    // second seek is to 7,000 ms.
    onMain { controller.setPosition(chapter, 12_000) }
    onMain { controller.play() }
    // Robolectric may play the rest of the chapter at once, so the check is that play was asked.
    waitUntil("played on 5 s before") { seeks == listOf(12_000L, 7_000L) && player.playWhenReady }
  }

  @Test
  @Config(qualifiers = "w411dp-h891dp")
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  fun darkPureBlackThemesTheAppAndNightMode() {
    val activity = settings()
    Screen.click(activity, "Appearance")
    Screen.click(activity, "Pure black in the dark theme")
    Screen.click(activity, "Light")
    Screen.waitUntil(activity) { AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_NO }
    // Light mode with pure black switched on must still not give a black background, because pure
    // black applies only to the dark theme.
    assertTrue(background(activity) != Color.BLACK)
    // A colour style grows the scheme from its seed.
    Screen.click(activity, "Ocean deep")
    // The expected colour comes from the same colorScheme function the app uses, with the same
    // inputs: Ocean deep, light, pure black.
    val ocean = colorScheme(activity, ColorStyle.OceanDeep, darkTheme = false, pureBlack = true).background.toArgb()
    Screen.waitUntil(activity) { background(activity) == ocean }
    // The gray style's swatch, at the start of its row, shows its seed: a gray.
    val gray = Screen.clickable(activity, "Gray minimalist").boundsInWindow
    // The point is 28 dp from the row's left edge, converted to pixels with the display density,
    // at the row's vertical middle.
    val swatch = background(activity, (gray.left + 28 * activity.resources.displayMetrics.density).toInt(), gray.center.y.toInt())
    // The colour is gray when its red, green and blue channels are equal; its hex form is the
    // failure message.
    assertTrue(Integer.toHexString(swatch), Color.red(swatch) == Color.green(swatch) && Color.green(swatch) == Color.blue(swatch))

    Screen.click(activity, "Dark")
    // Dark mode together with the pure black switch turned on above must give exactly Color.BLACK.
    Screen.waitUntil(activity) { AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES && background(activity) == Color.BLACK }

    // A new start keeps the theme.
    val again = Screen.start()
    // A second activity shows black at once, so both the night mode and pure black are kept beyond
    // the first activity.
    Screen.waitUntil(again) { "Settings" in it && background(again) == Color.BLACK }
  }

  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  fun coverColorsThemeThePlayer() {
    val root = temp.newFolder("audiobooks")
    PlaybackHost.silence(File(root, "Red/1.wav"), seconds = 1)
    val cover = File(temp.root, "cover.png")
    // A 64 by 64 PNG filled with one opaque colour, so the seed taken from the cover does not
    // depend on where it is sampled.
    cover.outputStream().use { Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFFC01010.toInt()) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
    // This book is served through TestDocumentsProvider rather than a file URI, and the scan is
    // left to the app.
    runBlocking { graph.audiobookFolders().add(TestDocumentsProvider.serve(root), FolderType.Root) }
    val activity = settings()
    val repo = graph.bookRepositoryProvider.get() as BookRepository
    // Repeats until the scan has stored at least one book.
    Screen.waitUntil(activity) { onMain { repo.flow().first() }.isNotEmpty() }
    // single() requires exactly one scanned book.
    val bookId = onMain { repo.flow().first() }.single().content.id
    onMain {
      (graph.bookContentRepoProvider.get() as BookContentRepo).update(bookId) { content ->
        val metadata = content.metadata
        // Mask 0x3FE keeps every field but the metadata.
        BookContent.copy(
          content, 0F, false, false, null, null, null, null, 0, 0F,
          BookMetadata(metadata.name, metadata.author, null, null, null, null, null, null, cover, null), 0x3FE,
        )
      }
      (graph.currentBookProvider.get() as DataStore<BookId?>).updateData { bookId }
    }

    Screen.click(activity, "Appearance")
    Screen.click(activity, "Light")
    Screen.click(activity, "Player colours from the cover")
    // Started with the GOTO_BOOK extra; the wait below expects the title "Red" on screen together
    // with the cover-coloured background.
    val player = Screen.start(Intent(app, MainActivity::class.java).putExtra(MainActivity.GOTO_BOOK, true))
    // darkTheme is false to match the "Light" choice above, and the Dynamic style is seeded from
    // the same cover file.
    val red = colorScheme(player, ColorStyle.Dynamic, darkTheme = false, pureBlack = false, coverSeed = coverSeed(cover)).background.toArgb()
    Screen.waitUntil(player) { "Red" in it && background(player) == red }
  }

  /** The colour of the screen at [x], [y]; by default its bottom left corner, where only the background is drawn. */
  private fun background(activity: MainActivity, x: Int = 2, y: Int? = null): Int {
    // The decor view must already be laid out: with a width or height of 0, createBitmap throws.
    val view = activity.window.decorView
    val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
    view.draw(Canvas(bitmap))
    // By default the point is (2, height − 2), two pixels inside the bottom left corner.
    return bitmap.getPixel(x, y ?: (view.height - 2))
  }
}
