package voice.common.navigation

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import unnamed.LayoutEvent
import unnamed.Navigate
import unnamed.NavigateBack

/**
 * Takes navigation commands from view models to the navigation root, which runs each once.
 */
class Navigator {

  private val commands = Channel<LayoutEvent>(Channel.UNLIMITED)

  val navigationCommands: Flow<LayoutEvent> = commands.receiveAsFlow()

  fun goTo(destination: Destination) = execute(Navigate(destination))

  fun goBack() = execute(NavigateBack)

  fun execute(command: LayoutEvent) {
    commands.trySend(command)
  }
}
