package voice.data.repo.internals.dao

/**
 * The recent search terms of the library search.
 */
interface RecentBookSearchDao
