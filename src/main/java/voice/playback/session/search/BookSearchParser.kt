package voice.playback.session.search

/**
 * Reads a voice search query.
 */
class BookSearchParser
