package voice.data.repo.internals.dao

/**
 * Reads the book tables of older versions of the database.
 */
interface LegacyBookDao
