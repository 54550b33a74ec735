package voice.app.scanner

import androidx.documentfile.provider.DocumentFile
import voice.data.Chapter
import voice.data.ChapterId
import voice.data.repo.ChapterRepo
import java.time.Instant

/**
 * Turns a book's audio files into chapters.
 */
class ChapterParser(
  private val chapterRepo: ChapterRepo,
  private val mediaAnalyzer: MediaAnalyzer,
) {

  /**
   * Stores [files] as chapters, each under its document uri, and returns their ids in the same
   * order. A file stored before with the same time stamp is not read again; a file that cannot be
   * read as audio is left out.
   */
  suspend fun parse(files: List<DocumentFile>): List<ChapterId> = files.mapNotNull { file ->
    val id = ChapterId(file.uri.toString())
    val lastModified = Instant.ofEpochMilli(file.lastModified())
    if (chapterRepo.get(id)?.fileLastModified == lastModified) return@mapNotNull id
    val metadata = mediaAnalyzer.analyze(file.uri) ?: return@mapNotNull null
    val name = metadata.title ?: file.name?.substringBeforeLast('.')
    chapterRepo.put(Chapter(id, name, metadata.duration, lastModified, emptyList()))
    id
  }
}
