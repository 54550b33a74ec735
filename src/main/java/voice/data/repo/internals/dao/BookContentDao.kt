/*
 * The two calls BookContentRepo makes: load every content, store one.
 */
package voice.data.repo.internals.dao

import voice.data.BookContent

interface BookContentDao {

  suspend fun all(): List<BookContent>

  suspend fun insert(content: BookContent)
}
