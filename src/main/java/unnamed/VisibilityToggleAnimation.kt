/*
 * Runs one of three suspend actions chosen by the constructor, using the enabled flag as a
 * condition or direction. Variant 0 shows a message and runs a callback. Variant 1 fades an
 * animatable and then runs a finish action. Variant 2 ends a stored interaction as completed or
 * cancelled.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class VisibilityToggleAnimation private constructor(
    private val variant: Byte,
    private val enabled: Boolean,
    private val target: Any?,
    private val argument: Any?,
    private val value: Any?,
) : suspend (CoroutineScope) -> Any? {

    constructor(animatable: AnimatedFloat, enabled: Boolean, spec: MotionSpec, onFinished: Action) :
        this(1, enabled, animatable, spec, onFinished)

    constructor(state: MutableValue, enabled: Boolean, emitter: InteractionEmitter?) :
        this(2, enabled, state, emitter, null)

    constructor(enabled: Boolean, host: MessageHost, message: String, callback: MutableValue) :
        this(0, enabled, host, message, callback)

    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (variant.toInt()) {
            0 -> {
                // When disabled, neither the message nor the callback runs; the callback is read
                // from its holder at run time.
                if (!enabled) {
                    return Unit
                }
                (target as MessageHost).showMessage(argument as String)
                ((value as MutableValue).value as Action).run()
                return Unit
            }
            1 -> {
                // onFinished runs only after animateTo returns, whichever direction was chosen.
                val fadeTarget = if (enabled) 1.0f else 0.0f
                (target as AnimatedFloat).animateTo(fadeTarget, argument as MotionSpec)
                (value as Action).run()
                return Unit
            }
            else -> {
                val state = target as MutableValue
                // With no stored interaction there is nothing to end, so the state is left
                // unchanged.
                val active = state.value as ActiveInteraction? ?: return Unit
                val emitter = argument as InteractionEmitter?
                val event: InteractionEvent =
                    if (enabled) CompletedInteraction(active) else CancelledInteraction(active)
                // A null emitter skips the event, but the stored interaction is still cleared.
                if (emitter != null) {
                    emitter.emit(event)
                }
                state.value = null
                return Unit
            }
        }
    }
}
