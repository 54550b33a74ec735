// Stands in for Kotlin's kotlin.time.Duration (equals-impl0, toString-impl on the raw long) under the obfuscated name tt1.
package unnamed

import kotlin.time.Duration

object tt1 {
    @JvmField
    val n: Duration.Companion = Duration

    @JvmStatic
    @JvmName("g")
    fun g(first: Duration, second: Duration): Boolean = first == second

    @JvmStatic
    @JvmName("s")
    fun s(duration: Duration): String = duration.toString()
}
