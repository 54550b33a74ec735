package voice.data

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.drareto.audiobook.R
import voice.onboarding.OnboardingPage

/**
 * The onboarding step that tells how the library is filled from folders.
 */
@Composable
fun OnboardingExplanation(onNext: () -> Unit, onBack: () -> Unit, modifier: Modifier) {
  OnboardingPage(R.string.onboarding_explanation_title, R.string.onboarding_explanation_text, onNext, onBack, modifier)
}

/**
 * The last onboarding step before the first folder is chosen.
 */
@Composable
fun OnboardingCompletion(onNext: () -> Unit, onBack: () -> Unit, modifier: Modifier) {
  OnboardingPage(R.string.onboarding_completion_title, R.string.onboarding_completion_text, onNext, onBack, modifier)
}
