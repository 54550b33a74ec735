package voice.bookOverview.overview

/**
 * The library's groups of books.
 */
enum class BookOverviewCategory {
  CURRENT,
  NOT_STARTED,
  FINISHED,
}
