/*
 * Suspending two-argument block that collects one stream of a StreamHub until that collection
 * ends. caseIndex 0 to 3 select stopDaemonLambda, dataStream, scheduleFlow and eventStream, and
 * any higher value behaves as 3. invoke creates a fresh block with the same hub and caseIndex
 * through create and starts that block, never the receiving instance. On its first step the block
 * marks itself started and collects with a StepLambda indexed 6 to 9 to match the case. A resume
 * only rethrows a failure before ending with Unit.
 */
package unnamed

/**
 * Collects one of the hub's streams, chosen by [caseIndex].
 */
class ServiceStartupLambda(
    @JvmField val hub: StreamHub,
    continuation: Resumable?,
    @JvmField val caseIndex: Byte
) : SuspendBlock(2, continuation), PairFunction {
    /**
     * False until the first step starts collecting; true means the call is a resume from a
     * suspended collection.
     */
    @JvmField
    var started: Boolean = false

    override fun invoke(receiver: Any?, continuation: Any?): Any? {
        val caseIndex = this.caseIndex
        val unit = UnitValue.INSTANCE
        // The TaskScope receiver is passed to create, which ignores it.
        val scope = receiver as TaskScope?
        val cont = continuation as Resumable?
        when (caseIndex.toInt()) {
            0 -> return (create(cont, scope) as ServiceStartupLambda).invokeSuspend(unit)
            1 -> return (create(cont, scope) as ServiceStartupLambda).invokeSuspend(unit)
            2 -> return (create(cont, scope) as ServiceStartupLambda).invokeSuspend(unit)
            else -> return (create(cont, scope) as ServiceStartupLambda).invokeSuspend(unit)
        }
    }

    /**
     * Copies hub and caseIndex, mapping every index above 2 to 3, and binds the new block to the
     * given continuation.
     */
    override fun create(continuation: Resumable?, value: Any?): Resumable {
        val caseIndex = this.caseIndex
        val hub = this.hub
        when (caseIndex.toInt()) {
            0 -> return ServiceStartupLambda(hub, continuation, 0.toByte())
            1 -> return ServiceStartupLambda(hub, continuation, 1.toByte())
            2 -> return ServiceStartupLambda(hub, continuation, 2.toByte())
            else -> return ServiceStartupLambda(hub, continuation, 3.toByte())
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val caseIndex = this.caseIndex
        // outcome stays Unit when collection finishes without suspending and becomes the suspend
        // marker when it suspends.
        var outcome: Any? = UnitValue.INSTANCE
        val hub = this.hub
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        when (caseIndex.toInt()) {
            0 -> {
                val started = this.started
                if (started) {
                    if (started) {
                        ResultChecks.throwIfFailure(result)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    // A failed result is rethrown before anything is collected.
                    ResultChecks.throwIfFailure(result)
                    val stopDaemonLambda = hub.stopDaemonLambda
                    val step = StepLambda(2, null, 6.toByte())
                    // started is set before collecting, so the resume after a suspension takes the
                    // first branch.
                    this.started = true
                    if (stopDaemonLambda.flow.collectWith(step, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            // Cases 1 to 3 repeat case 0's steps with their own stream and StepLambda index.
            1 -> {
                val started = this.started
                if (started) {
                    if (started) {
                        ResultChecks.throwIfFailure(result)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultChecks.throwIfFailure(result)
                    val dataStream = hub.dataStream
                    val step = StepLambda(2, null, 7.toByte())
                    this.started = true
                    if (dataStream.flow.collectWith(step, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            2 -> {
                val started = this.started
                if (started) {
                    if (started) {
                        ResultChecks.throwIfFailure(result)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultChecks.throwIfFailure(result)
                    val scheduleFlow = hub.scheduleFlow
                    val step = StepLambda(2, null, 8.toByte())
                    this.started = true
                    if (scheduleFlow.flow.collectWith(step, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            else -> {
                val started = this.started
                if (started) {
                    if (started) {
                        ResultChecks.throwIfFailure(result)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultChecks.throwIfFailure(result)
                    val eventStream = hub.eventStream
                    val step = StepLambda(2, null, 9.toByte())
                    this.started = true
                    if (eventStream.flow.collectWith(step, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
        }
    }
}
