// Stands in for kotlinx.coroutines' CompletableDeferred() (the SessionHandle stand-in's completable kind) and MutableStateFlow() under invented names.
package unnamed

object DefaultProvider {
  fun create(): SessionHandle = SessionFailure()
}

fun dispatchHelperOf(value: EditSession?): DispatchHelper = DispatchHelper(value)
