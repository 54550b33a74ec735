/*
 * Skip-back (variant 0) and skip-forward (variant 1) actions for a PlaybackController. Both read
 * one value from the skip-settings data store, which may suspend, and treat it as whole seconds.
 * Both record an analytics event only when a trigger and an offset were both given. Skip back
 * hands the amount to DispatchHelper.seekBack. Skip forward works out its own target from the
 * current position. It then seeks within the current item, or moves into the next item when the
 * target passes the item's end. label marks the resumed pass, on which the stored value arrives as
 * result.
 */
package unnamed

class SkipContinuation(
    @JvmField val owner: PlaybackController,
    @JvmField val source: SkipTrigger?,
    @JvmField val timeSource: SkipOffset?,
    completion: Continuation<Any?>?,
    @JvmField val variant: Byte
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * False on the first pass. After the data-store read suspends it is true, and result carries
     * the read value.
     */
    @JvmField
    var label: Boolean = false

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val completion = p2 as Continuation<Any?>
        return when (variant.toInt()) {
            0 -> (o(completion, p1) as SkipContinuation).invokeSuspend(Unit.INSTANCE)
            else -> (o(completion, p1) as SkipContinuation).invokeSuspend(Unit.INSTANCE)
        }
    }

    override fun o(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        return when (variant.toInt()) {
            0 -> {
                // The new block keeps the same trigger and offset, so the event it tracks matches
                // this one.
                val timeSource = this.timeSource
                SkipContinuation(owner, source, timeSource, completion, 0)
            }
            else -> {
                val timeSource = this.timeSource
                SkipContinuation(owner, source, timeSource, completion, 1)
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val timeSource = this.timeSource
        val source = this.source
        val seconds = DurationUnit.SECONDS
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val controller = owner
        val done = Unit.INSTANCE
        var nextIndex: Int? = null
        when (variant.toInt()) {
            0 -> {
                val started = label
                val skipSeconds: Any?
                if (started) {
                    if (!started) {
                        ErrorHandler.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineIntrinsics.throwOnFailure(result)
                    // On the resumed pass, the settings value arrives as result in place of the
                    // value first would have returned.
                    skipSeconds = result
                } else {
                    CoroutineIntrinsics.throwOnFailure(result)
                    val data = controller.skipSettings.dataStore.data
                    label = true
                    // first takes one value from the data flow. If it suspends, this block resumes
                    // later with that value through the branch above.
                    skipSeconds = Extensions.first(data, this)
                    if (skipSeconds === suspended) {
                        return suspended
                    }
                }
                // The stored value is cast to Number and truncated to Int, then read as seconds;
                // for example, 30 becomes a 30 s duration.
                val skip = DurationKt.toDuration((skipSeconds as Number).toInt(), seconds)
                // Tracking needs both trigger and offset. If either is null, the skip still
                // happens, just without an event.
                if (source != null && timeSource != null) {
                    val analytics = controller.analytics
                    val eventSource = source.eventSource
                    analytics.track(AnalyticsEvent.SkipBack, eventSource, timeSource, null)
                }
                DispatchHelper.seekBack(controller.player, skip, true)
                return done
            }
            else -> {
                val player = controller.player
                val started = label
                val skipSeconds: Any?
                if (started) {
                    if (!started) {
                        ErrorHandler.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineIntrinsics.throwOnFailure(result)
                    skipSeconds = result
                } else {
                    CoroutineIntrinsics.throwOnFailure(result)
                    val data = controller.skipSettings.dataStore.data
                    label = true
                    skipSeconds = Extensions.first(data, this)
                    if (skipSeconds === suspended) {
                        return suspended
                    }
                }
                // Same seconds conversion as skip back; the amount is added to the position below
                // rather than passed to a helper.
                val skip = DurationKt.toDuration((skipSeconds as Number).toInt(), seconds)
                if (source != null && timeSource != null) {
                    val analytics = controller.analytics
                    val eventSource = source.eventSource
                    analytics.track(AnalyticsEvent.SkipForward, eventSource, timeSource, null)
                }
                val position = player.currentPosition()
                var positionMs: Long? = position
                // -9223372036854775807 marks an unknown time
                if (positionMs == -9223372036854775807L) {
                    positionMs = null
                }
                // With an unknown position, no seek happens and the block just returns Unit.
                if (positionMs != null) {
                    val milliseconds = DurationUnit.MILLISECONDS
                    val current = Duration(DurationKt.toDuration(positionMs, milliseconds))
                    val zero = Duration(0L)
                    // A negative position is raised to zero before the skip is added. For example,
                    // a position of 12000 ms with a 30 s skip gives a 42 s target.
                    val target = Duration.plus((if (current.compareTo(zero) < 0) zero else current).rawValue, skip)
                    var durationMs: Long? = player.duration
                    if (durationMs == -9223372036854775807L) {
                        durationMs = null
                    }
                    // With an unknown duration the end cannot be checked, so the forward skip is
                    // dropped entirely.
                    if (durationMs != null) {
                        val end = DurationKt.toDuration(durationMs, milliseconds)
                        // Only a target strictly after the end moves on; a target equal to the end
                        // still seeks within the current item.
                        if (Duration.compareTo(target, end) > 0) {
                            // Past the end: continue in the next item by the overflow
                            val index = (controller.basePlayer as ChapterOwnerSource).nextItemIndex()
                            val boxedIndex: Int? = index
                            // A result of -1 from nextItemIndex leaves nextIndex null, so no seek
                            // happens and playback stays where it was.
                            if (boxedIndex != -1) {
                                nextIndex = boxedIndex
                            }
                            if (nextIndex != null) {
                                // end minus target is negative here, so its absolute value is the
                                // overshoot. For example, an end of 100 s and a target of 115 s
                                // start the next item at 15000 ms.
                                val overflow = Duration.minus(end, target)
                                player.seekTo(nextIndex, Duration.inWholeMilliseconds(if (overflow < 0L) Duration.unaryMinus(overflow) else overflow))
                            }
                        } else {
                            // Within the item, the target is turned back into whole milliseconds
                            // and the current item index is kept.
                            val targetMs = Duration.inWholeMilliseconds(target)
                            player.seekWithCommand(player.currentItemIndex(), 5, targetMs, false)
                        }
                    }
                }
                return done
            }
        }
    }
}
