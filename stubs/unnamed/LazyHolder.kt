// Stands in for Media3's androidx.media3.datasource.DataSourceBitmapLoader(context): its default executor and the context's data source factory.
package unnamed

import androidx.media3.datasource.DataSourceBitmapLoader
import androidx.media3.datasource.DefaultDataSource

class LazyHolder(context: DefaultDataSource.Factory) {

  val loader = DataSourceBitmapLoader(DataSourceBitmapLoader.DEFAULT_EXECUTOR_SERVICE.get(), context)
}
