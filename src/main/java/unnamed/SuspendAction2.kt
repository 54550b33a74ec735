/*
 * Starts one pointer-handling routine of a gesture controller inside a pointer scope, as a
 * two-step suspend lambda. invoke copies the instance through create for the given completion and
 * then runs invokeSuspend. On first entry invokeSuspend sets label and calls the routine chosen by
 * variant. Variants 0, 1 and any other value call track, 2 calls trackSecondary, and 3 runs tap
 * detection through a GestureTapHandler. On resumption it only checks the result and returns Unit.
 */
package unnamed

/**
 * Suspend lambda that runs one routine of a [GestureController] on a pointer scope.
 * Variant 3 detects taps; variant 2 uses the secondary tracking; the others use the primary tracking.
 */
class ControllerGestureLambda : BaseSuspendLambda, TwoArgFunction {
    /**
     * False on first entry and true once the routine has been called, so a resumption goes
     * straight to the result check.
     */
    @JvmField
    var label: Boolean = false

    /**
     * Selects which routine runs; create rebuilds any value above 3 as 4.
     */
    @JvmField
    val variant: Byte

    @JvmField
    val controller: GestureController

    @JvmField
    val scope: PointerScopeRef

    /**
     * The tap-detection variant has its own constructor that takes the scope first, and create
     * uses it for variant 3.
     */
    constructor(scope: PointerScopeRef, controller: GestureController, completion: ContinuationRef) : super(2, completion) {
        variant = 3
        this.scope = scope
        this.controller = controller
    }

    constructor(
        controller: GestureController,
        scope: PointerScopeRef,
        completion: ContinuationRef,
        variant: Byte
    ) : super(2, completion) {
        this.variant = variant
        this.controller = controller
        this.scope = scope
    }

    /**
     * All branches do the same thing: they make a fresh copy bound to completion and start it with
     * Unit. The coroutine scope argument is not kept.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val variant = this.variant
        val unit = UnitHolder.VALUE
        val coroutineScope = p1 as CoroutineScopeRef
        val completion = p2 as ContinuationRef
        return when (variant.toInt()) {
            0 -> (create(completion, coroutineScope) as ControllerGestureLambda).invokeSuspend(unit)
            1 -> (create(completion, coroutineScope) as ControllerGestureLambda).invokeSuspend(unit)
            2 -> (create(completion, coroutineScope) as ControllerGestureLambda).invokeSuspend(unit)
            3 -> (create(completion, coroutineScope) as ControllerGestureLambda).invokeSuspend(unit)
            else -> (create(completion, coroutineScope) as ControllerGestureLambda).invokeSuspend(unit)
        }
    }

    override fun create(completion: ContinuationRef, value: Any?): ContinuationRef {
        val variant = this.variant
        val scope = this.scope
        val controller = this.controller
        return when (variant.toInt()) {
            0 -> ControllerGestureLambda(controller, scope, completion, 0)
            1 -> ControllerGestureLambda(controller, scope, completion, 1)
            2 -> ControllerGestureLambda(controller, scope, completion, 2)
            // Variant 3 is rebuilt through the scope-first constructor, and any unknown variant
            // becomes 4.
            3 -> ControllerGestureLambda(scope, controller, completion)
            else -> ControllerGestureLambda(controller, scope, completion, 4)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val variant = this.variant
        val scope = this.scope
        // Unit unless the routine suspends, in which case the suspension marker is returned to the
        // caller instead.
        var value: Any? = UnitHolder.VALUE
        val controller = this.controller
        val suspended: Any = CoroutineMarker.COROUTINE_SUSPENDED
        return when (variant.toInt()) {
            0 -> {
                val started = this.label
                if (started) {
                    if (started) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        value = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    // label is set before calling track, so a resumption after suspension is
                    // recognised as the second step.
                    this.label = true
                    if (controller.track(scope, this) === suspended) {
                        value = suspended
                    }
                }
                value
            }
            1 -> {
                val started = this.label
                if (started) {
                    if (started) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        value = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    this.label = true
                    if (controller.track(scope, this) === suspended) {
                        value = suspended
                    }
                }
                value
            }
            2 -> {
                val started = this.label
                if (started) {
                    if (started) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        value = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    this.label = true
                    // Variant 2 differs from 0 and 1 only in calling trackSecondary instead of
                    // track.
                    if (controller.trackSecondary(scope, this) === suspended) {
                        value = suspended
                    }
                }
                value
            }
            3 -> {
                val started = this.label
                if (started) {
                    if (started) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        value = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    // The tap handler wraps the controller. detectTaps runs on the stored pointer
                    // scope with null for the two arguments before the handler.
                    val tapHandler = GestureTapHandler(controller, 1.toByte())
                    this.label = true
                    if (TapGestures.detectTaps(this.scope, null, null, tapHandler, this, 7) === suspended) {
                        value = suspended
                    }
                }
                value
            }
            else -> {
                val started = this.label
                if (started) {
                    if (started) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        value = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    this.label = true
                    // Unknown variants share the track path with 0 and 1.
                    if (controller.track(scope, this) === suspended) {
                        value = suspended
                    }
                }
                value
            }
        }
    }
}
