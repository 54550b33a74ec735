// Stands in for Compose's androidx.compose.ui.graphics.Color equality (Color.equals-impl0 on packed values).
package unnamed

import androidx.compose.ui.graphics.Color

object ColorEquality {
    @JvmStatic
    fun equal(a: Long, b: Long): Boolean = Color(a.toULong()) == Color(b.toULong())
}
