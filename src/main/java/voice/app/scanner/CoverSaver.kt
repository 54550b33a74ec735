package voice.app.scanner

import android.content.Context
import voice.data.repo.BookRepository

/**
 * Stores a book's cover file.
 */
class CoverSaver(
  private val repo: BookRepository,
  private val context: Context,
)
