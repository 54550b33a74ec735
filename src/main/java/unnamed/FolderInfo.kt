package unnamed

import android.net.Uri

/**
 * What a folder of albums holds: its [name], the [key] it was looked up by, its audio files in all
 * subfolders, its disc-numbered subfolders, and its other subfolders (0 when there is just one).
 * [cover] and [selected] are filled in later; the grouping leaves them null and false.
 */
class FolderInfo(
  val name: String,
  val key: String?,
  val audioFileCount: Int,
  val discFolderCount: Int,
  val otherFolderCount: Int,
  val cover: Uri?,
  val selected: Boolean,
)
