/*
 * Picks by mode how events feed the state: modes 0 to 2 collect through a CollectLambda given a
 * new list and the mode, and mode 3 collects through an ActionLambda.
 */
package unnamed

internal suspend fun FlowOptions.setValue(
    state: MutableStateFlow2,
    mode: Byte
) {
    when (mode.toInt()) {
        0 -> {
            val collector = CollectLambda(ArrayList(), state, 0)
            events.collect(collector)
        }

        1 -> {
            val collector = CollectLambda(ArrayList(), state, 1)
            events.collect(collector)
        }

        2 -> {
            val collector = CollectLambda(ArrayList(), state, 2)
            events.collect(collector)
        }

        3 -> {
            val collector = ActionLambda(state, 15)
            events.collect(collector)
        }
        else -> {
            // Other modes need state.value to be a Position, or the cast throws.
            val position = state.value as Position
            emit(ReleaseEvent(PressEvent(position)))
        }
    }
}
