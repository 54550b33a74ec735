package voice.bookOverview.overview

/**
 * A dialog the library shows over its books.
 */
interface DialogState
