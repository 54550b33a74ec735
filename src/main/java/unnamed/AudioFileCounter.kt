package unnamed

/**
 * Counts the audio files in a folder tree.
 */
object AudioFileCounter {

  /**
   * The audio files in [node] and all its subfolders; 1 or 0 for a file.
   */
  @JvmStatic
  fun count(node: FileNode): Int = if (node.isDirectory) node.children.sumOf(::count) else if (node.isAudio) 1 else 0
}
