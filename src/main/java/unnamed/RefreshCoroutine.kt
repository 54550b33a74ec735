package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body working on [source] within [scope]: either observes [scope] with a collector
 * for [source], or asks [source] to refresh itself.
 */
class RefreshCoroutine private constructor(
    // 0 observes the scope, anything else refreshes the target directly.
    private val mode: Int,
    @kotlin.jvm.JvmField internal val scope: ActionScope,
    @kotlin.jvm.JvmField internal val source: ActionTarget,
    @kotlin.jvm.JvmField internal val forceRefresh: Boolean,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Scope-first argument order selects mode 0, which observes the scope.
     */
    constructor(scope: ActionScope, source: ActionTarget, forceRefresh: Boolean) :
        this(0, scope, source, forceRefresh)

    /**
     * Target-first argument order selects mode 1, a direct refresh; only the argument order tells
     * the two constructors apart.
     */
    constructor(source: ActionTarget, scope: ActionScope, forceRefresh: Boolean) :
        this(1, scope, source, forceRefresh)

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        when (mode) {
            0 -> {
                val r = RefreshRequest()
                r.forceRefresh = forceRefresh
                r.target = source
                CoroutineHelpers.observe(
                    scope,
                    RefreshCollector(r, TargetCallback(source, 6), null),
                )
            }
            else -> source.refresh(scope, forceRefresh)
        }
    }
}
