package voice.data.repo.internals.dao

import kotlinx.coroutines.flow.Flow

/**
 * The recent search terms of the library search.
 */
interface RecentBookSearchDao {

  /** The terms, the newest first, again after each change. */
  fun recentBookSearches(): Flow<List<String>>

  /** Stores [searchTerm] as the newest term; a term stored before moves up. */
  suspend fun add(searchTerm: String)

  suspend fun delete(searchTerm: String)

  suspend fun deleteAll()
}
