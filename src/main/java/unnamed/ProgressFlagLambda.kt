/*
 * Suspending three-argument block that holds a busy flag true while a press lasts. invoke builds a
 * fresh instance for each call, stores the PressScope receiver in it and runs it. invokeSuspend
 * sets the flag, waits for release from the scope, and clears the flag once release arrives,
 * either at once or after the coroutine resumes.
 */
package unnamed

/**
 * Sets [isBusy] to true, waits on the press scope, then sets it back to false.
 */
class ProgressFlagLambda(
    @JvmField val isBusy: ValueHolder,
    continuation: Resumable?,
    @JvmField val caseIndex: Byte
) : SuspendBlock(3, continuation), TriFunction {
    /**
     * Marks that the first step ran, so a later invokeSuspend is a resume after awaitRelease.
     */
    @JvmField
    var started: Boolean = false

    /**
     * Held only until the first step reads it, and cleared before suspending.
     */
    @JvmField
    var scope: PressScope? = null

    override fun invoke(receiver: Any?, position: Any?, continuation: Any?): Any? {
        val caseIndex = this.caseIndex
        val unit = UnitValue.INSTANCE
        val isBusy = this.isBusy
        val pressScope = receiver as PressScope?
        val state = position as FractionState
        // Both cases build the same block apart from its caseIndex. position is cast to
        // FractionState, so any other type throws.
        when (caseIndex.toInt()) {
            0 -> {
                val packed = state.packedValue
                val cont = continuation as Resumable?
                val lambda = ProgressFlagLambda(isBusy, cont, 0.toByte())
                lambda.scope = pressScope
                return lambda.invokeSuspend(unit)
            }
            else -> {
                val packed = state.packedValue
                val cont = continuation as Resumable?
                val lambda = ProgressFlagLambda(isBusy, cont, 1.toByte())
                lambda.scope = pressScope
                return lambda.invokeSuspend(unit)
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val caseIndex = this.caseIndex
        val unit: Any? = UnitValue.INSTANCE
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val isBusy = this.isBusy
        // Case 0 and every other caseIndex run the same steps.
        when (caseIndex.toInt()) {
            0 -> {
                val scope = this.scope
                val started = this.started
                if (started) {
                    if (!started) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwIfFailure(result)
                } else {
                    ResultChecks.throwIfFailure(result)
                    isBusy.setValue(true)
                    // The scope is dropped before suspending, so the block doesn't keep it while
                    // waiting.
                    this.scope = null
                    this.started = true
                    // Returning the marker leaves isBusy true; the later resume call reaches the
                    // reset below.
                    if (scope!!.awaitRelease(this) === suspended) {
                        return suspended
                    }
                }
                // Reached either when awaitRelease finished without suspending or on a resume with
                // a successful result.
                isBusy.setValue(false)
                return unit
            }
            else -> {
                val scope = this.scope
                val started = this.started
                if (started) {
                    if (!started) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwIfFailure(result)
                } else {
                    ResultChecks.throwIfFailure(result)
                    isBusy.setValue(true)
                    this.scope = null
                    this.started = true
                    if (scope!!.awaitRelease(this) === suspended) {
                        return suspended
                    }
                }
                isBusy.setValue(false)
                return unit
            }
        }
    }
}
