/*
 * Rounds a float away from zero and compares it with the value getFlags gives for the scroll
 * state; when user scrolling is enabled, the node's requester brings bounds into view.
 */
package unnamed

import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.floor

suspend fun roundFloat(value: Float, overscrollEffect: AnimationOwner, userScrollEnabled: Boolean, range: Long, bounds: Bounds) {
    var rounded = value
    // Rounds away from zero; NaN and infinite values are passed on unchanged.
    if (!rounded.isNaN() && !rounded.isInfinite()) {
        val d = rounded.toDouble()
        rounded = (if (rounded > 0.0F) ceil(d) else floor(d)).toFloat()
    }
    val floatValue = getFlags(overscrollEffect.scrollState, rounded).toFloat()
    if (userScrollEnabled) {
        // Adds 1 to right only for a collapsed range, non-positive width and a gap of at least 1,
        // e.g. rounded 5 against 3.
        val target = if (RangeUtils.isCollapsed(range) && !(bounds.right - bounds.left > 0.0F) && !(abs(rounded - floatValue) < 1.0F)) {
            bounds.copy(right = bounds.right + 1.0F)
        } else {
            bounds
        }
        val localFlingBehavior = overscrollEffect.node.requester
        localFlingBehavior.bringIntoView(target)
    }
}
