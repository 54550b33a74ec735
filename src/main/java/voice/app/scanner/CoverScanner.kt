package voice.app.scanner

import android.content.Context

/**
 * Finds covers for the books.
 */
class CoverScanner(
  val context: Context,
  private val coverSaver: CoverSaver,
)
