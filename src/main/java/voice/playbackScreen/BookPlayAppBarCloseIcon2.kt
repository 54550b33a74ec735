/*
 * Keeps a close callback and renders CloseIcon with it whenever the object is invoked as a
 * composable.
 */
package voice.playbackScreen

import androidx.compose.runtime.Composable

/**
 * Composable content that shows [CloseIcon].
 */
internal class BookPlayAppBarCloseIcon2(private val onCloseClick: () -> Unit) {
  @Composable
  operator fun invoke() {
    CloseIcon(onCloseClick)
  }
}
