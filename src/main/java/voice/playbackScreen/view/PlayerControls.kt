/*
 * Two small pieces of the player: a skip button whose icon and spoken label follow its direction,
 * and the cover tile that also plays or pauses. The tile reads the cover file from disk during
 * composition. It shows a book icon when there is no file, the file is gone, or the decode fails.
 * The remaining sleep time lies over the tile only while it is not zero.
 */
package voice.playbackScreen.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FastForward
import androidx.compose.material.icons.filled.FastRewind
import androidx.compose.material.icons.filled.MenuBook
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import android.graphics.BitmapFactory
import androidx.compose.foundation.Image
import de.drareto.audiobook.R
import voice.common.compose.ImmutableFile
import kotlin.time.Duration

@Composable
fun SkipButton(forward: Boolean, onClick: () -> Unit) {
  // forward chooses icon and content description together, so a screen reader announces the same
  // direction that is drawn.
  IconButton(onClick = onClick) {
    Icon(
      if (forward) Icons.Filled.FastForward else Icons.Filled.FastRewind,
      contentDescription = stringResource(if (forward) R.string.fast_forward else R.string.rewind),
    )
  }
}

/**
 * The cover (a book placeholder without one) with the remaining sleep time over it; a tap plays
 * or pauses.
 */
@Composable
fun CoverRow(cover: ImmutableFile?, sleepTime: Duration, onPlayClick: () -> Unit, modifier: Modifier) {
  // A square 60% of the width it is given. The whole tile is the play/pause target.
  Surface(
    onClick = onPlayClick,
    modifier = modifier.fillMaxWidth(0.6F).aspectRatio(1F),
    shape = MaterialTheme.shapes.large,
    color = MaterialTheme.colorScheme.secondaryContainer,
  ) {
    Box(contentAlignment = Alignment.Center) {
      // Null when there is no cover, the file does not exist, or BitmapFactory.decodeFile cannot
      // decode it; in each case the placeholder follows.
      val bitmap = cover?.file?.takeIf { it.exists() }?.let { BitmapFactory.decodeFile(it.path) }
      if (bitmap != null) {
        Image(bitmap.asImageBitmap(), contentDescription = null)
      } else {
        Icon(Icons.Filled.MenuBook, contentDescription = null, Modifier.fillMaxWidth(0.4F).aspectRatio(1F))
      }
      // SleepTimer keeps the time at zero while no timer counts, so the badge appears only during
      // a countdown.
      if (sleepTime != Duration.ZERO) {
        // The badge runs onPlayClick too, so a tap on it plays or pauses like the cover around it.
        FilledTonalButton(onClick = onPlayClick, Modifier.align(Alignment.BottomCenter).padding(8.dp)) {
          // Duration's own text, so 870 seconds shows as "14m 30s".
          Text(sleepTime.toString())
        }
      }
    }
  }
}
