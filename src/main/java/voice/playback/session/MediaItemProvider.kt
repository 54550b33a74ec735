package voice.playback.session

import android.app.Application
import androidx.datastore.core.DataStore
import voice.app.scanner.MediaAnalyzer
import voice.common.BookId
import voice.data.repo.BookContentRepo
import voice.data.repo.BookRepository
import voice.data.repo.ChapterRepo

/**
 * Turns books and chapters into media items for the session.
 */
class MediaItemProvider(
  private val repo: BookRepository,
  private val application: Application,
  private val chapterRepo: ChapterRepo,
  private val contentRepo: BookContentRepo,
  private val mediaAnalyzer: MediaAnalyzer,
  private val currentBook: DataStore<BookId?>,
)
