package voice.app.scanner

import android.net.Uri
import unnamed.DuplicateMatch
import unnamed.FileKeys
import voice.common.BookId
import voice.data.BookContent
import voice.data.Chapter
import voice.data.ChapterId
import voice.data.repo.ChapterRepo

/**
 * The books stored when a scan starts, for the scan's new books to find the books whose files
 * they hold ([DuplicateMerger.mergeDuplicates]): by the file keys of their chapters, and by their
 * chapter lists (the first commit's LocalStore.kt holds this lookup, moved).
 */
class DuplicateIndex(
  private val chapterRepo: ChapterRepo,
  private val books: List<BookContent>,
) {

  /** The books stored already, which keep their own name, cover and addedAt. */
  val ignored: Set<BookId> by lazy { books.mapTo(HashSet()) { it.id } }

  /** The stored books that hold a chapter of each file key; made once a new book asks, not on each scan. */
  val byFileKey by lazy {
    LinkedHashMap<String, List<BookContent>>().also { map ->
      for (book in books) {
        for (chapter in book.chapters) {
          val key = FileKeys.of(Uri.parse((chapter as ChapterId).value))
          map[key] = map[key].orEmpty() + book
        }
      }
    }
  }

  private var cached: Map<ArrayList<Chapter>, BookContent>? = null

  suspend fun findByChapters(chapterIds: List<ChapterId>): DuplicateMatch? {
    val chapters = chapterIds.mapNotNull { chapterRepo.get(it) }
    // All requested chapters must exist, or there is no match. The mapping pairs each chapter
    // of the found book with the requested id at the same position.
    if (chapters.size != chapterIds.size) {
      return null
    }
    val key = ArrayList(chapters).takeIf { it.isNotEmpty() } ?: return null
    val book = chaptersToBook()[key] ?: return null
    return DuplicateMatch(listOf(book), book.chapters.map { it as ChapterId }.zip(chapterIds).toMap(), book)
  }

  suspend fun chaptersToBook(): Map<ArrayList<Chapter>, BookContent> {
    val books = this.books
    val cached = this.cached
    if (cached != null) {
      return cached
    }
    val chapterIds = ArrayList<ChapterId>()
    for (book in books) {
      chapterIds.addAll(book.chapters.map { it as ChapterId })
    }
    chapterRepo.warmup(chapterIds)
    val chapters = chapterIds.mapNotNull { chapterRepo.get(it) }
    val byId = chapters.associateBy { it.id }
    val result = books.sortedBy { it.lastPlayedAt }.mapNotNull { book ->
      val resolved = ArrayList<Chapter>(book.chapters.size)
      for (id in book.chapters) {
        resolved.add(byId[id] ?: return@mapNotNull null)
      }
      // toMap keeps the last book for equal chapter lists, so the sort order decides which
      // book wins a shared list.
      resolved.takeIf { it.isNotEmpty() }?.let { Pair(it, book) }
    }.toMap()
    this.cached = result
    return result
  }
}
