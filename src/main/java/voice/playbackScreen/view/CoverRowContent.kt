/*
 * Wraps a CoverRow call as a composable lambda object, keeping the cover, sleep time, play
 * callback and modifier so each invocation passes them on unchanged.
 */
package voice.playbackScreen.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import voice.common.compose.ImmutableFile
import kotlin.time.Duration

class CoverRowContent(
    val cover: ImmutableFile,
    val sleepTime: Duration,
    val onPlayClick: () -> Unit,
    val modifier: Modifier,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
    CoverRow(cover, sleepTime, onPlayClick, modifier)
  }
}
