package unnamed

import kotlin.coroutines.cancellation.CancellationException

internal suspend fun connector(connector: Connector, handler: ErrorHandler, flag: Boolean): ResultPair {
    // Every Throwable except cancellation becomes a FailureResult, and the pair is always
    // marked true.
    val result = try {
        connector.connect(true, handler)
    } catch (e: CancellationException) {
        throw e
    } catch (t: Throwable) {
        FailureResult(t, handler(flag))
    }
    return ResultPair(result, true)
}
