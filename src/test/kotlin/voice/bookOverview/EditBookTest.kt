/*
 * Drives the library screen in Robolectric through two flows on books copied from the test
 * resources. The first edits title and author, marks a book finished and deletes it behind a
 * confirmation. The second sets a cover from a picked file cropped by a drag, and one from the
 * image search server. Before each test the copy is registered as a root folder through the test
 * documents provider and onboarding is marked done, so Screen.start opens the library. Covers are
 * checked by decoding the file the book repository reports, and every activity is closed after
 * each test.
 */
package voice.bookOverview

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.provider.DocumentsContract
import android.view.MotionEvent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.datastore.core.DataStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import voice.app.MainActivity
import voice.app.Screen
import voice.app.TestDocumentsProvider
import voice.app.di.App
import voice.app.injection.DaggerAppComponent.AppComponentImpl
import voice.cover.api.ImageSearchApi
import voice.cover.api.ImageSearchServer
import voice.data.folders.FolderType
import voice.data.repo.BookRepository
import voice.playback.PlaybackHost
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Suppress("UNCHECKED_CAST")
class EditBookTest {

  @get:Rule
  val temp = TemporaryFolder()

  private val graph = (RuntimeEnvironment.getApplication() as App).appComponent as AppComponentImpl

  @Before
  fun scanBooks() {
    val root = temp.newFolder("audiobooks")
    // The resources are copied into a temporary folder so deleting a book removes only the copy.
    File(javaClass.getResource("/audiobooks")!!.toURI()).copyRecursively(root)
    runBlocking {
      graph.audiobookFolders().add(TestDocumentsProvider.serve(root), FolderType.Root)
      (graph.onboardingCompletedProvider.get() as DataStore<Boolean>).updateData { true }
    }
  }

  @After
  fun close() = Screen.closeAll()

  /**
   * Book 10 being listed shows the folder scan has reached the library.
   */
  private fun library(): MainActivity = Screen.start().also { activity -> Screen.waitUntil(activity) { "Book 10" in it } }

