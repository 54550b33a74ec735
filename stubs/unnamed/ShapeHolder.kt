// Stands in for androidx.graphics.shapes.RoundedPolygon under the invented name ShapeHolder.
package unnamed

import androidx.graphics.shapes.RoundedPolygon

class ShapeHolder(val polygon: RoundedPolygon)
