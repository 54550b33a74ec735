// Stands in for Media3's androidx.media3.session.CacheBitmapLoader, which MediaController.Builder puts over a DataSourceBitmapLoader for legacy sessions.
package unnamed

import androidx.media3.datasource.DataSourceBitmapLoader
import androidx.media3.session.CacheBitmapLoader

class DeviceContext(holder: DataSourceBitmapLoader) {

  val loader = CacheBitmapLoader(holder)
}
