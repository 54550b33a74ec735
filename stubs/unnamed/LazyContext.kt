// Stands in for the androidx.media3.datasource.DefaultDataSource.Factory(context) that DataSourceBitmapLoader(context) builds.
package unnamed

import android.content.Context
import androidx.media3.datasource.DefaultDataSource

class LazyContext(context: Context) {

  val factory = DefaultDataSource.Factory(context)
}
