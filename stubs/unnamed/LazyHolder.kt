// Stands in for Media3's androidx.media3.datasource.DataSourceBitmapLoader(context): its default executor and the context's data source factory.
package unnamed

import androidx.media3.datasource.DataSourceBitmapLoader

class LazyHolder(context: LazyContext) {

  val loader = DataSourceBitmapLoader(DataSourceBitmapLoader.DEFAULT_EXECUTOR_SERVICE.get(), context.factory)
}
