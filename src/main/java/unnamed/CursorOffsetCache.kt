/*
 * Depending on the constructor, holds either a one-entry cache of horizontal positions for a text
 * layout or a running sum of consumed deltas. In both cases cachedValue holds the result, and
 * index either keys the cache or is a caller-given number.
 */
package unnamed

class CursorOffsetCache {
    @JvmField
    var cachedValue: Float = 0.0f

    @JvmField
    var index: Int

    @JvmField
    val target: Any?

    constructor(layout: TextLayoutInfo) {
        this.target = layout
        // -1 marks the cache empty, since keys built from non-negative offsets are never negative.
        index = -1
    }

    constructor(index: Int, consumer: DeltaConsumer) {
        this.index = index
        this.target = consumer
    }

    fun computeOffset(offset: Int, expand: Boolean, store: Boolean, isEnd: Boolean): Float {
        val textLayout = target as TextLayoutInfo
        var atLineEdge = false
        if (expand) {
            val line = LayoutUtils.lineForOffset(textLayout.layout, offset, expand)
            val lineStart = textLayout.layout.getLineStart(line)
            val lineEnd = textLayout.lineEnd(line)
            atLineEdge = offset == lineStart || offset == lineEnd
        }
        // The low two bits tell apart the position kind and whether the offset sits on a line edge.
        val key = (offset shl 2) + if (isEnd) {
            if (atLineEdge) 0 else 1
        } else {
            if (atLineEdge) 2 else 3
        }
        // For example, offset 5 as an end position off a line edge gives key 5*4+1 = 21; when
        // expand is false, atLineEdge stays false.
        if (index == key) {
            return cachedValue
        }
        val position = if (isEnd) {
            textLayout.primaryHorizontal(offset, expand)
        } else {
            textLayout.secondaryHorizontal(offset, expand)
        }
        // With store false, the position is computed but the previous cache entry is kept.
        if (store) {
            index = key
            cachedValue = position
        }
        return position
    }

    suspend fun accumulate(delta: Float) {
        // Valid only with the DeltaConsumer constructor; adds the amount actually consumed, not
        // the requested delta.
        val consumed = (target as DeltaConsumer).consume(delta) as Number
        cachedValue += consumed.toFloat()
    }
}
