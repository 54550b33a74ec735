/*
 * Gives a newly found book the state of stored books that hold the same files. mergeDuplicates
 * finds stored books by the file keys of the new book's chapters, or else by an identical chapter
 * list. It moves their bookmarks, listening events, current-book pointer and sessions to the new
 * id. Then it takes over addedAt, custom metadata, cover and playback position from the
 * best-fitting source.
 */
package voice.app.scanner

import android.net.Uri
import androidx.datastore.core.DataStore
import androidx.room.CoroutinesRoom
import androidx.room.util.appendPlaceholders
import unnamed.BookMetadata
import unnamed.CustomMetadata
import unnamed.CustomMetadataRepository
import unnamed.DuplicateMatch
import unnamed.FileKeys
import unnamed.ListeningEventRepository
import unnamed.PreferenceStore
import unnamed.SessionUpdate
import voice.common.BookId
import voice.data.BookContent
import voice.data.Bookmark
import voice.data.ChapterId
import voice.data.repo.internals.dao.BookmarkDao

/**
 * Hands a new book what the stored books whose files it holds had: the first commit's duplicate
 * merge (LocalStore.kt's mergeDuplicates, moveBookmarks and replaceBookIds), moved.
 */
class DuplicateMerger(
  private val bookmarks: BookmarkDao,
  private val history: ListeningEventRepository,
  private val sessions: PreferenceStore,
  private val currentBook: DataStore<BookId?>,
  private val metadataRepository: CustomMetadataRepository,
) {

  /**
   * Two sources can share chapters, so bookmarks gathered from all of them are deduplicated by id.
   * A bookmark whose chapter has no mapping stays put, and one already on the target book and
   * chapter is not written again.
   */
  suspend fun moveBookmarks(books: List<BookContent>, bookId: BookId, chapterMapping: Map<ChapterId, ChapterId>) {
    val bookmarks = this.bookmarks
    val collected = ArrayList<Bookmark>()
    for (book in books) {
      collected.addAll(bookmarks.allForChapters(book.chapters.map { it as ChapterId }))
    }
    for (bookmark in collected.distinctBy { it.id }) {
      val chapterId = chapterMapping[bookmark.chapterId]
      if (chapterId != null) {
        val moved = bookmark.copy(bookId = bookId, chapterId = chapterId)
        if (moved != bookmark) {
          bookmarks.addBookmark(moved)
        }
      }
    }
  }

  /**
   * An empty list skips the DataStore write. Otherwise the stored current book changes only if it
   * is one of books.
   */
  suspend fun replaceBookIds(books: ArrayList<BookContent>, bookId: BookId) {
    if (!books.isEmpty()) {
      val ids = books.map { it.id }.toSet()
      currentBook.updateData { if (it in ids) bookId else it }
    }
  }

  /**
   * [book], a new book, with what the stored books whose files it holds hand it (their bookmarks,
   * history and sessions move to it); [book] itself when there are none.
   */
  suspend fun mergeDuplicates(book: BookContent, index: DuplicateIndex): BookContent {
    val metadataRepository = this.metadataRepository
    // A book whose id was stored when the scan began gets no latest source. It also never falls
    // back to the chapter-list match.
    val ignored = index.ignored.contains(book.id)
    val chapterIds = book.chapters.map { it as ChapterId }
    // If two new chapters share a file key, associateBy keeps the last one, so old chapters with
    // that key all map to it.
    val byFileKey = chapterIds.associateBy { FileKeys.of(Uri.parse(it.value)) }
    val candidates = ArrayList<BookContent>()
    for (key in byFileKey.keys) {
      candidates.addAll(index.byFileKey[key] ?: emptyList())
    }
    val duplicates = candidates.distinctBy { it.id }
    val match: DuplicateMatch? = if (duplicates.isEmpty()) {
      null
    } else {
      val duplicateChapters = ArrayList<ChapterId>()
      for (duplicate in duplicates) {
        duplicateChapters.addAll(duplicate.chapters.map { it as ChapterId })
      }
      // Old chapters whose key is not among the new book's are dropped. For example, if only the
      // second old chapter's key matches, the mapping holds that one entry.
      val mapping = duplicateChapters.mapNotNull { old ->
        byFileKey[FileKeys.of(Uri.parse(old.value))]?.let { Pair(old, it) }
      }.toMap()
      val bookKey = FileKeys.of(Uri.parse(book.id.value))
      // latest is the most recently played duplicate whose own id has the same file key as the new
      // book's id. Its addedAt, cover and custom metadata pass over.
      val latest = if (!ignored) {
        duplicates.filter { FileKeys.of(Uri.parse(it.id.value)) == bookKey }.maxByOrNull { it.lastPlayedAt }
      } else {
        null
      }
      DuplicateMatch(duplicates, mapping, latest)
    }
    // With no match by either route, the book is returned unchanged and nothing is moved.
    val found = match ?: (if (!ignored) index.findByChapters(chapterIds) else null) ?: return book
    val sources = found.duplicates
    val mapping = found.chapterMapping
    moveBookmarks(sources, book.id, mapping)
    history.moveToBook(sources.map { it.id }, book.id, mapping)
    // Only sources whose current chapter is mapped can hand over the current-book pointer,
    // sessions and position. The position must land in a chapter of the new book.
    val withPositions = ArrayList<BookContent>()
    for (duplicate in sources) {
      if (mapping.containsKey(duplicate.currentChapter)) {
        withPositions.add(duplicate)
      }
    }
    replaceBookIds(withPositions, book.id)
    val sessions = this.sessions
    val ids = withPositions.map { it.id }
    if (!ids.isEmpty()) {
      val dao = sessions
      val builder = StringBuilder()
      builder.append("UPDATE listening_session SET bookId = ? WHERE bookId IN (")
      appendPlaceholders(builder, ids.size)
      val sql = builder.append(")").toString()
      // Rebinds those sources' sessions in one Room transaction, with one placeholder per id.
      CoroutinesRoom.execute(dao.db, true, SessionUpdate(sql, dao, book.id, ids))
    }
    val merged: BookContent
    val latest = found.latest
    if (latest == null) {
      merged = book
    } else {
      // The latest source's custom metadata is saved again under the new id, after withoutMatching
      // against the book's metadata. The book's own cover wins, and the source's cover fills in
      // only when it has none.
      val custom = metadataRepository.get(latest.id)
      metadataRepository.save(CustomMetadata.`copy$default`(custom, book.id, null, null, null, 14).withoutMatching(book.metadata))
      val metadata = book.metadata
      val cover = metadata.cover
      // Mask 0x3DE takes every field but addedAt and metadata from the book.
      merged = BookContent.copy(
        book, 0F, false, false, null, latest.addedAt, null, null, 0, 0F,
        BookMetadata.withCover(metadata, cover ?: latest.metadata.cover), 0x3DE,
      )
    }
    val newest = withPositions.maxByOrNull { it.lastPlayedAt }
    if (newest != null) {
      // The position is taken only if the newest source was played strictly later than the book.
      // getValue cannot fail, since withPositions holds only mapped current chapters.
      val candidate = if (newest.lastPlayedAt.compareTo(book.lastPlayedAt) <= 0) null else newest
      if (candidate != null) {
        val chapter = mapping.getValue(candidate.currentChapter)
        // Mask 0x668 takes isActive, addedAt, chapters, gain and metadata from the merged book.
        return BookContent.copy(
          merged, candidate.playbackSpeed, candidate.skipSilence, false, candidate.lastPlayedAt, null, null,
          chapter, candidate.positionInChapter, 0F, null, 0x668,
        )
      }
    }
    // Reached when no source has a position or none was played after the book.
    return merged
  }
}

/** Moves the listening events of [ids] in each mapped chapter to [bookId] and that chapter's new id. */
private suspend fun ListeningEventRepository.moveToBook(ids: List<BookId>, bookId: BookId, mapping: Map<ChapterId, ChapterId>) {
  // One UPDATE per mapped chapter pair, each covering every source id.
  for ((old, new) in mapping) {
    updateEvents(ArrayList(ids), bookId, old, new)
  }
}
