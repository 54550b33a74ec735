package unnamed

/**
 * Animates between two [SmartMoveData] values with the given animation spec, blending from the
 * current progress when the target changes mid-animation.
 */
class TransitionState(
    startValue: SmartMoveData,
    private val interpolator: StateHolder2,
) {
    private var startValue: SmartMoveData? = startValue
    private var endValue: SmartMoveData? = startValue
    private var pendingTarget: SmartMoveData? = null
    private val animatable = DelayUtils.createAnimatable(1f)
    private var lastProgress = -1f

    suspend fun animateTo(target: SmartMoveData) {
        val currentValueWrapper = animatable.internalState
        // Already heading to this target, so the running animation is kept instead of restarted.
        if (endValue == target) return
        if (target == startValue) {
            // If this is the starting value, reverse the running animation.
            startValue = endValue
            endValue = target
            pendingTarget = null
            val lastProgress = currentValueWrapper.valueHolder.value.toFloat()
            val velocity = Encoder.floatConverter.convertFromVector(currentValueWrapper.velocityVector).toFloat()
            // Progress toward the old end becomes progress toward the old start, e.g. 0.3 becomes
            // 0.7, so the value does not jump.
            val startProgress = 1 - lastProgress
            animatable.snapTo(startProgress)
            // The direction of travel flips, so the velocity is negated too.
            animatable.animateTo(1f, interpolator, -velocity)
        } else {
            // We're moving to a completely new state, start the new animation.
            val currentProgress = currentValueWrapper.valueHolder.value.toFloat()
            // At progress 1 the old end was reached; at 0 nothing has moved yet, so the old start
            // stands.
            startValue = if (currentProgress == 1f) {
                endValue
            } else if (currentProgress == 0f) {
                startValue
            } else if (startValue == endValue) {
                (if (currentProgress < 0.5f) startValue else endValue)!!
            } else {
                (startValue?.interpolate(currentProgress, endValue)
                    ?: endValue?.interpolate(1 - currentProgress, startValue)
                    ?: if (currentProgress < 0.5f) startValue else endValue)!!
            }
            endValue = target
            pendingTarget = null
            // The blended start sits at progress 0, so the new run begins where the old one
            // stopped.
            animatable.snapTo(0f)
            animatable.animateTo(1f, interpolator)
        }
    }
}