  /**
   * Takes the last match, so when several clickable nodes carry exactly this text the later one in
   * the semantics list is used.
   */
  private fun clickable(activity: Activity, text: String) = Screen.nodes(activity).last {
    it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.Text)?.map { t -> t.text } == listOf(text)
  }

  /**
   * Texts of the nodes marked selected, used to read which reading state is chosen for a book.
   */
  private fun selected(activity: Activity) = Screen.nodes(activity).filter { it.config.getOrNull(SemanticsProperties.Selected) == true }
    .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }

  @Test
  fun titleAuthorCategoryAndDelete() {
    val activity = library()
    Screen.longClick(activity, "Book 10")
    Screen.waitUntil(activity) { "Edit title and author" in it }
    // A book never played shows Not started as its selected state.
    assertEquals(listOf("Not started"), selected(activity))
    Screen.click(activity, "Edit title and author")
    Screen.waitUntil(activity) { "Edit book" in it }
    // Field 0 gets a title padded with spaces and field 1 a blank author. The wait below expects
    // the new title shown and Book 10 gone.
    Screen.type(activity, 0, "  The Hobbit  ")
    Screen.type(activity, 1, "   ")
    Screen.click(activity, "Save")
    Screen.waitUntil(activity) { "The Hobbit" in it && "Book 10" !in it }
    // A second activity on the same app data must also list the new title, so the edit was stored
    // and not only held on screen.
    val again = Screen.start()
    Screen.waitUntil(again) { "The Hobbit" in it }

    Screen.longClick(again, "The Hobbit")
    Screen.waitUntil(again) { "Delete" in it }
    Screen.click(again, "Finished")
    // Once marked finished, the book must be listed below the Finished label.
    Screen.waitUntil(again) { texts -> "Finished" in texts && texts.indexOf("The Hobbit") > texts.indexOf("Finished") }

    Screen.longClick(again, "The Hobbit")
    Screen.waitUntil(again) { "Delete" in it }
    Screen.click(again, "Delete")
    Screen.waitUntil(again) { "I understand that the file is deleted" in it }
    assertTrue("Book 10" in Screen.texts(again))
    // Delete stays disabled until the confirmation is ticked. The click is then made through the
    // node's own action.
    assertTrue(SemanticsProperties.Disabled in clickable(again, "Delete").config)
    Screen.click(again, "I understand that the file is deleted")
    assertFalse(SemanticsProperties.Disabled in clickable(again, "Delete").config)
    clickable(again, "Delete").config[SemanticsActions.OnClick].action!!.invoke()
    Screen.waitUntil(again) { "The Hobbit" !in it && "Book 2" in it }
    // The book's folder in the temporary copy is gone from disk.
    assertFalse(File(temp.root, "audiobooks/Book 10").exists())
  }

  /**
   * Writes a PNG whose left half is red and right half blue, so a cropped pixel's colour shows
   * which half it came from.
   */
  private fun image(file: File, width: Int, height: Int) {
    val image = BufferedImage(width, height, BufferedImage.TYPE_INT_RGB)
    for (x in 0 until width) for (y in 0 until height) image.setRGB(x, y, if (x < width / 2) 0xFF0000 else 0x0000FF)
    file.parentFile.mkdirs()
    ImageIO.write(image, "png", file)
  }

  /**
   * Confirms the crop and waits for the library. It returns the cover file the repository holds
   * for Book 2, which must lie in a customCovers folder.
   */
  private fun cover(activity: Activity): File {
    Screen.waitUntil(activity) { "Use as cover" in it && Screen.hasTag(activity, "crop") }
    Screen.click(activity, "Use as cover")
    Screen.waitUntil(activity) { "Book 2" in it }
    val file = PlaybackHost.onMain { (graph.bookRepositoryProvider.get() as BookRepository).flowBook("Book 2") }
    assertEquals("customCovers", file.parentFile!!.name)
    return file
  }

  @Test
  @Config(qualifiers = "w411dp-h891dp")
  fun coverFromAFileCroppedAndFromTheImageSearch() {
    // 400 by 200, so the centred square starts as 200 by 200 at x 100, y 0.
    image(File(temp.root, "cover.png"), 400, 200)
    val activity = library()
    Screen.longClick(activity, "Book 2")
    Screen.waitUntil(activity) { "Cover from a file" in it }
    Screen.click(activity, "Cover from a file")
    Screen.waitUntil(activity) { shadowOf(activity).peekNextStartedActivityForResult() != null }
    val picker = shadowOf(activity).nextStartedActivityForResult
    assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
    // A document of the test documents provider is handed back as the picker's result.
    val picked = Intent().setData(DocumentsContract.buildDocumentUri("voice.test.documents", "cover.png"))
    shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, picked)

    // The centred square's bottom right corner, dragged past the top left: the top left corner
    // stays and the side stops at a quarter of the image's height.
    Screen.waitUntil(activity) { Screen.hasTag(activity, "crop") }
    val crop = Screen.nodes(activity).single { it.config.getOrNull(SemanticsProperties.TestTag) == "crop" }.boundsInWindow
    Screen.touch(activity, MotionEvent.ACTION_DOWN, crop.left + crop.width * 3 / 4, crop.bottom - 1)
    Screen.touch(activity, MotionEvent.ACTION_MOVE, crop.left + 10, crop.top + 10)
    Screen.touch(activity, MotionEvent.ACTION_UP, crop.left + 10, crop.top + 10)
    // Worked through: with the top left fixed at x 100, y 0, the side stops at 200 / 4 = 50. The
    // crop covers x 100 to 149, all within the red half below x 200, so the cover is 50 by 50 with
    // pixel 49, 49 red.
    val fromFile = BitmapFactory.decodeFile(cover(activity).path)
    assertEquals(listOf(50, 50, Color.RED), listOf(fromFile.width, fromFile.height, fromFile.getPixel(49, 49)))
    // The library draws it.
    Screen.waitUntil(activity) {
      val view = activity.window.decorView
      val shown = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
      (0 until shown.width step 4).any { x -> (0 until shown.height step 4).any { y -> shown.getPixel(x, y) == Color.RED } }
    }

    // The image search finds the two images named after the title; the first becomes the cover.
    val images = temp.newFolder("images")
    // Two names contain the title in different letter case and one does not, so two results show
    // the match ignores case.
    image(File(images, "Book 2 front.png"), 300, 100)
    image(File(images, "book 2 back.png"), 200, 200)
    image(File(images, "Dune.png"), 100, 100)
    // The port in use is written into the shared preferences under the search URL key, so the app
    // queries this server.
    val server = ImageSearchServer(images, 0)
    (graph.provideSharedPreferencesProvider.get() as SharedPreferences).edit()
      .putString(ImageSearchApi.URL_KEY, "http://127.0.0.1:${server.port()}/").commit()
    fun search() {
      Screen.longClick(activity, "Book 2")
      Screen.waitUntil(activity) { "Cover from the internet" in it }
      Screen.click(activity, "Cover from the internet")
    }
    // Result images are told apart as clickable nodes without text.
    fun results() = Screen.nodes(activity).filter { SemanticsActions.OnClick in it.config && SemanticsProperties.Text !in it.config }
    search()
    Screen.waitUntil(activity) { results().size == 2 }
    results().first().config[SemanticsActions.OnClick].action!!.invoke()
    val fromSearch = BitmapFactory.decodeFile(cover(activity).path)
    // The centred square of the image's shorter side, whole.
    assertEquals(listOf(100, 100), listOf(fromSearch.width, fromSearch.height))

    // With the server stopped, a new search must show the error text and Retry.
    server.stop()
    search()
    Screen.waitUntil(activity) { it.containsAll(listOf("Something went wrong", "Retry")) }
  }

  /**
   * single fails unless exactly one book has this title.
   */
  private suspend fun BookRepository.flowBook(title: String): File = flow().first().single { it.title == title }.coverFile
}
