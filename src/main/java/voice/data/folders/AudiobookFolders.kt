package voice.data.folders

import android.app.Application
import android.net.Uri
import androidx.datastore.core.DataStore
import voice.common.grid.GridCount

/**
 * The folders the user added, by folder type.
 */
class AudiobookFolders(
  private val audiobookFolders: DataStore<List<Uri>>,
  private val singleFolderAudiobookFolders: DataStore<List<Uri>>,
  private val singleFileAudiobookFolders: DataStore<List<Uri>>,
  private val application: Application,
  private val gridCount: GridCount,
)
