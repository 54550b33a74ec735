/*
 * Runs the Audiobookshelf sign-in screen as a small state machine. AudiobookshelfLoginViewModel
 * holds the current LoginStep in a StateFlow, and AudiobookshelfLogin draws whichever step it is
 * handed, wiring fields and buttons back to the view model's handlers. The usual path is: load
 * picks SignedIn or FindServer; onFindServer looks up the server and moves to Credentials; onLogin
 * either renews and calls onDone, or lists the libraries and moves to Libraries;
 * onConfirmLibraries stores the account and imports the books, then calls onDone. Each handler
 * first checks that the step has the expected type and returns otherwise, and busy flags block a
 * second request while one is running.
 */
package voice.audiobookshelf

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import de.drareto.audiobook.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import unnamed.Address
import unnamed.CertificateRejected
import unnamed.ErrorState
import unnamed.LibraryViewState
import unnamed.ServerAccount
import unnamed.ServerConnection
import unnamed.ServerFound
import unnamed.ServerNotFound
import unnamed.ServerNotInitialized
import unnamed.ServerVersionUnsupported
import unnamed.minimumServerVersion

/** The login's steps. */
sealed interface LoginStep {
  /**
   * The address field's text, its busy flag and the error of the last lookup.
   */
  data class FindServer(val address: Address) : LoginStep

  /**
   * Keeps the discovered connection. result is the last attempt's outcome, and stays null while an
   * attempt is running.
   */
  data class Credentials(
    val connection: ServerConnection,
    val username: String = "",
    val password: String = "",
    val busy: Boolean = false,
    val result: LoginResult? = null,
  ) : LoginStep

  /**
   * busy is true from the confirm click onward, through the whole import.
   */
  data class Libraries(val account: ServerAccount, val libraries: List<LibraryViewState>, val busy: Boolean = false) : LoginStep

  data class SignedIn(val account: ServerAccount) : LoginStep
}

/**
 * The login: the address is looked up, then username and password sent; after a login the
 * server's libraries are offered and the chosen ones imported. A renewal ends after the login.
 * With an account stored (and no renewal) it shows the account and its logout.
 */
class AudiobookshelfLoginViewModel(
  private val audiobookshelf: Audiobookshelf,
  private val scope: CoroutineScope,
  private val renew: Boolean,
  private val onDone: () -> Unit,
) {
  /**
   * Stays null until load's coroutine has read the stored account. Until then the screen shows
   * only its title.
   */
  val step = MutableStateFlow<LoginStep?>(null)

  fun load() {
    scope.launch {
      val account = audiobookshelf.accounts.data.first()
      // In a renewal, the stored account's address fills the field, so the user signs in again to
      // the same server. With no account stored, the field starts empty.
      step.value = if (account != null && !renew) LoginStep.SignedIn(account) else LoginStep.FindServer(Address(account?.address ?: "", 4))
    }
  }

  fun onAddressChange(text: String) {
    val current = step.value as? LoginStep.FindServer ?: return
    // The busy flag is kept but the error is cleared. A lookup that is still running replaces this
    // step with the address captured when it began.
    step.value = LoginStep.FindServer(Address(text, current.address.busy, null))
  }

  fun onFindServer() {
    val current = step.value as? LoginStep.FindServer ?: return
    // Prevents a second discovery from starting while one is running.
    if (current.address.busy) return
    step.value = LoginStep.FindServer(Address(current.address.address, true, null))
    scope.launch {
      // Any outcome other than ServerFound is shown as an error on the address step.
      val result = audiobookshelf.discover(current.address.address)
      step.value = if (result is ServerFound) {
        LoginStep.Credentials(result.connection)
      } else {
        LoginStep.FindServer(Address(current.address.address, false, result as ErrorState))
      }
    }
  }

  /**
   * Edits arriving when the step is not Credentials are ignored by updateCredentials.
   */
  fun onUsernameChange(text: String) = updateCredentials { it.copy(username = text) }

  fun onPasswordChange(text: String) = updateCredentials { it.copy(password = text) }

  private fun updateCredentials(update: (LoginStep.Credentials) -> LoginStep.Credentials) {
    val current = step.value as? LoginStep.Credentials ?: return
    step.value = update(current)
  }

  fun onLogin() {
    val current = step.value as? LoginStep.Credentials ?: return
    if (current.busy) return
    // Clearing result removes the previous error message while the new attempt runs.
    step.value = current.copy(busy = true, result = null)
    scope.launch {
      var result = audiobookshelf.login(current.connection.address, current.username, current.password)
      if (result is LoginSuccess) {
        if (renew) {
          // renew returns false when the logged-in user or address differs from the stored
          // account's. In that case the stored account stays unchanged and the user sees
          // LoginOtherServer.
          if (audiobookshelf.renew(result.account)) {
            onDone()
            return@launch
          }
          result = LoginOtherServer
        } else {
          // Any exception while listing libraries ends as LoginFailed, and the user stays on the
          // Credentials step.
          val libraries = try {
            audiobookshelf.libraries(result.account)
          } catch (e: Exception) {
            null
          }
          if (libraries != null) {
            step.value = LoginStep.Libraries(
              result.account,
              libraries.map { LibraryViewState(it.bookCount, it.id, it.name, true) },
            )
            return@launch
          }
          result = LoginFailed
        }
      }
      // Every unfinished outcome ends here: busy goes off and the result is shown, while username
      // and password are kept because the step is copied.
      step.value = current.copy(busy = false, result = result)
    }
  }

  fun onLibraryClick(id: String) {
    val current = step.value as? LoginStep.Libraries ?: return
    // Only libraries whose id matches have their selection flipped; the rest are kept as they are.
    step.value = current.copy(
      libraries = current.libraries.map { if (it.id == id) LibraryViewState(it.bookCount, it.id, it.name, !it.selected) else it },
    )
  }

  fun onConfirmLibraries() {
    val current = step.value as? LoginStep.Libraries ?: return
    if (current.busy) return
    // busy is never reset here, because onDone follows once choose returns.
    step.value = current.copy(busy = true)
    scope.launch {
      // choose first signs out another user's stored account, then stores this one and runs the
      // full sync, so the spinner covers the whole import.
      audiobookshelf.choose(current.account, current.libraries.filter { it.selected }.map { it.id })
      onDone()
    }
  }

  fun onLogout() {
    scope.launch {
      // After logout the screen goes back to an empty address step.
      audiobookshelf.logout()
      step.value = LoginStep.FindServer(Address("", 4))
    }
  }
}

