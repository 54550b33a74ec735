package voice.app

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LibraryTest {

  @get:Rule
  val temp = TemporaryFolder()

  @After
  fun close() = Screen.closeAll()

  @Test
  fun onboardingAddsAFolderWhichIsScannedIntoTheLibrary() {
    val folder = File(temp.root, "audiobooks")
    File(javaClass.getResource("/audiobooks")!!.toURI()).copyRecursively(folder)
    val treeUri = TestDocumentsProvider.serve(folder)
    val activity = Screen.start()

    for (step in listOf("Welcome", "Your audiobooks", "All set")) {
      Screen.waitUntil(activity) { step in it }
      Screen.click(activity, "Next")
    }
    Screen.waitUntil(activity) { "Folder with audiobooks" in it }
    Screen.click(activity, "Folder with audiobooks")
    val picker = shadowOf(activity).nextStartedActivityForResult
    assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.intent.action)
    val answer = Intent().setData(treeUri)
      .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
    shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, answer)

    Screen.waitUntil(activity) { "Book 10" in it }
    val texts = Screen.texts(activity)
    val books = listOf("Book 2", "3 chapters · 00:04", "Book 10", "2 chapters · 00:02")
    assertEquals(books, texts.filter { it in books })
    assertEquals(listOf(treeUri), activity.contentResolver.persistedUriPermissions.map { it.uri })

    assertTrue(Screen.hasTag(activity, "list"))
    // The top bar's title shows whole on one line beside its actions.
    val title = mutableListOf<TextLayoutResult>()
    Screen.nodes(activity).first { it.config.getOrNull(SemanticsProperties.Text)?.map { it.text } == listOf("Audiobook") }
      .config[SemanticsActions.GetTextLayoutResult].action!!(title)
    assertEquals(1, title.single().lineCount)
    assertFalse(title.single().isLineEllipsized(0))
    Screen.click(activity, "Show as grid")
    Screen.waitUntil(activity) { "Show as list" in it }
    assertTrue(Screen.hasTag(activity, "grid"))
    assertEquals(books, Screen.texts(activity).filter { it in books })

    // The library is the only entry now, so back leaves the app; a new start shows the library.
    activity.onBackPressedDispatcher.onBackPressed()
    assertTrue(activity.isFinishing)
    val again = Screen.start()
    Screen.waitUntil(again) { "Book 10" in it }
  }
}
