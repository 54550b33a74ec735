package voice.app.scanner

import androidx.documentfile.provider.DocumentFile
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import unnamed.DiscGroupingUtils
import unnamed.FileNode
import unnamed.NaturalOrderComparator
import voice.audiobookshelf.Audiobookshelf
import voice.common.BookId
import voice.data.BookContent
import voice.data.folders.FolderType
import voice.data.repo.BookContentRepo

/**
 * Scans the audiobook folders into books and chapters.
 */
class MediaScanner(
  private val contentRepo: BookContentRepo,
  private val chapterParser: ChapterParser,
  private val bookParser: BookParser,
) {

  /**
   * Stores the books in [folders] with their chapters: each file or folder in a [FolderType.Root]
   * folder is a book, as is each [FolderType.SingleFolder] folder and [FolderType.SingleFile]
   * file. A book's chapters are its audio files, those of subfolders (such as CD1, CD2) included,
   * in natural order. Stored books that were not found, or have no audio left, become inactive.
   * A new book takes over what the stored books whose files it holds had ([DuplicateMerger]).
   */
  suspend fun scan(folders: Map<FolderType, List<DocumentFile>>) {
    val found = HashSet<BookId>()
    val index = bookParser.duplicateIndex()
    folders.forEach { (type, documents) ->
      documents.forEach { document ->
        val root = FileNode(document)
        val books = if (type == FolderType.Root) root.children.sortedWith(byName) else listOf(root)
        books.forEach { book ->
          currentCoroutineContext().ensureActive()
          scanBook(book, index)?.let(found::add)
        }
      }
    }
    // Server books are not in any folder; their server's sync keeps them.
    contentRepo.all().filter { it.isActive && it.id !in found && !Audiobookshelf.isServerBook(it.id) }.forEach { content ->
      contentRepo.update(content.id) { it.inactive() }
    }
  }

  private suspend fun scanBook(book: FileNode, index: DuplicateIndex): BookId? {
    val chapters = chapterParser.parse(audioFiles(book)).takeIf { it.isNotEmpty() } ?: return null
    return bookParser.parseAndStore(chapters, book.file, index).id
  }

  private fun audioFiles(node: FileNode): List<DocumentFile> = when {
    node.isDirectory -> inPlayingOrder(node.children).flatMap(::audioFiles)
    node.isAudio -> listOf(node.file)
    else -> emptyList()
  }

  /**
   * [nodes] in natural order of their names, where the disc-numbered folders among them take the
   * places of that order in the order of their disc numbers, so that "Disc 9" comes before
   * "CD 10" too.
   */
  private fun inPlayingOrder(nodes: List<FileNode>): List<FileNode> {
    val sorted = nodes.sortedWith(byName)
    val discs = sorted.filter { it.isDirectory && DiscGroupingUtils.isDiscNumbered(it) }
    if (discs.size < 2) return sorted
    val discSet = discs.toSet()
    val byNumber = discs.sortedBy { discNumber.find(it.name.orEmpty().trim())?.value?.toInt() }.iterator()
    return sorted.map { if (it in discSet) byNumber.next() else it }
  }

  private companion object {
    val byName: Comparator<FileNode> = compareBy(NaturalOrderComparator.INSTANCE) { it.name.orEmpty() }
    val discNumber = Regex("\\d+$")
  }
}

// Mask 0x7F6 takes every field but isActive from the stored content.
internal fun BookContent.inactive() =
  BookContent.copy(this, 0F, false, false, null, null, null, null, 0, 0F, null, 0x7F6)
