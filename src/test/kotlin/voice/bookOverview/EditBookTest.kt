package voice.bookOverview

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.SystemClock
import android.provider.DocumentsContract
import android.view.MotionEvent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.datastore.core.DataStore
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
    File(javaClass.getResource("/audiobooks")!!.toURI()).copyRecursively(root)
    runBlocking {
      graph.audiobookFolders().add(TestDocumentsProvider.serve(root), FolderType.Root)
      (graph.onboardingCompletedProvider.get() as DataStore<Boolean>).updateData { true }
    }
  }

  @After
  fun close() = Screen.closeAll()

  private fun library(): MainActivity = Screen.start().also { activity -> Screen.waitUntil(activity) { "Book 10" in it } }

  private fun longClick(activity: Activity, text: String) {
    Screen.nodes(activity).last { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
      .config[SemanticsActions.OnLongClick].action!!.invoke()
    Screen.idle()
  }

  private fun type(activity: Activity, field: Int, text: String) {
    Screen.nodes(activity).filter { SemanticsActions.SetText in it.config }[field].config[SemanticsActions.SetText].action!!
      .invoke(AnnotatedString(text))
    Screen.idle()
  }

  private fun clickable(activity: Activity, text: String) = Screen.nodes(activity).last {
    it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.Text)?.map { t -> t.text } == listOf(text)
  }

  private fun selected(activity: Activity) = Screen.nodes(activity).filter { it.config.getOrNull(SemanticsProperties.Selected) == true }
    .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }

  @Test
  fun titleAuthorCategoryAndDelete() {
    val activity = library()
    longClick(activity, "Book 10")
    Screen.waitUntil(activity) { "Edit title and author" in it }
    assertEquals(listOf("Not started"), selected(activity))
    Screen.click(activity, "Edit title and author")
    Screen.waitUntil(activity) { "Edit book" in it }
    type(activity, 0, "  The Hobbit  ")
    type(activity, 1, "   ")
    Screen.click(activity, "Save")
    Screen.waitUntil(activity) { "The Hobbit" in it && "Book 10" !in it }
    val again = Screen.start()
    Screen.waitUntil(again) { "The Hobbit" in it }

    longClick(again, "The Hobbit")
    Screen.waitUntil(again) { "Delete" in it }
    Screen.click(again, "Finished")
    Screen.waitUntil(again) { texts -> "Finished" in texts && texts.indexOf("The Hobbit") > texts.indexOf("Finished") }

    longClick(again, "The Hobbit")
    Screen.waitUntil(again) { "Delete" in it }
    Screen.click(again, "Delete")
    Screen.waitUntil(again) { "I understand that the file is deleted" in it }
    assertTrue("Book 10" in Screen.texts(again))
    assertTrue(SemanticsProperties.Disabled in clickable(again, "Delete").config)
    Screen.click(again, "I understand that the file is deleted")
    assertFalse(SemanticsProperties.Disabled in clickable(again, "Delete").config)
    clickable(again, "Delete").config[SemanticsActions.OnClick].action!!.invoke()
    Screen.waitUntil(again) { "The Hobbit" !in it && "Book 2" in it }
    assertFalse(File(temp.root, "audiobooks/Book 10").exists())
  }
}
