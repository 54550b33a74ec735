package voice.playback.session.search

/**
 * Reads a voice search query.
 */
class BookSearchParser {

  /**
   * The words searched for, without the blanks around them.
   */
  fun parse(query: String): VoiceSearch = VoiceSearch(query.trim())
}

/**
 * A voice search: what was said.
 */
data class VoiceSearch(val query: String)
