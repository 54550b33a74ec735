package voice.app.features.widget

import android.graphics.Bitmap
import androidx.glance.color.ColorProviders
import kotlin.time.Duration

/**
 * What the home-screen widget shows; [colors] are null where the platform's colours serve.
 */
sealed interface WidgetState {
  val colors: ColorProviders?

  /**
   * The current book: its cover, title and place, with the sleep timer's remaining time while
   * one runs.
   */
  data class Loaded(
    val title: String,
    val cover: Bitmap,
    val isPlaying: Boolean,
    val timer: Duration?,
    val hideTimer: Boolean,
    val chapterNumber: Int,
    val chapterTitle: String?,
    val chapterCount: Int,
    val timeLeft: Duration,
    override val colors: ColorProviders?,
  ) : WidgetState

  /** No current book: the widget offers to open the app. */
  data class NoBook(override val colors: ColorProviders?) : WidgetState
}
