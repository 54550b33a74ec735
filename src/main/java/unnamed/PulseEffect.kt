/*
 * Runs one of three small suspend routines, chosen by the variant that the constructor sets.
 * Variant 0 plays an animated pulse and then records a flag in a state holder. Variant 1 looks up
 * the current item and sends it a flag update if it passes a check, and variant 2 dispatches a
 * host action to a gesture controller. Each call goes through invoke to create, which copies the
 * constructor arguments into a fresh instance for the given completion. invokeSuspend then
 * advances the state machine stored in label, keeping intermediate values in target across
 * suspensions.
 */
package unnamed

/**
 * Suspend lambda whose three variants share one class:
 * 0 pulses an [AnimatableValue] and then stores the flag in a [MutableStateHolder],
 * 1 sends a [FlagUpdate] to the current item of an [ItemSource] when it is eligible,
 * 2 forwards a [HostAction] to the [GestureController] of a [GestureHost].
 */
class PulseEffectLambda : BaseSuspendLambda, TwoArgFunction {
    /**
     * Resumption point of the state machine; its meaning differs per variant, and 0 marks the
     * first entry in each variant.
     */
    @JvmField
    var label: Byte = 0

    @JvmField
    val variant: Byte

    /**
     * Variant 0 keeps the animatable here and variant 2 keeps the action. Variant 1 fills it with
     * the fetched item before suspending on the eligibility check.
     */
    @JvmField
    var target: Any? = null

    /**
     * Holds the state holder, item source or gesture host, depending on the variant.
     */
    @JvmField
    val source: Any?

    @JvmField
    val flag: Boolean

    constructor(
        flag: Boolean,
        animatable: AnimatableValue,
        state: MutableStateHolder,
        completion: ContinuationRef
    ) : super(2, completion) {
        variant = 0
        this.flag = flag
        target = animatable
        source = state
    }

    constructor(itemSource: ItemSource, completion: ContinuationRef, flag: Boolean) : super(2, completion) {
        variant = 1
        source = itemSource
        this.flag = flag
    }

    constructor(
        action: HostAction,
        host: GestureHost,
        flag: Boolean,
        completion: ContinuationRef
    ) : super(2, completion) {
        variant = 2
        target = action
        source = host
        this.flag = flag
    }

    /**
     * Every variant takes the same path: a fresh instance from create, started with Unit. The
     * scope argument reaches create but is not used to build the copy.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val variant = this.variant
        val unit = UnitHolder.VALUE
        val scope = p1 as CoroutineScopeRef
        val completion = p2 as ContinuationRef
        return when (variant.toInt()) {
            0 -> (create(completion, scope) as PulseEffectLambda).invokeSuspend(unit)
            1 -> (create(completion, scope) as PulseEffectLambda).invokeSuspend(unit)
            else -> (create(completion, scope) as PulseEffectLambda).invokeSuspend(unit)
        }
    }

    override fun create(completion: ContinuationRef, value: Any?): ContinuationRef {
        val variant = this.variant
        val flag = this.flag
        val source = this.source
        return when (variant.toInt()) {
            0 -> PulseEffectLambda(flag, target as AnimatableValue, source as MutableStateHolder, completion)
            // Variant 1 starts without a target, which is set only after the item has been
            // fetched.
            1 -> PulseEffectLambda(source as ItemSource, completion, flag)
            else -> PulseEffectLambda(target as HostAction, source as GestureHost, flag, completion)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val variant = this.variant
        val flag = this.flag
        val suspended: Any = CoroutineMarker.COROUTINE_SUSPENDED
        val source = this.source
        val unit: Any = UnitHolder.VALUE
        when (variant.toInt()) {
            0 -> {
                val animatable = this.target as AnimatableValue
                val state = source as MutableStateHolder
                val currentLabel = this.label.toInt()
                if (currentLabel != 0) {
                    if (currentLabel != 1) {
                        // Labels 2 and 3 both resume after the last animation, so on resumption
                        // both just store the flag.
                        if (currentLabel != 2 && currentLabel != 3) {
                            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        ResultChecks.throwOnFailure(result)
                        state.setValue(flag)
                        return unit
                    }
                    // Label 1 resumes after the snap to 0 and falls through to the tween.
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    // The pulse runs only when flag is true and the state is currently false. Flag
                    // true over state false snaps to 0, tweens to 1 over 800 ms, then stores true.
                    // Flag true over state true, or any false flag, snaps straight to 1.
                    if (!flag || state.getValue() as Boolean) {
                        // No pulse needed: jump straight to full value
                        this.label = 3
                        if (animatable.snapTo(this, 1.0f) === suspended) {
                            return suspended
                        }
                        state.setValue(flag)
                        return unit
                    }
                    // Pulse: reset to zero, then animate back up
                    this.label = 1
                    if (animatable.snapTo(this, 0.0f) === suspended) {
                        return suspended
                    }
                }
                val current = this.target as AnimatableValue
                val spec = AnimationSpecs.tween(800, 2, Easings.pulse)
                this.label = 2
                if (AnimatableValue.animateToWithDefaults(current, 1.0f, spec, null, null, this, 12) === suspended) {
                    return suspended
                }
                state.setValue(flag)
                return unit
            }
            1 -> {
                val itemSource = source as ItemSource
                val currentLabel = this.label.toInt()
                val item: ItemRef
                val eligible: Any?
                if (currentLabel == 2) {
                    item = this.target as ItemRef
                    ResultChecks.throwOnFailure(result)
                    eligible = result
                } else {
                    val fetched: Any?
                    if (currentLabel == 0) {
                        ResultChecks.throwOnFailure(result)
                        this.label = 1
                        fetched = itemSource.fetchCurrent(this)
                        if (fetched === suspended) {
                            return suspended
                        }
                    } else if (currentLabel == 1) {
                        ResultChecks.throwOnFailure(result)
                        fetched = result
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // When there is no current item, the routine ends without sending anything.
                    item = fetched as ItemRef? ?: return unit
                    // The item is stored before the check so that it survives a suspension there.
                    this.target = item
                    this.label = 2
                    eligible = itemSource.isEligible(item, this)
                    if (eligible === suspended) {
                        return suspended
                    }
                }
                // Only a true check sends a FlagUpdate, carrying this instance's flag.
                if (eligible as Boolean) {
                    ItemUpdates.send(item, FlagUpdate(flag))
                }
                return unit
            }
            else -> {
                val host = source as GestureHost
                val currentLabel = this.label.toInt()
                if (currentLabel == 0) {
                    ResultChecks.throwOnFailure(result)
                    // Action ordinals 17, 18 and 19 select cancel(false), setActive(flag) and
                    // reset on the host's controller. Any other ordinal does nothing and returns
                    // Unit at once.
                    when ((this.target as HostAction).ordinal) {
                        17 -> {
                            val controller = host.controller
                            this.label = 1
                            if (controller.cancel(false, this) === suspended) {
                                return suspended
                            }
                        }
                        18 -> {
                            val controller = host.controller
                            // Labels 1, 3 and 2 only mark which call is pending. Resuming from any
                            // of them just checks the result and finishes.
                            this.label = 3
                            if (controller.setActive(flag, this) === suspended) {
                                return suspended
                            }
                        }
                        19 -> {
                            val controller = host.controller
                            this.label = 2
                            if (controller.reset(this) === suspended) {
                                return suspended
                            }
                        }
                        else -> {
                        }
                    }
                } else {
                    if (currentLabel != 1 && currentLabel != 2 && currentLabel != 3) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                }
                return unit
            }
        }
    }
}
