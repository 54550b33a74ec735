/*
 * Copies a resource folder into a temporary root, scans it as a Root folder and reads the
 * resulting books from the repository's flow. It checks their order, chapter counts, chapter order
 * and durations, then how a rescan reacts to a deleted file and then a deleted book folder.
 */
package voice.app.scanner

import androidx.documentfile.provider.DocumentFile
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.Book
import voice.app.di.App
import voice.app.injection.DaggerAppComponent.AppComponentImpl
import voice.common.BookId
import voice.data.Chapter
import voice.data.folders.FolderType
import voice.data.repo.BookContentRepo
import voice.data.repo.BookRepository
import java.io.File

/**
 * Scans a copy of src/test/resources/audiobooks, whose 8 kHz mono 8-bit WAV files were made with
 * `sox -n -r 8000 -c 1 -b 8 -e unsigned-integer OUT.wav synth SECONDS sine 440 vol 0.3`.
 */
@RunWith(RobolectricTestRunner::class)
class MediaScannerTest {

  @get:Rule
  val temp = TemporaryFolder()

  @Test
  fun foldersBecomeBooksAndLoseWhatDisappears() = runBlocking {
    val graph = (RuntimeEnvironment.getApplication() as App).appComponent as AppComponentImpl
    val scanner = (graph.mediaScanTriggerProvider.get() as MediaScanTrigger).scanner
    val repo = graph.bookRepositoryProvider.get() as BookRepository
    val root = temp.newFolder("audiobooks")
    // Copied because the test deletes files; the resource folder itself is left as it was.
    File(javaClass.getResource("/audiobooks")!!.toURI()).copyRecursively(root)
    // Scans, then takes the repository's first emitted list of books.
    suspend fun scan(): List<Book> {
      scanner.scan(mapOf(FolderType.Root to listOf(DocumentFile.fromFile(root))))
      return repo.flow().first()
    }

    val books = scan()
    // "Book 2" comes before "Book 10", so numbers are ordered by value; plain string order would
    // put "Book 10" first.
    assertEquals(listOf("Book 2", "Book 10"), books.map { it.title })
    assertEquals(listOf(3, 2), books.map { it.chapters.size })
    // Durations are in milliseconds, with 5 ms of tolerance.
    assertEquals(4500.0, books[0].totalDuration.toDouble(), 5.0)
    assertEquals(2000.0, books[1].totalDuration.toDouble(), 5.0)
    assertEquals(listOf("1", "2", "10"), books[0].chapters.map { (it as Chapter).name })
    // Takes the CD folder name out of each chapter id: Book 10's two chapters come from CD1 and
    // CD2.
    assertEquals(listOf("CD1", "CD2"), books[1].chapters.map { Regex("/(CD\\d)/").find((it as Chapter).id.value)?.groupValues?.get(1) })

    File(root, "Book 2/2.wav").delete()
    // Book 2 drops from 3 chapters to 2.
    assertEquals(listOf(2, 2), scan().map { it.chapters.size })

    val book10 = File(root, "Book 10")
    book10.deleteRecursively()
    assertEquals(listOf("Book 2"), scan().map { it.title })
    // The removed book's content is still stored, and the next line expects it to be inactive.
    val content = (graph.bookContentRepoProvider.get() as BookContentRepo).get(BookId(DocumentFile.fromFile(book10).uri.toString()))
    assertFalse(content!!.isActive)
  }
}
