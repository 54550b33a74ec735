package voice.data.repo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import voice.common.BookId
import voice.data.BookContent
import voice.data.repo.internals.dao.BookContentDao

/**
 * The book contents, read from the database once and then kept in memory.
 */
class BookContentRepo(private val dao: BookContentDao) {

  private val mutex = Mutex()
  private var cache: MutableMap<BookId, BookContent>? = null
  private val all = MutableStateFlow<List<BookContent>?>(null)

  private suspend fun contents(): MutableMap<BookId, BookContent> = cache
    ?: dao.all().associateByTo(LinkedHashMap()) { it.id }.also {
      cache = it
      all.value = it.values.toList()
    }

  /**
   * Every content, again after each change.
   */
  suspend fun flow(): Flow<List<BookContent>> {
    mutex.withLock { contents() }
    return all.filterNotNull()
  }

  suspend fun all(): List<BookContent> = mutex.withLock { contents().values.toList() }

  suspend fun get(id: BookId): BookContent? = mutex.withLock { contents()[id] }

  suspend fun put(content: BookContent) {
    mutex.withLock { store(contents(), content) }
  }

  /**
   * Stores the content of [id] as [update] changes it, with no other change in between; does
   * nothing when the book is unknown.
   */
  suspend fun update(id: BookId, update: (BookContent) -> BookContent) {
    mutex.withLock {
      val contents = contents()
      contents[id]?.let { store(contents, update(it)) }
    }
  }

  private suspend fun store(contents: MutableMap<BookId, BookContent>, content: BookContent) {
    dao.insert(content)
    contents[content.id] = content
    all.value = contents.values.toList()
  }
}
