/*
 * Wraps AppBarTitle in an invokable class that renders it with a fixed view state.
 */
package voice.playbackScreen

import androidx.compose.runtime.Composable

internal class AppBarTitleRestart(private val viewState: BookPlayViewState) {
  @Composable
  operator fun invoke() {
    AppBarTitle(viewState)
  }
}
