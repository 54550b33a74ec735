/*
 * Copies two books into a temporary folder, scans them and edits their stored content, then
 * connects a MediaBrowser to the playback service that PlaybackHost hosts. The tests check what
 * the session answers for the library tree, the recent root, searches and item lookups.
 * scanAndConnect runs in a fixed order: copy and scan the books, update them, make Book 2 current,
 * bind the service, and only then build the browser, which connects through that binding. The
 * helpers turn each ListenableFuture into its answer by running the main looper until the future
 * is done. close releases the browser before it destroys the service.
 */
package voice.playback.session

import android.content.ComponentName
import android.net.Uri
import androidx.core.content.FileProvider
import androidx.datastore.core.DataStore
import androidx.documentfile.provider.DocumentFile
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.session.LibraryResult
import androidx.media3.session.MediaBrowser
import androidx.media3.session.MediaLibraryService.LibraryParams
import androidx.media3.session.SessionToken
import com.google.common.util.concurrent.ListenableFuture
import java.io.File
import java.time.Instant
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.BookMetadata
import voice.app.di.App
import voice.app.injection.DaggerAppComponent.AppComponentImpl
import voice.app.scanner.MediaScanTrigger
import voice.common.BookId
import voice.data.BookContent
import voice.data.ChapterId
import voice.data.folders.FolderType
import voice.data.repo.BookRepository
import voice.playback.PlaybackHost
import voice.playback.PlaybackHost.onMain
import voice.playback.PlaybackHost.waitUntil

/**
 * Browses and searches the books through the playback session with a MediaBrowser: "Book 2"
 * (chapters of 1, 1.5 and 2 s), played last and with a cover, and "Book 10" by Jane Roe, stored
 * at 500 ms of its second chapter.
 */
@RunWith(RobolectricTestRunner::class)
@Suppress("UNCHECKED_CAST")
class BrowseTest {

  @get:Rule
  val temp = TemporaryFolder()

  private val app = RuntimeEnvironment.getApplication() as App
  private val graph = app.appComponent as AppComponentImpl
  /**
   * Read from the graph's provider on each use; it holds the id of the current book, or null when
   * there is none.
   */
  private val currentBook get() = graph.currentBookProvider.get() as DataStore<BookId?>
  /**
   * Set in scanAndConnect before every test, so the tests can read these fields without checks.
   */
  private lateinit var book2: BookId
  private lateinit var book10: BookId
  private lateinit var service: PlaybackService
  private lateinit var browser: MediaBrowser

