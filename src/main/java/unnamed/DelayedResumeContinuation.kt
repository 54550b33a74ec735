/*
 * Two suspendable blocks over a ChapterOwner, chosen by variant. Variant 0 tells the owner to
 * begin waiting, stores a cancellable waiter in the owner under its lock, and suspends until that
 * waiter is resumed. Variant 1 runs a fresh variant-0 block under a 5000 ms timeout. Each call to
 * invoke builds a new instance through o, so label starts false for every run. On the resumed
 * pass, label is true, so the block only rethrows a failed result and returns Unit.
 */
package unnamed

class DelayedResumeContinuation(
    @JvmField val owner: ChapterOwner,
    completion: Continuation<Any?>?,
    @JvmField val variant: Byte
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * False on the first pass and true once setup has run. A resumed call therefore skips setup,
     * so beginWait and the waiter registration happen once per instance.
     */
    @JvmField
    var label: Boolean = false

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The second argument is the caller's continuation; the first is passed to o, which does
        // not use it.
        val completion = p2 as Continuation<Any?>
        return when (variant.toInt()) {
            0 -> (o(completion, p1) as DelayedResumeContinuation).invokeSuspend(Unit.INSTANCE)
            else -> (o(completion, p1) as DelayedResumeContinuation).invokeSuspend(Unit.INSTANCE)
        }
    }

    override fun o(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        return when (variant.toInt()) {
            // Copies owner and variant into a new instance with its own label, so one instance is
            // never run twice from the start.
            0 -> DelayedResumeContinuation(owner, completion, 0)
            else -> DelayedResumeContinuation(owner, completion, 1)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        var outcome: Any? = null
        when (variant.toInt()) {
            0 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val started = label
                if (started) {
                    if (!started) {
                        ErrorHandler.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return outcome
                    }
                    CoroutineIntrinsics.throwOnFailure(result)
                } else {
                    CoroutineIntrinsics.throwOnFailure(result)
                    owner.beginWait()
                    label = true
                    // The waiter wraps the intercepted form of this block, so resuming it
                    // re-enters invokeSuspend through this block's dispatcher with label already
                    // true.
                    val waiter = CancellableContinuationImpl(1, CoroutineIntrinsics.intercepted(this))
                    waiter.initCancellability()
                    // waitState and waiter are written together under owner.lock, so code holding
                    // the same lock sees both updates or neither.
                    synchronized(owner.lock) {
                        owner.waitState = 20
                        owner.waiter = waiter
                    }
                    // Registered after the waiter is stored in the owner, so cancelling the waiter
                    // runs a callback built over that same owner.
                    waiter.invokeOnCancellation(CancellationCallback(owner, 4))
                    // If the waiter was already resumed before this check, getResult does not
                    // return the suspension marker, and the block finishes at once with Unit.
                    if (waiter.getResult() === suspended) {
                        return suspended
                    }
                }
                outcome = Unit.INSTANCE
                return outcome
            }
            else -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val started = label
                if (started) {
                    if (!started) {
                        ErrorHandler.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return outcome
                    }
                    CoroutineIntrinsics.throwOnFailure(result)
                } else {
                    CoroutineIntrinsics.throwOnFailure(result)
                    label = true
                    // Runs a new variant-0 block with no completion of its own, under a 5000 ms
                    // limit, with this block as continuation. If that wait suspends, this block
                    // later resumes with label set and returns Unit.
                    if (Timeouts.runWithTimeout(5000L, DelayedResumeContinuation(owner, null, 0), this) === suspended) {
                        return suspended
                    }
                }
                outcome = Unit.INSTANCE
                return outcome
            }
        }
    }
}
