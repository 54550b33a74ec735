package voice.bookmark

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import unnamed.AnalyticsEvent
import voice.common.BookId
import voice.data.Bookmark
import voice.data.Chapter
import voice.data.repo.BookRepository
import voice.data.repo.BookmarkRepo
import voice.playback.PlayerController
import java.time.Instant
import java.util.UUID

/**
 * A book's bookmarks: added at the stored chapter and position, listed in book order, edited,
 * deleted and jumped to; [onChanged] runs after each change.
 */
class BookmarkViewModel(
  private val repo: BookRepository,
  private val bookmarkRepo: BookmarkRepo,
  private val playerController: PlayerController,
  private val bookId: BookId,
  private val scope: CoroutineScope,
  private val onChanged: suspend () -> Unit = {},
) {

  private val _items = MutableStateFlow<List<BookmarkItemViewState>>(emptyList())
  val items: StateFlow<List<BookmarkItemViewState>> = _items

  /** Reads the bookmarks again. */
  fun load() {
    scope.launch { refresh() }
  }

  /** A bookmark at the book's stored chapter and position, with [title] or none. */
  fun add(title: String?) {
    scope.launch {
      val content = repo.getBook(bookId)?.content ?: return@launch
      bookmarkRepo.addBookmark(
        Bookmark(bookId, content.currentChapter, title, content.positionInChapter, Instant.now(), false, Bookmark.Id(UUID.randomUUID())),
      )
      refresh()
      onChanged()
    }
  }

  /** The same bookmark, its id kept, with [title]. */
  fun edit(id: Bookmark.Id, title: String) = change(id) { bookmarkRepo.addBookmark(it.copy(title = title)); onChanged() }

  fun delete(id: Bookmark.Id) = change(id) { bookmarkRepo.deleteBookmark(id); onChanged() }

  /** The player goes to the bookmark; then [done] runs. */
  fun jump(id: Bookmark.Id, done: () -> Unit) = change(id) {
    playerController.setPosition(it.chapterId, it.time, AnalyticsEvent.BookmarkJump)
    done()
  }

  private fun change(id: Bookmark.Id, action: suspend (Bookmark) -> Unit) {
    scope.launch {
      action(_items.value.firstOrNull { it.bookmark.id == id }?.bookmark ?: return@launch)
      refresh()
    }
  }

  private suspend fun refresh() {
    val book = repo.getBook(bookId) ?: return
    val chapters = book.chapters.map { it as Chapter }
    val ids = chapters.map { it.id }
    _items.value = bookmarkRepo.bookmarks(ids)
      .sortedWith(compareBy({ ids.indexOf(it.chapterId) }, { it.time }))
      .map { bookmark -> BookmarkItemViewState(bookmark, bookmark.title ?: chapters.first { it.id == bookmark.chapterId }.name.orEmpty()) }
  }
}

/** A bookmark's row: its title, or its chapter's name when it has none. */
data class BookmarkItemViewState(val bookmark: Bookmark, val title: String)
