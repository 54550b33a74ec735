package voice.onboarding

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import voice.data.OnboardingCompletion
import voice.data.OnboardingExplanation

// Re-invokes the onboarding screen selected by classId; 0 is the explanation, anything else the completion.
class OnboardingLambda(

  private val onNext: () -> Unit,
  private val onBack: () -> Unit,
  private val modifier: Modifier,
  // Recomposition flags of the original call; the Compose compiler forwards them to the invoked screen.
  private val changedFlags: Int,
  private val defaultBits: Int,
  private val classId: Int
) {
  /**
   * Callable only from inside a composition, because both screens are composable; the operator
   * lets callers write lambda().
   */
  @Composable
  operator fun invoke() = when (classId) {
    // Either screen gets the same callbacks and modifier, so classId changes only which screen
    // appears.
    0 -> OnboardingExplanation(onNext, onBack, modifier)
    else -> OnboardingCompletion(onNext, onBack, modifier)
  }
}
