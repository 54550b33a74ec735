/*
 * Three one-step suspendable blocks over a ChapterCoordinator, chosen by variant. Variant 0 awaits
 * loader.load, variant 1 awaits refresher.refresh, and variant 2 awaits loadChapters only while
 * the chapters flow holds no value. Each invoke builds a fresh instance through o with the same
 * variant, so label starts false. label records that the awaited call has been issued. When that
 * call later resumes the block, it only rethrows a failed result and returns Unit, whatever the
 * call produced.
 */
package unnamed

class PlaybackCheckContinuation(
    @JvmField val owner: ChapterCoordinator,
    completion: Continuation<Any?>?,
    @JvmField val variant: Byte
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Set just before the suspending call is made, so the resumed pass takes the first branch of
     * invokeSuspend.
     */
    @JvmField
    var label: Boolean = false

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val completion = p2 as Continuation<Any?>
        return when (variant.toInt()) {
            0 -> (o(completion, p1) as PlaybackCheckContinuation).invokeSuspend(Unit.INSTANCE)
            // All three variants start the same way; only the body chosen in invokeSuspend
            // differs.
            1 -> (o(completion, p1) as PlaybackCheckContinuation).invokeSuspend(Unit.INSTANCE)
            else -> (o(completion, p1) as PlaybackCheckContinuation).invokeSuspend(Unit.INSTANCE)
        }
    }

    override fun o(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        return when (variant.toInt()) {
            0 -> PlaybackCheckContinuation(owner, completion, 0)
            1 -> PlaybackCheckContinuation(owner, completion, 1)
            else -> PlaybackCheckContinuation(owner, completion, 2)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        // Stays Unit unless the awaited call suspends, so a call that completes at once ends the
        // block in the same pass.
        var outcome: Any? = Unit.INSTANCE
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        return when (variant.toInt()) {
            0 -> {
                val started = label
                if (started) {
                    if (started) {
                        CoroutineIntrinsics.throwOnFailure(result)
                    } else {
                        ErrorHandler.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    CoroutineIntrinsics.throwOnFailure(result)
                    val loader = owner.loader
                    label = true
                    // Only the suspension marker is passed on. Any other value returned by load is
                    // dropped and the block yields Unit; refresh and loadChapters below are
                    // treated the same way.
                    if (loader.load(this) === suspended) {
                        outcome = suspended
                    }
                }
                outcome
            }
            1 -> {
                val started = label
                if (started) {
                    if (started) {
                        CoroutineIntrinsics.throwOnFailure(result)
                    } else {
                        ErrorHandler.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    CoroutineIntrinsics.throwOnFailure(result)
                    val refresher = owner.refresher
                    label = true
                    if (refresher.refresh(this) === suspended) {
                        outcome = suspended
                    }
                }
                outcome
            }
            else -> {
                val started = label
                if (started) {
                    if (started) {
                        CoroutineIntrinsics.throwOnFailure(result)
                    } else {
                        ErrorHandler.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    CoroutineIntrinsics.throwOnFailure(result)
                    // When chapters already holds a value, nothing is loaded and label stays
                    // false, so the block returns Unit on its first pass.
                    if (owner.chapters.value == null) {
                        // label is set only on the path that actually calls loadChapters, since
                        // only that path can be resumed.
                        label = true
                        if (owner.loadChapters(this) === suspended) {
                            outcome = suspended
                        }
                    }
                }
                outcome
            }
        }
    }
}
