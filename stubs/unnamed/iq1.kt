// Stands in for Compose's androidx.compose.ui.unit.Dp statics (equals-impl0, toString-impl on the raw float) under the obfuscated name iq1.
package unnamed

import androidx.compose.ui.unit.Dp

object iq1 {
    @JvmStatic
    fun b(first: Float, second: Float): Boolean = Dp(first) == Dp(second)

    @JvmStatic
    fun c(value: Float): String = Dp(value).toString()
}
