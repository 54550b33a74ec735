/*
 * Wraps either a Float Animatable or an f01 owner and runs one action on it. The scope-taking
 * invoke animates the value toward its target when type is 0, picking a spec by direction, or
 * snaps it when type is 1. The delta-taking invoke applies to the owner form.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope

internal class FloatValueUpdater private constructor(
    private val target: Any,
    private val value: Float,
    private val type: Byte,
) {

    constructor(
        animatable: Animatable<Float, AnimationVector1D>,
        value: Float,
        type: Byte,
    ) : this(target = animatable, value = value, type = type)

    constructor(owner: f01) : this(target = owner, value = 0f, type = 2)

    @Suppress("UNCHECKED_CAST")
    suspend fun invoke(scope: CoroutineScope) {
        val animatable = target as Animatable<Float, AnimationVector1D>
        when (type.toInt()) {
            0 -> {
                animatable.animateTo(
                    targetValue = value,
                    animationSpec = if (animatable.value < value) {
                        AnimateToRight
                    } else {
                        AnimateToLeft
                    },
                )
            }
            1 -> {
                animatable.snapTo(value)
            }
        }
    }

    // Scrolls vertically by [delta] and returns the consumed vertical amount.
    @Suppress("UNCHECKED_CAST")
    suspend fun invoke(delta: Float): Float {
        val owner = target as f01
        val scrollByOffset = requireNotNull(owner.a.d.m.g(im5.e) as (suspend (Offset) -> Offset)?)
        owner.a.d.e(vm5.w)
        return scrollByOffset(Offset(0f, delta)).y
    }
}
