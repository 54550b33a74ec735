package voice.app.scanner

import androidx.documentfile.provider.DocumentFile
import voice.data.folders.FolderType
import voice.data.repo.BookContentRepo

/**
 * Scans the audiobook folders into books and chapters.
 */
class MediaScanner(
  private val contentRepo: BookContentRepo,
  private val chapterParser: ChapterParser,
  private val bookParser: BookParser,
) {

  suspend fun scan(folders: Map<FolderType, List<DocumentFile>>) {
  }
}
