package voice.playbackScreen

import voice.common.compose.ImmutableFile
import kotlin.time.Duration

/**
 * What the player screen shows of the book it plays.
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
  val volumeBoost: Boolean,
  val sleepTime: Duration,
  val cover: ImmutableFile?,
)
