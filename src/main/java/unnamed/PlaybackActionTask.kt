/*
 * Runs one of five actions on an untyped target, chosen by the kind byte and shaped by the index.
 * Each branch casts the target to the type it needs, so the target and kind must match. Kind 0
 * animates an offset within freshly set bounds, kind 1 seeks to a chapter, kinds 2 and 3 move a
 * position, and any other kind only acts when the index is 1 or -1.
 */
package unnamed

class PlaybackActionTask(
    private val target: Any,
    private val index: Int,
    private val kind: Byte,
) {
    /**
     * Uses kind 4, which takes the else branch; index 0 fails its check there, so run() does
     * nothing unless run(Int) supplies 1 or -1.
     */
    constructor(controller: PlaybackController2) : this(controller, 0, 4)

    /** Form invoked with an Int argument: the argument takes the place of the index. */
    suspend fun run(value: Int) {
        // Builds a fresh task so this instance's stored index stays as it was.
        PlaybackActionTask(target, value, kind).run()
    }

    suspend fun run() {
        when (kind.toInt()) {
            0 -> {
                val owner = target as AnimateFloatAsStateBlock
                val startValue = owner.offset.floatValue()
                val animated = animatedFloatOf(startValue)
                // The target is one unit above the current offset, so an offset of 2.5 animates
                // toward 3.5.
                val endValue = 1.0f + startValue
                val converter = Encoder3.floatConverter.toVector
                val internalState = animated.internalState
                val lowerBound = converter.convert(startValue) as AnimVector? ?: animated.defaultLowerBound
                val upperBound = converter.convert(endValue) as AnimVector? ?: animated.defaultUpperBound
                // Every dimension is checked before either bound is assigned, so failing input
                // leaves the old bounds in place.
                for (i in 0 until lowerBound.size()) {
                    if (!(lowerBound.get(i) <= upperBound.get(i))) {
                        Preconditions2.fail(
                            "Lower bound must be no greater than upper bound on *all* dimensions. " +
                                    "The provided lower bound: $lowerBound is greater than upper bound $upperBound on index $i"
                        )
                    }
                }
                animated.lowerBound = lowerBound
                animated.upperBound = upperBound
                // Keep an idle value inside the new bounds
                if (!animated.isRunning()) {
                    val valueState = internalState.valueState
                    val clamped = animated.clampToBounds(valueState.getValue())
                    if (clamped != valueState.getValue()) {
                        valueState.setValue(clamped)
                    }
                }
                // The index is passed as the tween's first argument and is wrapped in a repeatable
                // spec that restarts on each pass.
                val spec = CollectorSpec.createRepeatable(
                    4,
                    0L,
                    CollectorSpec.tween(index, 2, Easings.looping),
                    RepeatStyle.Restart
                )
                animated.animateTo(endValue, spec, block = ChapterCallback(owner, 0))
            }

            1 -> {
                val provider = target as SeekResultProvider
                val book = provider.loadBook()
                if (book != null) {
                    // Count chapters across all parts until the one before the index is reached
                    var position = -1
                    parts@ for (part in book.parts) {
                        for (chapter in part.chapters) {
                            position++
                            if (position == index - 1) {
                                provider.player.seekTo(chapter.startPosition, part.id, AnalyticsEvent.ChapterChange)
                                provider.selectedChapter.setValue(null)
                                // The labelled break leaves both loops after the first match; an
                                // index beyond the chapter count seeks nothing.
                                break@parts
                            }
                        }
                    }
                }
            }

            2 -> {
                val codecWrapper = target as CodecWrapper
                // Scrolls two past the index, so index 5 scrolls to 7.
                codecWrapper.scrollTo(index + 2)
            }

            3 -> {
                val playerCache = (target as PlayerCacheOwner).playerCache
                playerCache.moveTo(index)
            }

            else -> {
                // Only indices 1 and -1 pass this check.
                if (Math.abs(index) == 1) {
                    val current = (target as PlaybackController2).current
                    if (current != null) {
                        runScoped(RequestHolder(9, null, current))
                    }
                }
            }
        }
    }
}
