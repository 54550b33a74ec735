// Stands in for kotlinx.coroutines' delay (DelayKt.delay) under the invented name DelayUtils.
package unnamed

object DelayUtils {
  suspend fun delay(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)
}