@Composable
fun AudiobookshelfLogin(step: LoginStep?, viewModel: AudiobookshelfLoginViewModel) {
  Scaffold { padding ->
    Column(
      Modifier.padding(padding).padding(24.dp).fillMaxSize(),
      verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
      Text(stringResource(R.string.abs_title), style = MaterialTheme.typography.headlineMedium)
      // A null step draws only the title.
      when (step) {
        null -> {}
        is LoginStep.FindServer -> FindServer(step.address, viewModel)
        is LoginStep.Credentials -> Credentials(step, viewModel)
        is LoginStep.Libraries -> Libraries(step, viewModel)
        is LoginStep.SignedIn -> {
          Text(stringResource(R.string.abs_signed_in, step.account.username, step.account.address))
          Button(onClick = viewModel::onLogout) { Text(stringResource(R.string.abs_logout)) }
        }
      }
    }
  }
}

@Composable
private fun FindServer(address: Address, viewModel: AudiobookshelfLoginViewModel) {
  OutlinedTextField(
    address.address,
    viewModel::onAddressChange,
    Modifier.fillMaxWidth(),
    label = { Text(stringResource(R.string.abs_address)) },
    singleLine = true,
    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Uri),
  )
  // ServerVersionUnsupported carries the server's version for the message. Any error state not
  // listed here shows no message.
  val message = when (val error = address.error) {
    ServerNotFound -> stringResource(R.string.abs_not_found)
    ServerNotInitialized -> stringResource(R.string.abs_not_set_up)
    CertificateRejected -> stringResource(R.string.abs_certificate)
    is ServerVersionUnsupported -> stringResource(R.string.abs_version, error.version, minimumServerVersion.joinToString("."))
    else -> null
  }
  if (message != null) Text(message, color = MaterialTheme.colorScheme.error)
  // While busy, the spinner replaces the button, so a lookup can't be started twice.
  if (address.busy) CircularProgressIndicator() else Button(onClick = viewModel::onFindServer) { Text(stringResource(R.string.abs_find)) }
}

@Composable
private fun Credentials(step: LoginStep.Credentials, viewModel: AudiobookshelfLoginViewModel) {
  Text(step.connection.address)
  OutlinedTextField(step.username, viewModel::onUsernameChange, Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.abs_username)) }, singleLine = true)
  OutlinedTextField(
    step.password,
    viewModel::onPasswordChange,
    Modifier.fillMaxWidth(),
    label = { Text(stringResource(R.string.abs_password)) },
    singleLine = true,
    visualTransformation = PasswordVisualTransformation(),
    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
  )
  // LoginSuccess and a null result show no message.
  val message = when (step.result) {
    LoginWrongCredentials -> R.string.abs_wrong_credentials
    LoginUnreachable -> R.string.abs_unreachable
    LoginFailed -> R.string.abs_login_failed
    LoginOtherServer -> R.string.abs_other_server
    else -> null
  }
  if (message != null) Text(stringResource(message), color = MaterialTheme.colorScheme.error)
  if (step.busy) CircularProgressIndicator() else Button(onClick = viewModel::onLogin) { Text(stringResource(R.string.abs_login)) }
}

@Composable
private fun Libraries(step: LoginStep.Libraries, viewModel: AudiobookshelfLoginViewModel) {
  Text(stringResource(R.string.abs_libraries), style = MaterialTheme.typography.titleMedium)
  step.libraries.forEach { library ->
    Row(verticalAlignment = Alignment.CenterVertically) {
      Checkbox(library.selected, { viewModel.onLibraryClick(library.id) })
      Column {
        Text(library.name)
        // The count chooses the plural form and is also the format argument. It comes from the
        // total that libraries reads with a one-item page.
        Text(pluralStringResource(R.plurals.abs_books, library.bookCount, library.bookCount), style = MaterialTheme.typography.bodySmall)
      }
    }
  }
  if (step.busy) {
    CircularProgressIndicator()
  } else {
    // The button stays disabled until at least one library is selected, so choose never receives
    // an empty list from this screen.
    Button(onClick = viewModel::onConfirmLibraries, enabled = step.libraries.any { it.selected }) { Text(stringResource(R.string.abs_add_books)) }
  }
}
