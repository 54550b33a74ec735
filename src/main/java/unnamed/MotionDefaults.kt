/*
 * Animates a Dp value toward a target, choosing a tween from the state being entered or left, and
 * snaps instantly when no tween applies.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.ui.unit.Dp

private val standardEase = CubicBezierEasing(0.4f, 0.0f, 0.6f, 1.0f)
val quickFadeSpec = TweenSpec<Dp>(durationMillis = 120, easing = dv1.a)
val slowFadeSpec = TweenSpec<Dp>(durationMillis = 150, easing = standardEase)
val quickEaseSpec = TweenSpec<Dp>(durationMillis = 120, easing = standardEase)
suspend fun animateVisibility(
    animatable: Animatable<Dp, *>,
    targetAlpha: Float,
    sourceState: mz2?,
    targetState: mz2?
) {
    val spec = when {
        // The target state wins: once it is non-null, the source is ignored. A target outside
        // these four types snaps, even if the source would match. Example: target null, source pp2
        // gives quickEaseSpec, 120 ms.
        targetState != null -> when (targetState) {
            is iz4, is vr1, is pp2, is gb2 -> quickFadeSpec
            else -> null
        }
        sourceState != null -> when (sourceState) {
            is iz4, is vr1 -> slowFadeSpec
            is pp2 -> quickEaseSpec
            is gb2 -> quickFadeSpec
            else -> null
        }
        else -> null
    }

    spec?.let {
        animatable.animateTo(
            Dp(targetAlpha),
            it
        )
    } ?: run {
        animatable.snapTo(
            Dp(targetAlpha)
        )
    }
}
