package voice.app.scanner

import android.app.Application
import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import unnamed.BookMetadata
import voice.common.BookId
import voice.common.grid.GridCount
import voice.data.BookContent
import voice.data.ChapterId
import voice.data.repo.BookContentRepo
import voice.data.repo.ChapterRepo
import voice.data.repo.internals.dao.LegacyBookDao
import java.time.Instant

/**
 * Turns a folder or file into a book's content.
 */
class BookParser(
  private val contentRepo: BookContentRepo,
  private val mediaAnalyzer: MediaAnalyzer,
  private val legacyBookDao: LegacyBookDao,
  private val application: Application,
  private val bookmarkMigrator: BookmarkMigrator,
  private val gridCount: GridCount,
  private val chapterRepo: ChapterRepo,
  private val duplicateMerger: DuplicateMerger,
) {

  /** The books stored now, for a scan's new books to find the books whose files they hold. */
  suspend fun duplicateIndex() = DuplicateIndex(chapterRepo, contentRepo.all())

  /**
   * Stores the active content of the book [file] (a folder, or a single audio file) with its
   * [chapters], which must not be empty, and returns it. A book stored before keeps its settings
   * and metadata, and its position while its current chapter is still among [chapters]. A new
   * book starts at its first chapter and takes its name from [file] and its author, album and
   * title from the first chapter's tags, and then what the books of [index] whose files it holds
   * hand it. The bookmarks of a stored book's chapters that are gone move to the same time in
   * the book.
   */
  suspend fun parseAndStore(chapters: List<ChapterId>, file: DocumentFile, index: DuplicateIndex): BookContent {
    val id = BookId(file.uri.toString())
    val old = contentRepo.get(id)
    val content = if (old == null) {
      val new = BookContent(id, 1F, false, true, Instant.EPOCH, Instant.now(), chapters, chapters.first(), 0, 0F, metadata(chapters.first(), file))
      duplicateMerger.mergeDuplicates(new, index)
    } else {
      val keep = old.currentChapter in chapters
      BookContent(
        id, old.playbackSpeed, old.skipSilence, true, old.lastPlayedAt, old.addedAt, chapters,
        if (keep) old.currentChapter else chapters.first(), if (keep) old.positionInChapter else 0, old.gain, old.metadata,
      )
    }
    if (content != old) contentRepo.put(content)
    if (old != null && old.chapters != chapters) {
      bookmarkMigrator.migrateBookmarks(old, old.chapters.mapNotNull { chapterRepo.get(it as ChapterId) }, chapters.mapNotNull { chapterRepo.get(it) })
    }
    return content
  }

  private suspend fun metadata(firstChapter: ChapterId, file: DocumentFile): BookMetadata {
    val tags = mediaAnalyzer.analyze(Uri.parse(firstChapter.value))
    val fileName = file.name ?: file.uri.lastPathSegment.orEmpty()
    val name = if (file.isDirectory) fileName else fileName.substringBeforeLast('.')
    val lastModified = Instant.ofEpochMilli(file.lastModified())
    return BookMetadata(name, tags?.artist, tags?.album, tags?.title, null, null, null, null, null, lastModified)
  }
}
