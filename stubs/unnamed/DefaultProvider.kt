// Stands in for kotlinx.coroutines' CompletableDeferred() (the SessionHandle stand-in's completable kind) and MutableStateFlow under invented names.
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

typealias DispatchHelper = MutableStateFlow<EditSession?>

object DefaultProvider {
  fun create(): SessionHandle = SessionFailure()
}

fun dispatchHelperOf(value: EditSession?): DispatchHelper = MutableStateFlow(value)