  @Before
  fun scanAndConnect() {
    val root = temp.newFolder("audiobooks")
    // Builds each id from the folder's document uri, the same form that current() is compared with
    // below.
    fun copy(name: String): BookId {
      File(javaClass.getResource("/audiobooks/$name")!!.toURI()).copyRecursively(File(root, name))
      return BookId(DocumentFile.fromFile(File(root, name)).uri.toString())
    }
    book2 = copy("Book 2")
    book10 = copy("Book 10")
    // FileProvider keeps the roots of its first use, and each test has another files folder.
    (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
    // One byte is enough, since the tests check only the cover's uri and never decode the image.
    val cover = File(app.filesDir, "bookCovers/book2.png").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(1)) }
    // The scan and the updates are suspending calls; onMain runs the main looper until all of them
    // are done.
    onMain {
      (graph.mediaScanTriggerProvider.get() as MediaScanTrigger).scanner
        .scan(mapOf(FolderType.Root to listOf(DocumentFile.fromFile(root))))
      val repo = graph.bookRepositoryProvider.get() as BookRepository
      // Masks: every field from the stored content but lastPlayedAt and metadata (0x3EE), and but
      // currentChapter, positionInChapter and metadata (0x27E).
      repo.updateBook(book2) {
        BookContent.copy(it, 0F, false, false, Instant.now(), null, null, null, 0, 0F, BookMetadata.withCover(it.metadata, cover), 0x3EE)
      }
      repo.updateBook(book10) {
        // Keeps the scanned name and sets the author that a search for part of it must find; every
        // other metadata field is null.
        val metadata = BookMetadata(it.metadata.name, "Jane Roe", null, null, null, null, null, null, null, null)
        // Stored at index 1, 500 ms in, so loading Book 10 shows whether the session starts from
        // the stored position.
        BookContent.copy(it, 0F, false, false, null, null, null, it.chapters[1] as ChapterId, 500, 0F, metadata, 0x27E)
      }
      // Set after both updates, so Book 2 is current when the service starts.
      currentBook.updateData { book2 }
    }
    // The service is bound before the browser is built, because the browser's connection goes
    // through this binding.
    service = PlaybackHost.bindService(app)
    val future = MediaBrowser.Builder(app, SessionToken(app, ComponentName(app, PlaybackService::class.java))).buildAsync()
    // Polling keeps the main looper running; a blocking get here would wait for work that only
    // that looper does.
    waitUntil("connected") { future.isDone }
    browser = future.get()
  }

  @After
  fun close() {
    browser.release()
    service.onDestroy()
  }

  /**
   * Returns every answer, errors included, so callers can check resultCode before they read value.
   */
  private fun <T> result(future: ListenableFuture<LibraryResult<T>>): LibraryResult<T> {
    waitUntil("answered") { future.isDone }
    return future.get()
  }

  /**
   * Asks for the first page of up to 100 children, which is more than any list in these tests.
   */
  private fun children(parentId: String) = result(browser.getChildren(parentId, 0, 100, null))

  private fun titles(parentId: String) = children(parentId).value!!.map { it.mediaMetadata.title.toString() }

  /**
   * The recent flag asks for the root that a client uses to resume playback.
   */
  private fun recentRoot() = result(browser.getLibraryRoot(LibraryParams.Builder().setRecent(true).build()))

  private fun current() = onMain { currentBook.data.first() }

  /**
   * Read anew on each use; the test expects the service to hold exactly one session.
   */
  private val player get() = service.sessions.single().player

  @Test
  fun browsesTheBooksAndPlaysOneFromTheTree() {
    val root = result(browser.getLibraryRoot(null)).value!!
    // The root lists the books in this order, Book 2 first.
    assertEquals(listOf("Book 2", "Book 10"), titles(root.mediaId))
    val books = children(root.mediaId).value!!
    assertTrue(books.all { it.mediaMetadata.isPlayable == true })
    // The cover is a content uri of the cover provider.
    assertEquals(Uri.parse("content://de.drareto.audiobook.coverprovider/bookCovers/book2.png"), books[0].mediaMetadata.artworkUri)

    val chapters = children(books[0].mediaId).value!!
    // These durations are the chapter lengths of 1, 1.5 and 2 s, in ms.
    assertEquals(listOf(1000L, 1500L, 2000L), chapters.map { it.mediaMetadata.durationMs })
    assertEquals(listOf("Jane Roe", "Jane Roe"), children(books[1].mediaId).value!!.map { it.mediaMetadata.artist.toString() })
    val recent = recentRoot().value!!
    assertEquals(listOf("Book 2"), titles(recent.mediaId))

    // Setting a book's item and preparing makes that book current and loads it at its stored
    // position, index 1 at 500 ms. Book 10 has two chapters, so a count of 2 tells which book is
    // loaded.
    browser.setMediaItem(books[1])
    browser.prepare()
    waitUntil("Book 10 loaded") { player.playbackState == Player.STATE_READY && player.mediaItemCount == 2 }
    assertEquals(book10, current())
    assertEquals(1 to 500L, player.currentMediaItemIndex to player.currentPosition)
    // Its chapters' ids are those that the session plays, and so those of the tree.
    assertEquals(children(books[1].mediaId).value!!.map { it.mediaId }, List(2) { player.getMediaItemAt(it).mediaId })
  }

  @Test
  fun aSearchPlaysTheBookWhoseTitleOrAuthorItNames() {
    // A search that matches answers success and also starts playback of the book it found.
    assertEquals(LibraryResult.RESULT_SUCCESS, result(browser.search("book 10", null)).resultCode)
    waitUntil("Book 10 playing") { player.playWhenReady && player.mediaItemCount == 2 }
    assertEquals(book10, current())

    // A request to set a media item that carries a search query.
    val query = MediaItem.RequestMetadata.Builder().setSearchQuery(" Book 2 ").build()
    browser.setMediaItem(MediaItem.Builder().setRequestMetadata(query).build())
    // Book 2 has three chapters; the spaces and the case of the query do not stop the match.
    waitUntil("Book 2 loaded") { player.mediaItemCount == 3 }
    assertEquals(book2, current())

    // A part of the author, in other case.
    result(browser.search("ROE", null))
    waitUntil("Book 10 again") { player.mediaItemCount == 2 }
    assertEquals(book10, current())

    // When no book matches, the search answers bad value; the next search shows that the session
    // still answers afterwards.
    assertEquals(LibraryResult.RESULT_ERROR_BAD_VALUE, result(browser.search("no such book", null)).resultCode)
    assertEquals(LibraryResult.RESULT_SUCCESS, result(browser.search("book 2", null)).resultCode)
    assertEquals(book2, current())
  }

  @Test
  fun unknownIdsAndAMissingCurrentBookAnswerErrors() {
    val chapter = onMain { (graph.bookRepositoryProvider.get() as BookRepository).getBook(book2)!!.content.currentChapter }
    // An unknown id, an unknown book-like id and a chapter's id each answer bad value when their
    // children are asked for.
    for (parentId in listOf("nope", "book:nope", chapter.value)) {
      assertEquals(parentId, LibraryResult.RESULT_ERROR_BAD_VALUE, children(parentId).resultCode)
    }
    // A chapter's item carries its book.
    val item = result(browser.getItem(chapter.value)).value!!
    // Chapter items carry their book's id in their extras under MediaItemProvider.BOOK_ID.
    assertEquals(book2.value, item.mediaMetadata.extras!!.getString(MediaItemProvider.BOOK_ID))

    // With no current book, the recent root is not supported and the recent node has no children.
    onMain { currentBook.updateData { null } }
    val recent = recentRoot()
    assertEquals(LibraryResult.RESULT_ERROR_NOT_SUPPORTED, recent.resultCode)
    assertEquals(LibraryResult.RESULT_ERROR_BAD_VALUE, children(RecentMediaId.value).resultCode)
    // The session answers on.
    assertEquals(2, children(RootMediaId.value).value!!.size)

    // Book 2 with its files gone: current again, it has no children and offers no recent root.
    File(temp.root, "audiobooks/Book 2").deleteRecursively()
    // The rescan and the change of the current book run in one onMain call, so both are done
    // before the next requests.
    onMain {
      (graph.mediaScanTriggerProvider.get() as MediaScanTrigger).scanner
        .scan(mapOf(FolderType.Root to listOf(DocumentFile.fromFile(File(temp.root, "audiobooks")))))
      currentBook.updateData { book2 }
    }
    // BookMediaId gives the tree's id for a book, the form that the root's children carry.
    assertEquals(LibraryResult.RESULT_ERROR_BAD_VALUE, children(BookMediaId(book2).value).resultCode)
    assertEquals(LibraryResult.RESULT_ERROR_NOT_SUPPORTED, recentRoot().resultCode)
  }
}
