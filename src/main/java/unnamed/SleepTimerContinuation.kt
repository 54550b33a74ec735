/*
 * Two suspendable blocks over a CacheStore's preferences data store, chosen by variant. Variant 0
 * runs updateData with a SuspendBlock transform, and variant 1 reads the first value of the
 * store's data flow. Unlike blocks that end in Unit, each returns whatever the store call
 * produced. That holds both when the call completes at once and when the value arrives as result
 * on the resumed pass. invoke builds a fresh instance through o, so label starts false for each
 * run.
 */
package unnamed

class SleepTimerContinuation(
    @JvmField val owner: CacheStore,
    completion: Continuation<Any?>?,
    @JvmField val variant: Byte
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * True once the store call has been issued; the resumed pass then returns result after
     * rethrowing any failure.
     */
    @JvmField
    var label: Boolean = false

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val completion = p2 as Continuation<Any?>
        return when (variant.toInt()) {
            0 -> (o(completion, p1) as SleepTimerContinuation).invokeSuspend(Unit.INSTANCE)
            else -> (o(completion, p1) as SleepTimerContinuation).invokeSuspend(Unit.INSTANCE)
        }
    }

    override fun o(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        return when (variant.toInt()) {
            0 -> SleepTimerContinuation(owner, completion, 0)
            else -> SleepTimerContinuation(owner, completion, 1)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        var value = result
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        return when (variant.toInt()) {
            0 -> {
                val started = label
                if (started) {
                    if (started) {
                        CoroutineIntrinsics.throwOnFailure(value)
                    } else {
                        ErrorHandler.illegalState("call to 'resume' before 'invoke' with coroutine")
                        // value is replaced only on this branch; every other path returns the
                        // store's value or the suspension marker.
                        value = null
                    }
                } else {
                    CoroutineIntrinsics.throwOnFailure(value)
                    val preferences = owner.preferences
                    // A new transform object is made on each first pass and handed to updateData
                    // together with this block as continuation.
                    val transform = SuspendBlock(2, null, 1)
                    label = true
                    value = preferences.dataStore.updateData(transform, this)
                    // Both outcomes keep value as it is. The suspension marker is returned so the
                    // caller suspends, and any other value becomes the block's result.
                    if (value === suspended) {
                        value = suspended
                    }
                }
                value
            }
            else -> {
                val started = label
                if (started) {
                    if (started) {
                        CoroutineIntrinsics.throwOnFailure(value)
                    } else {
                        ErrorHandler.illegalState("call to 'resume' before 'invoke' with coroutine")
                        value = null
                    }
                } else {
                    CoroutineIntrinsics.throwOnFailure(value)
                    val data = owner.preferences.dataStore.data
                    label = true
                    // When first does not suspend, the stored value it returns is the block's
                    // result on this same pass.
                    value = Extensions.first(data, this)
                    if (value === suspended) {
                        value = suspended
                    }
                }
                value
            }
        }
    }
}
