/*
 * Robolectric tests of how one set of audio files, reached under more than one document uri, keeps
 * a single book's state. The first test works through the UI: it adds a book folder, plays,
 * bookmarks and renames the book, then adds the parent folder and checks what the book found again
 * carries over. The other two call the scanner directly and change repositories themselves: one
 * merges two chapter files and checks where bookmarks land, the other sets play state on books of
 * different folders and checks which state and name a new book takes. All three reach repositories
 * and the scanner through the Dagger component cast from the test application.
 */
package voice.app.scanner

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.DocumentsContract
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.datastore.core.DataStore
import androidx.documentfile.provider.DocumentFile
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.CustomMetadata
import voice.app.MainActivity
import voice.app.Screen
import voice.app.TestDocumentsProvider
import voice.app.di.App
import voice.app.injection.DaggerAppComponent.AppComponentImpl
import voice.common.BookId
import voice.data.BookContent
import voice.data.Bookmark
import voice.data.ChapterId
import voice.data.folders.FolderType
import voice.data.repo.BookContentRepo
import voice.data.repo.BookRepository
import voice.playback.PlaybackHost
import voice.playback.PlayerController
import java.io.File
import java.time.Instant
import java.util.UUID

/**
 * The qualifiers fix the window size that the Compose screens are laid out in, so the nodes the
 * test looks up by text are present.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
@Suppress("UNCHECKED_CAST")
class DuplicateBooksTest {

  /**
   * Holds the audio files each test writes; JUnit deletes it after each test.
   */
  @get:Rule
  val temp = TemporaryFolder()

  private val app = RuntimeEnvironment.getApplication() as App
  /**
   * Cast to the generated component so the test can reach its provider fields directly.
   */
  private val graph = app.appComponent as AppComponentImpl
  /**
   * A getter rather than a stored value, so each use calls the provider again instead of keeping
   * the instance from construction.
   */
  private val contents get() = graph.bookContentRepoProvider.get() as BookContentRepo
  private val books get() = graph.bookRepositoryProvider.get() as BookRepository
  /**
   * Taken from the MediaScanTrigger so tests can run a scan themselves and wait for it to finish.
   */
  private val scanner get() = (graph.mediaScanTriggerProvider.get() as MediaScanTrigger).scanner

  /**
   * Runs after every test, whether it passed or failed.
   */
  @After
  fun close() = Screen.closeAll()

  /**
   * Document ids are the provider's paths, such as "audiobooks/Book/2.wav", so the same file gets
   * one uri under bookTree and another under parentTree; that is the difference the first test
   * checks.
   */
  private fun document(tree: Uri, id: String) = DocumentsContract.buildDocumentUriUsingTree(tree, id)

  /**
   * Opens the Add menu, picks the folder type by its label, then answers the picker the app
   * launched with the tree uri, as a system picker would.
   */
  private fun addFolder(activity: MainActivity, choice: String, tree: Uri) {
    Screen.waitUntil(activity) { "Add" in it }
    Screen.click(activity, "Add")
    Screen.click(activity, choice)
    // The picker intent that the click started; the result has to be delivered against this
    // intent.
    val picker = shadowOf(activity).nextStartedActivityForResult
    // The read and persistable grants let the app take lasting permission on the tree.
    val answer = Intent().setData(tree).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
    shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, answer)
  }

  /**
   * Runs on the main thread through PlaybackHost.onMain; chapter ids are the chapter's document
   * uri as a string.
   */
  private fun bookmarks(chapter: Uri) = PlaybackHost.onMain { graph.bookmarkRepo().bookmarks(listOf(ChapterId(chapter.toString()))) }

  @Test
  fun aBookAddedAgainThroughItsParentFolderKeepsItsPlaceBookmarkAndTitle() {
    val parent = temp.newFolder("audiobooks")
    PlaybackHost.silence(File(parent, "Book/1.wav"), 10)
    PlaybackHost.silence(File(parent, "Book/2.wav"), 10)
    // The provider serves the folder and returns its tree uri; bookTree below is built on the same
    // authority, so both trees reach the same files.
    val parentTree = TestDocumentsProvider.serve(parent)
    val bookTree = DocumentsContract.buildTreeDocumentUri(parentTree.authority, "audiobooks/Book")
    // Onboarding is marked complete before the activity starts, since the first wait expects the
    // library's Add entry.
    runBlocking { (graph.onboardingCompletedProvider.get() as DataStore<Boolean>).updateData { true } }
    // The service is destroyed in finally, so it is torn down even when an assertion fails.
    val service = PlaybackHost.bindService(app)
    try {
      val activity = Screen.start()
      addFolder(activity, "Folder that is one audiobook", bookTree)

      // Played to chapter 2 at 0:05, with a bookmark there and a title of its own.
      Screen.waitUntil(activity) { "Book" in it }
      Screen.click(activity, "Book")
      // A time label starting "00:00 / " shows that the book screen has loaded the player.
      Screen.waitUntil(activity) { texts -> texts.any { it.startsWith("00:00 / ") } }
      val chapter2 = document(bookTree, "audiobooks/Book/2.wav")
      val controller = graph.playerControllerProvider.get() as PlayerController
      // 5_000 ms into chapter 2, which the label then shows as 00:05.
      PlaybackHost.onMain { controller.setPosition(ChapterId(chapter2.toString()), 5_000) }
      Screen.waitUntil(activity) { "00:05 / 00:10" in it }
      // Invokes the long-click action of the last node described as "Bookmark"; the wait below
      // expects one bookmark in chapter 2 as its result.
      Screen.nodes(activity).last { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Bookmark") }
        .config[SemanticsActions.OnLongClick].action!!.invoke()
      Screen.waitUntil(activity) { bookmarks(chapter2).size == 1 }
      activity.onBackPressedDispatcher.onBackPressed()
      Screen.longClick(activity, "Book")
      Screen.waitUntil(activity) { "Edit title and author" in it }
      Screen.click(activity, "Edit title and author")
      // Replaces the text of the first text field on the dialog.
      Screen.type(activity, 0, "The Hobbit")
      Screen.click(activity, "Save")

      // Its parent added as a folder of audiobooks: the book once more, under the new uri.
      addFolder(activity, "Folder with audiobooks", parentTree)
      // Two entries with the new title: the book under the book tree and the one found again under
      // the parent tree.
      Screen.waitUntil(activity) { texts -> texts.count { it == "The Hobbit" } == 2 }
      // The new book's id is the uri of the Book folder under the parent tree.
      val id = BookId(document(parentTree, "audiobooks/Book").toString())
      val moved = runBlocking { contents.get(id)!! }
      val newChapter2 = document(parentTree, "audiobooks/Book/2.wav")
      // Chapter 2 under the new tree at 5_000 ms: the old position moved across to the new uri.
      assertEquals(listOf(newChapter2.toString(), 5_000L), listOf(moved.currentChapter.value, moved.positionInChapter))
      // The bookmark now belongs to the new chapter uri and keeps its 5_000 ms.
      assertEquals(listOf(5_000L), bookmarks(newChapter2).map { it.time })
      // The current-book selection follows the book to its new id.
      assertEquals(id, runBlocking { (graph.currentBookProvider.get() as DataStore<BookId?>).data.first() })
    } finally {
      service.onDestroy()
    }
  }

  @Test
  fun bookmarksOfVanishedChaptersKeepTheirTimeInTheBook() = runBlocking {
    val root = temp.newFolder("audiobooks")
    PlaybackHost.silence(File(root, "Book/1.wav"), 2)
    PlaybackHost.silence(File(root, "Book/2.wav"), 3)
    PlaybackHost.silence(File(root, "Book/3.wav"), 2)
    // A Root scan of a plain file folder; each subfolder becomes a book.
    suspend fun scan() = scanner.scan(mapOf(FolderType.Root to listOf(DocumentFile.fromFile(root))))
    // Chapter ids here are the file uris that DocumentFile.fromFile gives.
    fun chapter(name: String) = ChapterId(DocumentFile.fromFile(File(root, "Book/$name")).uri.toString())
    scan()
    val bookId = BookId(DocumentFile.fromFile(File(root, "Book")).uri.toString())
    // 1_000 ms into the 3 s second chapter after the 2 s first one, which is 2_000 + 1_000 = 3_000
    // ms into the book.
    val inSecond = Bookmark(bookId, chapter("2.wav"), "two", 1_000, Instant.EPOCH, false, Bookmark.Id(UUID.randomUUID()))
    val inThird = Bookmark(bookId, chapter("3.wav"), "three", 500, Instant.EPOCH, false, Bookmark.Id(UUID.randomUUID()))
    listOf(inSecond, inThird).forEach { graph.bookmarkRepo().addBookmark(it) }

    // The first two files become one: 3 s into the book is 3 s into it.
    File(root, "Book/1.wav").delete()
    File(root, "Book/2.wav").delete()
    // 5 s of audio, as long as the two deleted chapters together.
    PlaybackHost.silence(File(root, "Book/1 and 2.wav"), 5)
    scan()
    // Sorted by title, "three" comes before "two".
    val marks = graph.bookmarkRepo().bookmarks(listOf(chapter("1 and 2.wav"), chapter("3.wav"))).sortedBy { it.title }
    // inThird is unchanged because 3.wav still exists; inSecond moves to the merged file at 3_000
    // ms, the same time in the book.
    assertEquals(listOf(inThird, inSecond.copy(chapterId = chapter("1 and 2.wav"), time = 3_000)), marks)
  }

  /**
   * One book's files reached as folder Book (A), as folder p, its parent (B), and as a book of p
   * (C): a new book takes the state of the one played last, and the name only from a book of the
   * same folder.
   */
  @Test
  fun theLaterPlayedStateWinsAndOnlyTheSameFolderGivesItsName() = runBlocking {
    val lib = temp.newFolder("lib")
    PlaybackHost.silence(File(lib, "p/Book/1.wav"), 2)
    PlaybackHost.silence(File(lib, "p/Book/2.wav"), 2)
    val authority = TestDocumentsProvider.serve(lib).authority
    val bookTree = DocumentsContract.buildTreeDocumentUri(authority, "lib/p/Book")
    val parentTree = DocumentsContract.buildTreeDocumentUri(authority, "lib/p")
    // fromTreeUri returns null for a uri it cannot read as a tree, which fails the test here.
    suspend fun scan(type: FolderType, tree: Uri) = scanner.scan(mapOf(type to listOf(DocumentFile.fromTreeUri(app, tree)!!)))
    fun id(tree: Uri, document: String) = document(tree, document).toString()
    // Sets the book's current chapter, position and last-played time, in epoch seconds given by
    // at; the other arguments stay fixed.
    suspend fun played(id: String, tree: Uri, chapter: String, position: Long, at: Long) = contents.update(BookId(id)) {
      BookContent.copy(it, 0F, false, false, Instant.ofEpochSecond(at), null, null, ChapterId(id(tree, chapter)), position, 0F, null, 0x66E)
    }
    // Chapter uri, position and title, the three things the assertions compare.
    suspend fun state(id: String) = contents.get(BookId(id))!!.let { listOf(it.currentChapter.value, it.positionInChapter, books.getBook(it.id)!!.title) }

    scan(FolderType.SingleFolder, bookTree)
    val a = id(bookTree, "lib/p/Book")
    // A played at time 100, 1_000 ms into 2.wav.
    played(a, bookTree, "lib/p/Book/2.wav", 1_000, at = 100)
    // Gives A a custom name so the test can see where a name comes from.
    books.updateCustomMetadata(BookId(a)) { it.withName("Mine") }

    // B is another folder: A's state, played later than B's none, but not A's name.
    scan(FolderType.SingleFolder, parentTree)
    val b = id(parentTree, "lib/p")
    // B takes A's chapter and position under its own uri, but its title is the folder name p.
    assertEquals(listOf(id(parentTree, "lib/p/Book/2.wav"), 1_000L, "p"), state(b))

    // A played again, later than B: C, a book of A's folder, takes A's state and name, not B's state.
    played(a, bookTree, "lib/p/Book/1.wav", 500, at = 200)
    // A Root scan of p makes Book a book of p, with the id under the parent tree.
    scan(FolderType.Root, parentTree)
    // A's latest position, 500 ms into 1.wav, and its name "Mine".
    assertEquals(listOf(id(parentTree, "lib/p/Book/1.wav"), 500L, "Mine"), state(id(parentTree, "lib/p/Book")))
  }

  /**
   * Rebuilds the metadata with a new name, keeping bookId, author and cover.
   */
  private fun CustomMetadata.withName(name: String) = CustomMetadata(bookId, name, author, cover)
}
