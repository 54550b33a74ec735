package unnamed

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Undo
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalAccessibilityManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import de.drareto.audiobook.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.nanoseconds
import kotlin.time.Duration.Companion.seconds

/** How long the way back is offered after a jump (JumpBackAnimations.DEFAULT_DURATION). */
val JumpBackDuration = 10.seconds

/**
 * A [Duration] as compiled Kotlin passes it to Java, as [JumpBackViewState.elapsed] holds it: its
 * nanoseconds shifted left by one (Duration's form for any span under about 146 years).
 */
fun Duration.rawDuration() = inWholeNanoseconds shl 1

private val JumpBackViewState.elapsedTime get() = (elapsed shr 1).nanoseconds

/**
 * The way back from the last jump (JumpBackAnimations.JumpBackLayer and ComposeContentLambda.java
 * case 15): "back to" the spot, with its chapter's number when the jump left the chapter, and a
 * ring that empties over what is left of [JumpBackDuration] (as long as the accessibility settings
 * recommend for a control); a tap calls [onBack], the end [onHide], each with the jump's id. Shown
 * while less than that time has passed since the jump.
 */
@Composable
fun JumpBackLayer(state: JumpBackViewState?, onBack: (Long) -> Unit, onHide: (Long) -> Unit, modifier: Modifier) {
  val accessibility = LocalAccessibilityManager.current
  val duration = remember(accessibility) {
    accessibility?.calculateRecommendedTimeoutMillis(JumpBackDuration.inWholeMilliseconds, containsControls = true)?.milliseconds
      ?: JumpBackDuration
  }
  val shown = state?.takeIf { it.elapsedTime < duration }
  AnimatedContent(shown, modifier, contentAlignment = Alignment.BottomCenter, label = "jumpBack", contentKey = { it?.id }) { jump ->
    if (jump != null) JumpBack(jump, duration, { onBack(jump.id) }, { onHide(jump.id) })
  }
}

@Composable
private fun JumpBack(state: JumpBackViewState, duration: Duration, onBack: () -> Unit, onHide: () -> Unit) {
  val hide = rememberUpdatedState(onHide)
  val left = (duration - state.elapsedTime).coerceAtLeast(Duration.ZERO)
  val ring = remember(state.id) { Animatable((left / duration).toFloat()) }
  LaunchedEffect(state.id) {
    launch { ring.animateTo(0F, tween(left.inWholeMilliseconds.toInt(), easing = LinearEasing)) }
    delay(left)
    hide.value()
  }
  val colors = MaterialTheme.colorScheme
  Surface(onBack, Modifier.height(32.dp), shape = CircleShape, color = colors.secondaryContainer, contentColor = colors.onSecondaryContainer) {
    Row(Modifier.padding(start = 6.dp, end = 12.dp), verticalAlignment = Alignment.CenterVertically) {
      Box(Modifier.size(22.dp), contentAlignment = Alignment.Center) {
        Canvas(Modifier.size(22.dp)) {
          val stroke = Stroke(2.dp.toPx())
          drawArc(colors.primary.copy(alpha = 0.2F), 0F, 360F, false, style = stroke)
          drawArc(colors.primary, -90F, 360F * ring.value, false, style = stroke)
        }
        Icon(Icons.AutoMirrored.Filled.Undo, null, Modifier.size(14.dp))
      }
      Spacer(Modifier.width(6.dp))
      val text = state.chapterNumber?.let { stringResource(R.string.jump_back_chapter, it, state.time) }
        ?: stringResource(R.string.jump_back, state.time)
      Text(text, maxLines = 1, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.labelMedium)
    }
  }
}
