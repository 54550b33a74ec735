/*
 * Animates a radius toward a value chosen by the type of interaction: iz4, pp2, gb2, or any other.
 * animateTo records the interaction as target, returns early if the current value already matches,
 * and otherwise passes the previous interaction to fw1.a. animateToTarget repeats this for the
 * stored target. Both methods update previous in finally blocks.
 */
package unnamed

class RadiusAnimator {
    var previous: mz2? = null
    var target: mz2? = null

    var defaultRadius: Float = 6f
    var touchRadius: Float = 6f
    var dragRadius: Float = 8f
    var flingRadius: Float = 6f

    val animation = si(iq1(6f), f97.v, null, 12)

    suspend fun animateTo(interaction: mz2) {
        val radius = when (interaction) {
            is iz4 -> touchRadius
            is pp2 -> dragRadius
            is gb2 -> flingRadius
            else -> defaultRadius
        }

        target = interaction

        try {
            // Even on this early return, the finally block still records the interaction as
            // previous.
            if (iq1.b((animation.e.value as iq1).m, radius)) {
                return
            }

            val prev = previous
            fw1.a(animation, radius, prev, interaction)
        } finally {
            previous = interaction
        }
    }

    /**
     * A null target falls through to defaultRadius.
     */
    suspend fun animateToTarget() {
        val newTarget = target
        val radius = when (newTarget) {
            is iz4 -> touchRadius
            is pp2 -> dragRadius
            is gb2 -> flingRadius
            else -> defaultRadius
        }

        if (iq1.b((animation.e.value as iq1).m, radius)) {
            return
        }

        try {
            animation.e(iq1(radius))
        } finally {
            previous = target
        }
    }
}
