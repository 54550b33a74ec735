/*
 * Captures all ten BookPlayAppBar arguments at construction: the view state, eight callbacks and
 * the landscape layout flag. When invoked as a composable, it passes each one on unchanged under
 * the same parameter name. It adds no logic of its own, so its behaviour is exactly that of
 * BookPlayAppBar.
 */
package voice.playbackScreen

import androidx.compose.runtime.Composable

/**
 * Restart-scope wrapper for [BookPlayAppBar].
 */
internal class BookPlayAppBarRestart(
  private val viewState: BookPlayViewState,
  private val onSleepTimerClick: () -> Unit,
  private val onBookmarkClick: () -> Unit,
  private val onBookmarkLongClick: () -> Unit,
  private val onSpeedChangeClick: () -> Unit,
  private val onSkipSilenceClick: () -> Unit,
  private val onVolumeBoostClick: () -> Unit,
  private val onCloseClick: () -> Unit,
  private val onBookActionsClick: () -> Unit,
  private val useLandscapeLayout: Boolean,
) {
  @Composable
  operator fun invoke() {
    // The arguments are read-only properties, so showing a changed view state or layout requires a
    // new instance.
    BookPlayAppBar(
      viewState = viewState,
      onSleepTimerClick = onSleepTimerClick,
      onBookmarkClick = onBookmarkClick,
      onBookmarkLongClick = onBookmarkLongClick,
      onSpeedChangeClick = onSpeedChangeClick,
      onSkipSilenceClick = onSkipSilenceClick,
      onVolumeBoostClick = onVolumeBoostClick,
      onCloseClick = onCloseClick,
      onBookActionsClick = onBookActionsClick,
      useLandscapeLayout = useLandscapeLayout,
    )
  }
}
