/*
 * Adapts nested-scroll callbacks to one of two sources, picked by `kind`: 0 means `source` is a
 * `ZoomState`, and any other value means a `FlingState`. The `Long` arguments carry the vertical
 * component as raw float bits in their low 32 bits. The pre-scroll, scroll and fling steps each
 * read and move the source state's `offset`, and the `FlingState` branch also tracks
 * `contentOffset`.
 */
package unnamed

class ScrollConnectionAdapter(
  val source: Any,
  val kind: Byte,
) : ScrollSource {

  override suspend fun fling(initialVelocity: Long, available: Long): VelocityValue {
    if (kind == 0.toByte()) {
      val zoom = source as ZoomState
      if (!zoom.enabled.invoke()) {
        return VelocityValue(0L)
      }
      // A disabled zoom source returns zero velocity. An enabled one hands the whole fling to
      // `animateFling`.
      val velocityY = VelocityValue.toFloat(available)
      return zoom.animateFling(velocityY)
    } else {
      val flingState = source as FlingState
      val state = flingState.state
      val velocityY = VelocityValue.toFloat(available)
      if (velocityY > 0f) {
        // A positive vertical velocity clears `contentOffset` before the decay starts.
        state.contentOffset.set(0f)
      }
      val currentVelocity = super.fling(initialVelocity, available)
      val decay = Animations.animateDecay(
        state,
        VelocityValue.toFloat(available),
        flingState.settleSpec,
        flingState.decaySpec,
      )
      // The returned velocity is the base fling's velocity minus the decay's value.
      val remaining = VelocityValue.sub(currentVelocity.value, decay.value)
      return VelocityValue(remaining)
    }
  }

  override fun consumeScroll(sourceType: Int, available: Long): Long {
    var consumed = 0L
    if (kind == 0.toByte()) {
      val zoom = source as ZoomState
      val state = zoom.state
      if (zoom.enabled.invoke()) {
        val current = state.offset.value()
        val y = state.offset.value()
        // Here the vertical delta is the low 32 bits of `available`, read as a float.
        val dy = java.lang.Float.intBitsToFloat((available and 0xFFFFFFFFL).toInt())
        state.scrollTo(dy + y)
        // `scrollTo` may leave the offset unchanged, for example at a bound. Consumption is
        // reported only when the offset actually moved.
        if (current != state.offset.value()) {
          consumed = Offsets.copy(0f, 2, available)
        }
      }
      return consumed
    } else {
      val flingState = source as FlingState
      val state = flingState.state
      if (flingState.enabled.invoke()) {
        val dyBits = (available and 0xFFFFFFFFL).toInt()
        // The negated test lets zero, negative and NaN deltas through, so only positive deltas are
        // skipped.
        if (!(java.lang.Float.intBitsToFloat(dyBits) > 0f)) {
          val initialY = state.offset.value()
          val y = state.offset.value()
          state.scrollTo(java.lang.Float.intBitsToFloat(dyBits) + y)
          if (initialY != state.offset.value()) {
            consumed = Offsets.copy(0f, 2, available)
          }
        }
      }
      return consumed
    }
  }

  override fun preScroll(sourceType: Int, consumed: Long, available: Long): Long {
    if (kind == 0.toByte()) {
      val zoom = source as ZoomState
      val state = zoom.state
      // In the zoom branch, the consumed delta moves the offset and is added to `scrolledTotal`.
      // This branch always reports 0 consumed.
      if (zoom.enabled.invoke()) {
        val a1 = state.offset.value()
        val dy = java.lang.Float.intBitsToFloat((consumed and 0xFFFFFFFFL).toInt())
        state.scrollTo(dy + a1)
        val b = state.scrolledTotal.value()
        state.scrolledTotal.set(dy + b)
      }
      return 0L
    } else {
      val flingState = source as FlingState
      val state = flingState.state
      var result = 0L
      if (flingState.enabled.invoke()) {
        val b = state.contentOffset.value()
        val consumedY = java.lang.Float.intBitsToFloat((consumed and 0xFFFFFFFFL).toInt())
        // `contentOffset` accumulates every consumed delta, whatever the direction.
        state.contentOffset.set(consumedY + b)
        val availableY = java.lang.Float.intBitsToFloat((available and 0xFFFFFFFFL).toInt())
        val delta: Float
        // If either delta is negative, the branch scrolls by `consumedY`; for example, consumed -5
        // with available 10 scrolls by -5. If neither is negative, it scrolls by `availableY` only
        // when that is positive, and otherwise returns 0.
        if (!(availableY < 0f) && !(consumedY < 0f)) {
          if (!(availableY > 0f)) {
            return result
          }
          val initialY = state.offset.value()
          val y = state.offset.value()
          state.scrollTo(availableY + y)
          delta = state.offset.value() - initialY
        } else {
          val initialY = state.offset.value()
          val y = state.offset.value()
          state.scrollTo(consumedY + y)
          delta = state.offset.value() - initialY
        }
        // The actual offset change is packed into the low 32 bits with the high bits zero; for
        // example, a delta of 3f becomes 0x40400000.
        result = java.lang.Float.floatToRawIntBits(delta).toLong() and 0xFFFFFFFFL
      }
      return result
    }
  }
}
