/*
 * Plays one of seven fixed sequences on an animated value, picked by the kind byte, with any
 * unlisted kind taking the last branch. Each call suspends until it finishes, so chained calls
 * within a branch play one after another.
 */
package unnamed

class FadeAnimation(
    private val animated: AnimatedValue,
    private val kind: Byte
) {
    suspend fun run() {
        when (kind.toInt()) {
            0 -> {
                animated.snapTo(0.8f)
                animated.animateTo(1f, CollectorSpec.spring(0.3f, 1500f))
            }
            1 -> {
                animated.snapTo(0.9f)
                animated.animateTo(1f, CollectorSpec.spring(0.3f, 1500f))
            }
            2 -> {
                // Starts far above the others at 18 and springs back down to 0, where most kinds
                // settle at 1.
                animated.snapTo(18f)
                animated.animateTo(0f, CollectorSpec.spring(0.2f, 200f))
            }
            3 -> {
                // There is no snap first, so the tween starts from whatever value is current
                // before it springs back to 0.
                animated.animateTo(1f, CollectorSpec.tween(160, 2, Easings.quick))
                animated.animateTo(0f, CollectorSpec.spring(0.3f, 200f))
            }
            4 -> {
                animated.snapTo(0f)
                animated.animateTo(1f, CollectorSpec.tween(650, 6, null))
            }
            5 -> {
                animated.snapTo(0f)
                animated.animateTo(1f, CollectorSpec.tween(90, 2, Easings.quick))
                animated.animateTo(0f, CollectorSpec.spring(0.35f, 400f))
            }
            else -> {
                animated.snapTo(0f)
                animated.animateTo(1f, CollectorSpec.tween(900, 2, Easings.gentle))
            }
        }
    }
}
