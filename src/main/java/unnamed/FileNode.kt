package unnamed

import androidx.documentfile.provider.DocumentFile

/**
 * A file or folder of an audiobook folder, read once through its [DocumentFile].
 */
class FileNode(val file: DocumentFile) {

  val name: String? by lazy { file.name }

  val isDirectory: Boolean by lazy { file.isDirectory }

  /**
   * The folder's files and folders, in the order the provider lists them; none for a file.
   */
  val children: List<FileNode> by lazy { if (isDirectory) file.listFiles().map(::FileNode) else emptyList() }

  /**
   * A file with an audio file's extension, or of an audio type.
   */
  val isAudio: Boolean by lazy {
    !isDirectory && (name.orEmpty().substringAfterLast('.', "").lowercase() in audioExtensions ||
      file.type?.startsWith("audio/") == true)
  }

  private companion object {
    val audioExtensions = setOf(
      "3gp", "aac", "ac3", "aif", "aiff", "amr", "awb", "flac", "m4a", "m4b", "m4p", "mka", "mp1", "mp2", "mp3",
      "mpga", "oga", "ogg", "opus", "wav", "wave", "weba", "webm",
    )
  }
}
