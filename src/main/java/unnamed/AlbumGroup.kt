package unnamed

/**
 * A folder whose subfolders hold audio, with what [DiscGroupingUtils.buildAlbumGroup] found in it.
 */
class AlbumGroup(val folder: FileNode, val info: FolderInfo)
