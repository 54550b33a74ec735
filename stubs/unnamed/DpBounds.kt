// Stands in for Compose's Dp equality (androidx.compose.ui.unit.Dp, Dp.equals-impl0).
package unnamed

import androidx.compose.ui.unit.Dp

object DpBounds {
    @JvmStatic
    fun areEqual(a: Float, b: Float): Boolean = Dp(a) == Dp(b)
}
