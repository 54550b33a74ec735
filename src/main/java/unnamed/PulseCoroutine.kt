/*
 * Three helpers fetch the current view from a FlowSource, return quietly when there is none, and
 * act only when isReady accepts it; revealOnce runs a delayed spring animation just once.
 */
package unnamed

import kotlinx.coroutines.delay

internal suspend fun FlowSource.applyAmount(amount: Float) {
    val viewPager2 = current() ?: return

    if (isReady(viewPager2)) {
        applyEffect(viewPager2, Amount(amount))
    }
}

internal suspend fun FlowSource.pulse(percent: Float) {
    val viewPager2 = current() ?: return

    if (isReady(viewPager2)) {
        viewPager2.setOffset(percent)
    }
}

internal suspend fun FlowSource.updateFraction(fraction: Float) {
    val viewPager2 = current() ?: return

    if (isReady(viewPager2)) {
        // Fractions outside 0 to 1 throw IllegalArgumentException, but only after the view is
        // found and ready.
        require(0.0f <= fraction && fraction <= 1.0f)
        viewPager2.setFraction(fraction)
    }
}

// Waits briefly, animates to the target once and marks it as done.
internal suspend fun revealOnce(animator: Animator, target: Float, done: MutableStateFlow2) {
    if (done.value as Boolean) return
    delay(250L)
    animator.animateTo(target, springSpec(0.45f, 50f))
    done.value = true
}
