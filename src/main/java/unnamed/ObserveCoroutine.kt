/*
 * Launches a state task in the scope, suspends in waitForRelease until the press ends, then
 * launches a release task with the returned value.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun PressScope.observe(
    scope: CoroutineScope,
    state: MutableStateFlow2,
    animation: FlowOptions,
    position: Position
) {
    scope.launch(block = StateTask(state, position, animation, null, 6))

    val visible = waitForRelease()

    scope.launch(block = ReleaseTask(state, visible, animation, null))
}
