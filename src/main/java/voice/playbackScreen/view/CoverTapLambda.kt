/*
 * Adapts a no-argument callback to a one-argument function, with classId choosing how the argument
 * is cast and what comes back. Most branches only cast the argument, call the callback and return
 * Unit. Branch 2 returns the callback's result as an Offset, and branch 5 writes it into semantics
 * as progress.
 */
package voice.playbackScreen.view

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.progressBarRangeInfo
import androidx.compose.ui.unit.Density

// Shared lambda body; classId selects which variant runs.
class CoverTapLambda(
  val classId: Int,
  val onDoubleClick: () -> Any?,
) : Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? = when (classId) {
    0 -> {
      val offset = p1 as Offset
      onDoubleClick()
      Unit
    }
    1 -> {
      val pointerInputChange = p1 as PointerInputChange
      onDoubleClick()
      Unit
    }
    2 -> {
      val density = p1 as Density
      // Throws ClassCastException if the callback's result is not an Offset.
      onDoubleClick() as Offset
    }
    3 -> {
      val cause = p1 as Throwable
      onDoubleClick()
      Unit
    }
    4 -> {
      val offset = p1 as Offset
      onDoubleClick()
      Unit
    }
    5 -> {
      val configuration = p1 as SemanticsConfiguration
      // The callback's number becomes the current value in a fixed 0..1 range with 0 steps, so
      // 0.25 marks a quarter of the bar.
      configuration.progressBarRangeInfo = ProgressBarRangeInfo((onDoubleClick() as Number).toFloat(), 0f..1f, 0)
      Unit
    }
    else -> {
      val value = p1 as Boolean
      onDoubleClick()
      Unit
    }
  }
}
