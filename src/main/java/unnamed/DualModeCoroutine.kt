/*
 * Suspending callable that, when invoked, calls load on its source.
 */
package unnamed

class DualModeCoroutine(
    val source: PageLoader,
    val mode: Byte
) : suspend (i92) -> Unit {
    override suspend fun invoke(scope: i92) {
        source.load()
    }
}
