// Stands in for the object : Deferred<T> by deferred that kotlinx-coroutines-guava's ListenableFuture.asDeferred returns for a future not yet done.
package unnamed

class SessionWrapper(handle: SessionFailure) : SessionHandle by handle
