// Stands in for kotlin.jvm.internal.Ref.IntRef (a final class, so a field holder of its own here).
package unnamed

class PositionRef {
  @JvmField var value = 0
}
