package voice.playbackScreen

import unnamed.JumpBackViewState
import unnamed.PlayerDialog
import voice.common.compose.ImmutableFile
import kotlin.time.Duration

/**
 * What the player screen shows of the book it plays: its dialog, if one is open, and the way back
 * from the last jump, while it is offered.
 */
data class BookPlayViewState(
  val title: String,
  val chapterNames: List<String>,
  val currentChapterIndex: Int,
  val playedTime: Duration,
  val chapterDuration: Duration,
  val playing: Boolean,
  val speed: Float,
  val skipSilence: Boolean,
  val sleepTime: Duration,
  val cover: ImmutableFile?,
  val dialog: PlayerDialog?,
  val jumpBack: JumpBackViewState?,
)
