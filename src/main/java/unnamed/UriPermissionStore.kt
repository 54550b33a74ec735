/*
 * Keeps persistable read and write grants for document URIs and exposes the documents of four
 * sources as one flow. Each DocumentKind maps to one source through sourceFor. init combines every
 * source's documents flow with the activeCount cell into sourceFlow, which carries the main
 * dispatcher context. takePermissions and releasePermissions change a grant through the
 * ContentResolver and then launch follow-up work in scope. hasAnyPermission checks the sources in
 * turn for any non-empty document list.
 */
package unnamed

import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import java.util.Collections

class UriPermissionStore(
    @JvmField val mainSource: MainDocumentSource,
    @JvmField val cacheSource: CacheDocumentSource,
    @JvmField val networkSource: NetworkDocumentSource,
    @JvmField val localSource: LocalDocumentSource,
    @JvmField val context: Context,
    @JvmField val primaryStore: MediaHelper,
    secondaryStore: StoreOptions,
    @JvmField val tertiaryStore: MediaHelper
) {
    /**
     * Scope that the follow-up tasks of takePermissions and releasePermissions are launched in.
     */
    @JvmField
    val scope: LaunchScope = DispatcherRef.scope()

    /**
     * Counts calls to takePermissions, whether or not the grant succeeded; CountLambda combines it
     * into sourceFlow.
     */
    @JvmField
    val activeCount: StateCell = StateCells.of(0)

    /**
     * Combined documents of every kind plus the counter, built once in init.
     */
    @JvmField
    val sourceFlow: DocumentFlow

    /**
     * Builds one entry per DocumentKind in kinds order. If sourceFor returns null for a kind, the
     * !! throws and construction fails.
     */
    init {
        val kinds = DocumentKind.kinds
        val list = ArrayList<Any?>(Sizes.sizeOr(kinds, 10))
        val iterator = IndexedIterator(kinds, 0.toByte())
        while (iterator.hasNext()) {
            val kind = iterator.next() as DocumentKind
            val documents = sourceFor(kind)!!.documents()
            list.add(Item(documents, kind, 1.toByte()))
        }
        val flows = (Lists.copyOf(list) as Collection<DocumentFlow>).toTypedArray()
        val combined = CombinedFlow(flows, 0.toByte())
        val counting = CountLambda(this, null)
        var flow: DocumentFlow = CombinedWithState(combined, activeCount, counting, 1.toByte())
        val dispatcher = DispatcherRegistry.DEFAULT
        val flowContext = DispatcherHolder.main
        // A flow context that carries a Job is rejected before the flow is built.
        if (flowContext.get(JobType.KEY) != null) {
            Failures.illegalArgument(flowContext, "Flow context cannot contain job in it. Had ")
            throw NullPointerException()
        }
        // An empty context leaves the flow as it is. Otherwise a fusible flow absorbs the context,
        // and any other flow is wrapped in a ContextFlow.
        if (flowContext != EmptyContext.INSTANCE) {
            if (flow is FusibleFlow) {
                flow = FusibleFlow.fuse(flow, flowContext, 0, null, 6)
            } else {
                flow = ContextFlow(flow, flowContext, 0, null, 12)
            }
        }
        sourceFlow = flow
    }

    fun takePermissions(uri: Uri, id: DocumentKind) {
        val map = Collections.singletonMap("type", id.name)
        map.toString()
        val contentResolver: ContentResolver = context.contentResolver
        // Read access is requested first; if it is refused, write access isn't tried, and a
        // refused write is ignored. Either way the counter rises and ImplLambda is launched below.
        run {
            try {
                contentResolver.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
            } catch (e: SecurityException) {
                id.toString()
                return@run
            }
            try {
                contentResolver.takePersistableUriPermission(uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            } catch (e: SecurityException) {
                id.toString()
            }
        }
        // Atomically increments the counter.
        var counter: StateCell
        // If another thread changes the value between the read and compareAndSet, the loop
        // re-reads it. For example, reading 2 while someone else sets 3 fails the swap, and the
        // next pass writes 4.
        var value: Any?
        do {
            counter = this.activeCount
            value = counter.getValue()
        } while (!counter.compareAndSet(value, (value as Number).toInt() + 1))
        val task = ImplLambda(this, id, uri, null)
        Launcher.launch(scope, null, null, task, 3)
    }

    /**
     * Pairs sourceFlow with this store in an Item built with byte 0, unlike the byte-1 Items that
     * init builds per kind.
     */
    fun asFlowSource(): Item {
        return Item(sourceFlow, this, 0.toByte())
    }

    /**
     * The ordinal order differs from the constructor order: 0 is the network source, 1 the cache,
     * 2 the main and 3 the local one. Any other ordinal reaches Errors.unreachable and yields
     * null.
     */
    fun sourceFor(id: DocumentKind): DocumentSource? {
        val ordinal = id.ordinal
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal == 3) {
                        return localSource
                    }
                    Errors.unreachable()
                    return null
                }
                return mainSource
            }
            return cacheSource
        }
        return networkSource
    }

    fun hasAnyPermission(continuation: ContinuationFrame?): Any? {
        // A PermissionCheckFrame whose label has its top bit set is being resumed: the bit is
        // cleared and the frame reused. Otherwise a new frame wraps the caller's continuation.
        var frame: PermissionCheckFrame? = null
        if (continuation is PermissionCheckFrame) {
            val label = continuation.label
            if ((label and Int.MIN_VALUE) != 0) {
                continuation.label = label - Int.MIN_VALUE
                frame = continuation
            }
        }
        if (frame == null) {
            frame = PermissionCheckFrame(this, continuation)
        }
        val result = frame.result
        val label = frame.label
        var found = false
        var iterator: Iterator<*>
        // Label 1 is a resume after firstValue suspended. The iterator is restored from the frame,
        // and a non-empty result answers true at once.
        if (label != 0) {
            if (label != 1) {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            iterator = frame.iterator
            ResultChecks.throwIfFailure(result)
            if (!(result as Collection<*>).isEmpty()) {
                val any = true
                return any
            }
        } else {
            ResultChecks.throwIfFailure(result)
            val kinds = DocumentKind.kinds
            // An empty kinds list answers false without touching any source.
            if (kinds != null && kinds.isEmpty()) {
                return found
            }
            iterator = IndexedIterator(kinds, 0.toByte())
        }
        // Checks the sources in kinds order and stops at the first non-empty list. If the first
        // kind's list is empty and the second's isn't, the answer is true after two checks; if all
        // are empty, it is false.
        var next: Any?
        do {
            if (!iterator.hasNext()) {
                return found
            }
            val documents = sourceFor(iterator.next() as DocumentKind)!!.documents()
            // The iterator is saved in the frame before each call, so after a resume the loop
            // continues with the next kind.
            frame.iterator = iterator
            frame.label = 1
            next = FlowTerminals.firstValue(documents, frame)
            val suspended = SuspendMarker.COROUTINE_SUSPENDED
            if (next === suspended) {
                return suspended
            }
        } while ((next as Collection<*>).isEmpty())
        found = true
        return found
    }

    fun releasePermissions(uri: Uri, id: DocumentKind) {
        val map = Collections.singletonMap("type", id.name)
        map.toString()
        try {
            // Both flags are released in one call. A SecurityException is swallowed, and the
            // follow-up launch still runs.
            context.contentResolver.releasePersistableUriPermission(
                uri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            )
        } catch (e: SecurityException) {
            id.toString()
        }
        val task = ReleaseLauncher(this, id, uri, null, 7.toByte())
        Launcher.launch(scope, null, null, task, 3)
    }
}
