package unnamed

import voice.common.navigation.Destination

/**
 * A navigation command, run by the navigation root on its back stack.
 */
interface LayoutEvent

typealias NavCommand = LayoutEvent

data class Navigate(val destination: Destination) : LayoutEvent

/** Leaves the top screen; the root stays. */
data object NavigateBack : LayoutEvent

/** Removes the last occurrence of [destination] from the back stack. */
data class CloseScreen(val destination: LayoutRoot) : LayoutEvent
