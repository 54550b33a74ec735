/*
 * Draws the onboarding steps as Compose screens. OnboardingPage lays out one step: the art, a
 * title, a text and a button row, centered in a scaffold. The welcome step and the steps in
 * voice.data pass their string resources and callbacks to it. AddContent instead shows a headline
 * above AddFolderChoices, which receives its two callbacks.
 */
package voice.onboarding

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.drareto.audiobook.R
import voice.bookOverview.overview.AddFolderChoices
import voice.data.folders.FolderType

/**
 * The first onboarding step: what the app is for.
 */
@Composable
fun OnboardingWelcome(onNext: () -> Unit) {
  // onBack is null, so the first step shows no back button.
  OnboardingPage(R.string.onboarding_welcome_title, R.string.onboarding_welcome_text, onNext, onBack = null)
}

/**
 * The step after the onboarding's completion: the folder types to add, each opening the
 * system's document picker.
 */
@Composable
fun AddContent(onAddFolder: (FolderType) -> Unit, onAddServer: (() -> Unit)? = null) {
  // The scaffold's insets are applied first, then 24dp of padding inside them.
  Scaffold { padding ->
    Column(Modifier.padding(padding).padding(24.dp).fillMaxSize()) {
      Text(stringResource(R.string.onboarding_add_content_title), style = MaterialTheme.typography.headlineMedium)
      // Both callbacks go to AddFolderChoices unchanged, including a null onAddServer.
      AddFolderChoices(onAddFolder, onAddServer)
    }
  }
}

/**
 * One onboarding step: the art, a title, a text and the buttons to go on or back.
 */
@Composable
internal fun OnboardingPage(title: Int, text: Int, onNext: () -> Unit, onBack: (() -> Unit)?, modifier: Modifier = Modifier) {
  // The caller's modifier goes on the scaffold, outside the inner padding.
  Scaffold(modifier) { padding ->
    Column(
      Modifier.padding(padding).padding(24.dp).fillMaxSize(),
      verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
      horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      // The image is decorative, so its null contentDescription leaves it out for screen readers.
      Image(painterResource(R.drawable.onboarding_art), contentDescription = null, Modifier.size(96.dp))
      // title and text are string resource ids, resolved here.
      Text(stringResource(title), style = MaterialTheme.typography.headlineMedium)
      Text(stringResource(text), style = MaterialTheme.typography.bodyLarge)
      // The buttons sit 8dp apart, with back to the left of next when it is shown.
      Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // The back button appears only when a callback is given.
        if (onBack != null) TextButton(onClick = onBack) { Text(stringResource(R.string.onboarding_back)) }
        // Next is shown on every step and calls onNext.
        Button(onClick = onNext) { Text(stringResource(R.string.onboarding_next)) }
      }
    }
  }
}
