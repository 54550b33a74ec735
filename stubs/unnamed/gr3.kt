// Stands in for Kotlin's kotlin.math.roundToInt (MathKt.roundToInt) under the obfuscated name gr3.N.
package unnamed

import kotlin.math.roundToInt

object gr3 {
  @JvmStatic
  fun N(value: Float): Int = value.roundToInt()
}
