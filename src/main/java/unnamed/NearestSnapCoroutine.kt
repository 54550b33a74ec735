/*
 * Drives one pointer gesture that moves, resizes or pinch-scales the rectangle in rectState,
 * keeping it inside the area given by size. On the first press it picks the nearest corner within
 * maxDistance. While a corner is held it is dragged with the opposite corner fixed. Two or more
 * pressed pointers scale the rectangle about its centre and then move it with the centroid.
 * Otherwise the whole rectangle is translated. Every event writes the new rectangle back, and the
 * finally block clears busyState and notifies effects even if the gesture is cancelled.
 */
package unnamed

class NearestSnapCoroutine(
    val rectState: f94<i65>,
    val maxDistance: Float,
    val busyState: f94<Boolean>,
    val effects: f94<yg2>
) : suspend (ga6) -> Unit {
    override suspend fun invoke(t: ga6) {
        val down: qw4 = uc6.b(t, 2)
        val size = c02.U(t.q.J)
        // size packs the x extent as float bits in the high 32 bits and the y extent in the low 32
        // bits, so 800 by 600 gives a maxSide of 600.
        val maxSide = Math.min(Float.fromBits((size shr 32).toInt()), Float.fromBits((size and 0xffffffffL).toInt()))
        // A resized rectangle never gets smaller than a quarter of the shorter side
        val minSide = maxSide / 4.0f
        val list = ArrayList<jo4>()
        for (s1 in GridPoint.all) {
            // Distance from each corner of the current rectangle to the position of the first
            // press.
            val d = qg4.d(qg4.f(RectMath.cornerOf(rectState.value, s1), down.c))
            list.add(jo4(s1, d))
        }
        val list1 = ArrayList<jo4>()
        for (o6 in list) {
            // Corners farther than maxDistance are dropped; if none remain, corner is null and the
            // gesture translates the rectangle instead.
            if (o6.n.toFloat() <= maxDistance) {
                list1.add(o6)
            }
        }
        // The corner nearest to the first press, if one is close enough, gets dragged
        var corner = list1.minByOrNull { it.n.toFloat() }?.m
        // target starts at the exact corner position, so later pointer deltas accumulate from
        // there rather than from where the finger landed.
        var target = if (corner != null) RectMath.cornerOf(rectState.value, corner) else 0L
        busyState.value = true
        try {
            // Each pass of the loop waits for the next pointer event on the Main pass.
            var event: jw4 = t.a(kw4.Main)
            while (true) {
                val changes: List<qw4> = event.a
                val pressed = changes.filter { it.d }
                val newRect: i65
                if (pressed.size > 1) {
                    // Pinch: scale around the centre, then follow the centroid
                    val value = rectState.value
                    val span = z32.x(event, true)
                    val previousSpan = z32.x(event, false)
                    // With spans of 150 and 100 the factor is 1.5; a zero span in either event
                    // leaves the size unchanged instead of dividing by zero.
                    val factor = if (span != 0.0f && previousSpan != 0.0f) span / previousSpan else 1.0f
                    // The width is used for both sides, so the result is square: a width of 200
                    // times 1.5 gives 300, kept between minSide and maxSide.
                    val side = ((value.c - value.a) * factor).coerceIn(minSide, maxSide)
                    val center = value.d()
                    val half = side / 2.0f
                    val centerX = Float.fromBits((center shr 32).toInt())
                    val centerY = Float.fromBits((center and 0xffffffffL).toInt())
                    val scaled = RectMath.offsetWithin(
                        i65(centerX - half, centerY - half, centerX + half, centerY + half), 0L, size
                    )
                    val centroid = z32.w(event, true)
                    // NaN in both halves marks a missing centroid
                    newRect = RectMath.offsetWithin(
                        scaled,
                        if (qg4.c(centroid, 9205357640488583168L)) 0L else qg4.f(centroid, z32.w(event, false)),
                        size
                    )
                    // After a pinch, corner dragging stays off for the rest of this gesture.
                    corner = null
                } else if (corner != null) {
                    val change = pressed.firstOrNull()
                    // target accumulates the first pressed pointer's delta, or nothing if no
                    // pointer is pressed.
                    target = qg4.g(target, if (change != null) t02.U(change, false) else 0L)
                    val value = rectState.value
                    val xSign = corner.xSign
                    val ySign = corner.ySign
                    // The opposite corner stays fixed while this one is dragged
                    val opposite = GridPoint.all.first { it.xSign == -xSign && it.ySign == -ySign }
                    val anchor = RectMath.cornerOf(value, opposite)
                    val anchorX = Float.fromBits((anchor shr 32).toInt())
                    val anchorY = Float.fromBits((anchor and 0xffffffffL).toInt())
                    // Room is the space from the anchor to the edge in the drag direction on each
                    // axis, and the smaller of the two limits the side.
                    val roomX = if (xSign < 0) anchorX else Float.fromBits((size shr 32).toInt()) - anchorX
                    val roomY = if (ySign < 0) anchorY else Float.fromBits((size and 0xffffffffL).toInt()) - anchorY
                    val room = Math.min(roomX, roomY)
                    // The larger projected distance wins: with the anchor at (100,100), both signs
                    // positive and the target at (250,180), side becomes max(150,80) = 150.
                    var side = Math.max(
                        (Float.fromBits((target shr 32).toInt()) - anchorX) * xSign,
                        (Float.fromBits((target and 0xffffffffL).toInt()) - anchorY) * ySign
                    )
                    if (side > room) {
                        side = room
                    }
                    // When room is below minSide, room takes precedence so the square never leaves
                    // the area.
                    val smallest = Math.min(minSide, room)
                    if (side < smallest) {
                        side = smallest
                    }
                    // For negative signs the square grows back from the anchor, so the anchor
                    // remains its right or bottom edge.
                    var left = anchorX
                    if (xSign < 0) {
                        left -= side
                    }
                    var top = anchorY
                    if (ySign < 0) {
                        top -= side
                    }
                    // Left and top are packed like size, with side placed in both halves.
                    newRect = mx1.j(
                        (left.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL),
                        (side.toRawBits().toLong() shl 32) or (side.toRawBits().toLong() and 0xffffffffL)
                    )
                } else {
                    val value = rectState.value
                    val centroid = z32.w(event, true)
                    newRect = RectMath.offsetWithin(
                        value,
                        if (qg4.c(centroid, 9205357640488583168L)) 0L else qg4.f(centroid, z32.w(event, false)),
                        size
                    )
                }
                rectState.value = newRect
                // Only changes whose t02.U delta is nonzero have a() called on them.
                for (change in changes) {
                    if (!qg4.c(t02.U(change, false), 0L)) {
                        change.a()
                    }
                }
                // The gesture ends when no pointer is down in the latest event.
                if (changes.none { it.d }) {
                    break
                }
                event = t.a(kw4.Main)
            }
        } finally {
            busyState.value = false
            // Effects receive the rectangle relative to t.q.J only when the gesture ends.
            effects.value.b(RectMath.relativeRect(t.q.J, rectState.value))
        }
    }
}
