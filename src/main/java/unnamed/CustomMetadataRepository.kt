package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import voice.common.BookId
import voice.data.repo.internals.AppDb
import java.io.File

/**
 * The title, author and cover that the user gave a book, over the scanned ones; stored in the
 * table customMetadata, one row a book.
 */
class CustomMetadataRepository(private val db: AppDb) {

  private val mutex = Mutex()
  private val cache = mutableMapOf<BookId, CustomMetadata>()

  /** Counts the saves, so that the books are put together again after each. */
  val changes: StateFlow<Int> = MutableStateFlow(0)

  /** The book's custom metadata; all null when none is stored. */
  suspend fun get(id: BookId): CustomMetadata = mutex.withLock {
    cache.getOrPut(id) {
      withContext(Dispatchers.IO) {
        db.openHelper.readableDatabase
          .query("SELECT name, author, cover FROM customMetadata WHERE bookId = ?", arrayOf(id.value))
          .use { if (it.moveToFirst()) CustomMetadata(id, it.getString(0), it.getString(1), it.getString(2)?.let(::File)) else null }
      } ?: CustomMetadata(id, null, null, null)
    }
  }

  suspend fun save(custom: CustomMetadata) {
    mutex.withLock {
      withContext(Dispatchers.IO) {
        db.openHelper.writableDatabase.execSQL(
          "INSERT OR REPLACE INTO customMetadata (bookId, name, author, cover) VALUES (?, ?, ?, ?)",
          arrayOf(custom.bookId.value, custom.name, custom.author, custom.cover?.path),
        )
      }
      cache[custom.bookId] = custom
    }
    (changes as MutableStateFlow).value++
  }
}
