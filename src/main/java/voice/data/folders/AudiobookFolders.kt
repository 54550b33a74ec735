/*
 * Keeps one DataStore list of folder URIs per FolderType and combines them into one map. Adding
 * takes a persistable read grant, and a write grant where the picker allowed it, then stores the
 * URI once. Removing drops the URI from one type's list, and releases its grants only when no list
 * still holds it.
 */
package voice.data.folders

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.datastore.core.DataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import voice.common.grid.GridCount

/**
 * The folders the user added, by folder type, each kept with a persisted read permission, and
 * write where the picker granted it.
 */
class AudiobookFolders(
  private val audiobookFolders: DataStore<List<Uri>>,
  private val singleFolderAudiobookFolders: DataStore<List<Uri>>,
  private val singleFileAudiobookFolders: DataStore<List<Uri>>,
  private val application: Application,
  private val gridCount: GridCount,
) {

  private fun store(type: FolderType): DataStore<List<Uri>> = when (type) {
    FolderType.Root -> audiobookFolders
    FolderType.SingleFolder -> singleFolderAudiobookFolders
    FolderType.SingleFile -> singleFileAudiobookFolders
  }

  /**
   * The lists are zipped back to their types in entry order, and the map emits again whenever any
   * of the stores changes.
   */
  fun all(): Flow<Map<FolderType, List<Uri>>> = combine(FolderType.entries.map { type ->
    store(type).data
  }) { lists -> FolderType.entries.zip(lists).toMap() }

  suspend fun add(uri: Uri, type: FolderType) {
    // A SecurityException here propagates, so nothing is stored.
    application.contentResolver.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
    // Write, which deleting a book needs, is kept where the picker granted it.
    try {
      application.contentResolver.takePersistableUriPermission(uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
    } catch (e: SecurityException) {
    }
    // Adding a URI that is already in the list leaves the list unchanged.
    store(type).updateData { folders -> if (uri in folders) folders else folders + uri }
  }

  suspend fun remove(uri: Uri, type: FolderType) {
    store(type).updateData { it - uri }
    // This reads after the update, so only the other types count. Grants belong to the URI, not to
    // the type.
    if (folders().values.none { uri in it }) {
      application.contentResolver.persistedUriPermissions
        .filter { it.uri == uri }
        .forEach { permission ->
          val flags = (if (permission.isReadPermission) Intent.FLAG_GRANT_READ_URI_PERMISSION else 0) or
            (if (permission.isWritePermission) Intent.FLAG_GRANT_WRITE_URI_PERMISSION else 0)
          // Releases exactly the modes that were persisted for this URI.
          application.contentResolver.releasePersistableUriPermission(uri, flags)
        }
    }
  }

  suspend fun folders(): Map<FolderType, List<Uri>> = all().first()
}
