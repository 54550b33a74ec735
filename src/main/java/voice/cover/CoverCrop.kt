package voice.cover

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculateCentroid
import androidx.compose.foundation.gestures.calculateCentroidSize
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.unit.toSize

/** A corner of the crop square, by the directions in which it lies from the centre. */
internal enum class GridPoint(val xSign: Int, val ySign: Int) {
  TopLeft(-1, -1),
  TopRight(1, -1),
  BottomLeft(-1, 1),
  BottomRight(1, 1),
}

internal fun Rect.cornerOf(corner: GridPoint) = Offset(
  if (corner.xSign < 0) left else right,
  if (corner.ySign < 0) top else bottom,
)

/** The rectangle moved by [offset], then pushed back inside [bounds] where it left them. */
internal fun Rect.offsetWithin(offset: Offset, bounds: Size): Rect {
  val moved = translate(offset)
  val dx = (-moved.left).coerceAtLeast(0F) - (moved.right - bounds.width).coerceAtLeast(0F)
  val dy = (-moved.top).coerceAtLeast(0F) - (moved.bottom - bounds.height).coerceAtLeast(0F)
  return moved.translate(dx, dy)
}

/**
 * The crop square's gestures, NearestSnapCoroutine.kt's rules written against Compose's pointer
 * input: a press near a corner drags that corner while the opposite one stays; two fingers scale
 * the square around its centre and move it with their centroid; else the square moves. The side
 * stays between a quarter of the area's shorter side and the whole of it, and inside the area;
 * [onCrop] gets the square relative to the area once every finger is up.
 */
internal suspend fun PointerInputScope.cropGestures(
  rectState: MutableState<Rect>,
  maxDistance: Float,
  busyState: MutableState<Boolean>,
  onCrop: (Rect) -> Unit,
) = awaitEachGesture {
  val down = awaitFirstDown(requireUnconsumed = false)
  val size = this@cropGestures.size.toSize()
  // The shorter dimension caps the square's side.
  val maxSide = minOf(size.width, size.height)
  // A resized rectangle never gets smaller than a quarter of the shorter side
  val minSide = maxSide / 4.0f
  // Each corner's distance from the first press is measured. Corners beyond maxDistance are
  // dropped, and with none left the gesture can only move or pinch.
  // The corner nearest to the first press, if one is close enough, gets dragged
  var corner = GridPoint.entries
    .map { it to (rectState.value.cornerOf(it) - down.position).getDistance() }
    .filter { it.second <= maxDistance }
    .minByOrNull { it.second }?.first
  var target = if (corner != null) rectState.value.cornerOf(corner) else Offset.Zero
  // busyState stays true until no pointer is pressed.
  busyState.value = true
  while (true) {
    val event = awaitPointerEvent()
    val changes = event.changes
    val pressed = changes.filter { it.pressed }
    val value = rectState.value
    val newRect = if (pressed.size > 1) {
      // Pinch: scale around the centre, then follow the centroid
      val span = event.calculateCentroidSize(true)
      val previousSpan = event.calculateCentroidSize(false)
      // A zero span on either event leaves the size unchanged rather than dividing by zero.
      val factor = if (span != 0.0f && previousSpan != 0.0f) span / previousSpan else 1.0f
      // Only the width is scaled. The result is a square clamped between a quarter of the
      // shorter side and the whole of it.
      val side = (value.width * factor).coerceIn(minSide, maxSide)
      val center = value.center
      val half = side / 2.0f
      val scaled = Rect(center.x - half, center.y - half, center.x + half, center.y + half).offsetWithin(Offset.Zero, size)
      val centroid = event.calculateCentroid(true)
      // Once two pointers are seen, corner dragging ends for the rest of the gesture.
      corner = null
      scaled.offsetWithin(if (centroid == Offset.Unspecified) Offset.Zero else centroid - event.calculateCentroid(false), size)
    } else if (corner != null) {
      val change = pressed.firstOrNull()
      // target is advanced by the first pressed change and is never reset to the clamped corner.
      target += change?.positionChange() ?: Offset.Zero
      val xSign = corner.xSign
      val ySign = corner.ySign
      // The opposite corner stays fixed while this one is dragged
      val anchor = value.cornerOf(GridPoint.entries.first { it.xSign == -xSign && it.ySign == -ySign })
      val roomX = if (xSign < 0) anchor.x else size.width - anchor.x
      val roomY = if (ySign < 0) anchor.y else size.height - anchor.y
      val room = minOf(roomX, roomY)
      // Taking the larger projection keeps the shape square: anchor (100,100), signs (+,+) and
      // target (180,150) give side 80. Capping at room before applying the minimum keeps the
      // square inside the bounds: room 30 with minSide 50 gives side 30.
      val side = maxOf((target.x - anchor.x) * xSign, (target.y - anchor.y) * ySign)
        .coerceAtMost(room)
        .coerceAtLeast(minOf(minSide, room))
      // For a negative sign the anchor is the right or bottom edge, so the origin moves back by side.
      val left = if (xSign < 0) anchor.x - side else anchor.x
      val top = if (ySign < 0) anchor.y - side else anchor.y
      Rect(Offset(left, top), Size(side, side))
    } else {
      val centroid = event.calculateCentroid(true)
      value.offsetWithin(if (centroid == Offset.Unspecified) Offset.Zero else centroid - event.calculateCentroid(false), size)
    }
    rectState.value = newRect
    changes.forEach { if (it.positionChange() != Offset.Zero) it.consume() }
    // The release event has already been applied to the rectangle before the loop ends.
    if (changes.none { it.pressed }) break
  }
  busyState.value = false
  // The rectangle relative to the area is reported only after release.
  val rect = rectState.value
  onCrop(Rect(rect.left / size.width, rect.top / size.height, rect.right / size.width, rect.bottom / size.height))
}
