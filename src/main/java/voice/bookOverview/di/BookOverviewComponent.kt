package voice.bookOverview.di

/**
 * The book overview's part of the graph.
 */
interface BookOverviewComponent
