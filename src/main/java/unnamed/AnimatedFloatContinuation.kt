/*
 * Suspends while animatable animates to animatedProgress using the given spec.
 */
package unnamed

import androidx.compose.animation.core.AnimationSpec

internal suspend fun AnimationOwner.AnimatedFloatContinuation(animatedProgress: Float, spec: AnimationSpec<Float>) =
    animatable.animateTo(animatedProgress, spec)
