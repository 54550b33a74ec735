// Stands in for Compose's androidx.compose.ui.graphics.Color statics: its R8 class-init marker and toString-impl.
package unnamed

import androidx.compose.ui.graphics.Color

object ColorConstants {
    /** R8's class-init marker, read before Color's static calls; it carries no value. */
    @JvmField
    val defaultSpaceId: Int = 0

    @JvmStatic
    fun format(value: Long): String = Color(value.toULong()).toString()
}
