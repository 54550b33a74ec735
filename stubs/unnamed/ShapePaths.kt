// Stands in for androidx.graphics.shapes' RoundedPolygon.toPath (Shapes_androidKt), scaled to a size, under the invented name ShapePaths.S.
package unnamed

import android.graphics.Matrix
import android.graphics.Path
import androidx.graphics.shapes.toPath

object ShapePaths {
  @JvmStatic
  fun S(shape: ShapeHolder, width: Int, height: Int): Path =
    shape.polygon.normalized().toPath().apply { transform(Matrix().apply { setScale(width.toFloat(), height.toFloat()) }) }
}
