/*
 * Runs one of five coroutine bodies, chosen by the variant byte that each constructor sets, inside
 * a single suspend lambda over a CoroutineScope. The seven constructor slots are shared storage,
 * and each body casts back only the slots its own constructor filled. Variant 0 loops forever,
 * driving a frame listener while a progress state is visible. Variant 1 rewrites URI permission
 * entries. Variant 2 migrates records inside a database transaction, and variant 3 runs a block
 * under an exclusive mutation slot and mutex. Variant 4 sets composition content and recomposes.
 */
package unnamed

import android.content.Context
import android.net.Uri
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * The slot names mean different things per variant; for example, state holds a FractionState, a
 * DocumentKind, an ArrayList, a MutationLock or a RecomposeLoop depending on the constructor.
 */
class BackgroundTaskCoroutine private constructor(
    private val variant: Byte,
    private val source: Any?,
    private val input: Any?,
    private val flow: Any?,
    private val context: Any?,
    private val state: Any?,
    private val target: Any?,
) : suspend (CoroutineScope) -> Any? {

    constructor(
        composition: CompositionTarget,
        errorReporter: ErrorReporter,
        context: Context,
        recomposer: RecomposeLoop,
        signal: CompletionSignal,
    ) : this(4, null, composition, errorReporter, context, recomposer, signal)

    constructor(store: UriPermissionStore, kind: DocumentKind, uri: Uri) :
        this(1, null, null, null, store, kind, uri)

    constructor(
        database: LocalDatabase,
        entries: Map<*, *>,
        holder: ValueBox,
        sink: SyncTarget,
        list: ArrayList<*>,
    ) : this(2, database, entries, holder, sink, list, null)

    /**
     * Stores first in state and second in target under a caller-chosen variant; this is the only
     * way to reach runStateLoop (0) or runMutation (3).
     */
    constructor(first: Any?, second: Any?, variant: Byte) :
        this(variant, null, null, null, null, first, second)

    override suspend fun invoke(scope: CoroutineScope): Any? {
        // Any variant other than 0 to 3, not just 4, falls through to runRecomposition.
        return when (variant.toInt()) {
            0 -> runStateLoop(scope)
            1 -> runUriLoop()
            2 -> runMapLoop()
            3 -> runMutation(scope)
            else -> runRecomposition()
        }
    }

    private suspend fun runStateLoop(scope: CoroutineScope): Nothing {
        val state = this.state as FractionState
        // A missing scale is allowed; hasProgress then treats it as a factor of 1.
        val scale = scope.coroutineContext[ContextKeys.scaleKey] as MotionScale?
        var startTime: LongCell? = null
        while (true) {
            // Waits until progress is visible again, then restarts the frame timer.
            if (startTime == null || !hasProgress(state, scale)) {
                FlowOps.awaitFirst(
                    ComposeUtils.snapshotFlowOf(ProgressCheck(state, scale, 5.toByte())),
                    FlowPredicate(2, null, 0.toByte())
                )
                // A fresh cell is made on each restart, so frames after a pause are timed from the
                // new first frame rather than the old one.
                val frameStart = LongCell()
                frameStart.value =
                    (FrameClocks.of(coroutineContext).awaitFrame(FrameTimeReader(19.toByte())) as Number).toLong()
                startTime = frameStart
                continue
            }
            // Each later frame hands the listener, the fixed start time and the state to the frame
            // callback; the loop never exits, so only cancellation stops it.
            FrameClocks.of(coroutineContext)
                .awaitFrame(CapturedBlock(this.target as FrameListener, startTime, state, 4.toByte()))
        }
    }

    private suspend fun runUriLoop(): Any? {
        val uri = this.target as Uri
        val kind = this.state as DocumentKind
        val permissions = this.context as UriPermissionStore
        // The chosen kind gets update variant 0, and every other DocumentKind entry gets variant 1
        // for the same URI.
        permissions.storeFor(kind).update(UriUpdate(uri, null, 0.toByte()))
        for (other in DocumentKind.entries.filter { it !== kind }) {
            permissions.storeFor(other).update(UriUpdate(uri, null, 1.toByte()))
        }
        return Unit
    }

    private suspend fun runMapLoop(): Any? {
        val sink = this.context as SyncTarget
        val entries = this.input as Map<*, *>
        // The migrator is read from the holder when the coroutine runs, not when it is
        // constructed.
        val migrator = (this.flow as ValueBox).value as EntryMigrator
        val database = this.source as LocalDatabase
        // Everything up to setTransactionSuccessful runs inside one outer transaction;
        // endTransaction in finally runs even when a step throws, and the transaction is then
        // never marked successful.
        database.beginTransaction()
        try {
            for ((key, value) in entries) {
                migrator.migrate(
                    this.state as ArrayList<*>,
                    this.context as SyncTarget,
                    key as RecordKey,
                    value as RecordKey
                )
            }
            // Second pass: only entries whose key differs from its value get a per-entry
            // transaction, so an entry mapping A to A is skipped.
            for (entry in entries) {
                val key = entry.key as RecordKey
                val value = entry.value as RecordKey
                if (key != value) {
                    Transactions.perform(migrator.database, false, true, CapturedBlock(migrator, value, sink, key))
                }
            }
            // The finishing block runs once, after all per-entry work and before success is
            // marked.
            Transactions.perform(migrator.database, false, true, FinishBlock(migrator, sink, 1.toByte()))
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
        return Unit
    }

    private suspend fun runMutation(scope: CoroutineScope): Any? {
        val lock = this.state as MutationLock
        // Requires a job in the coroutine context; the !! throws if there is none.
        val mutation = ActiveMutation(scope.coroutineContext[ContextKeys.jobKey]!! as TaskJob)
        val current = lock.current
        // Claims the slot, interrupting the mutation that held it before.
        claim@ while (true) {
            val previous = current.get()
            if (previous != null) {
                val priority = MutationPriority.Default
                if (priority.compareTo(priority) < 0) {
                    throw CancellationException("Current mutation had a higher priority")
                }
            }
            // Retries the swap while the slot still holds the same previous value; if another
            // mutation replaced it, the outer loop re-reads and starts over.
            do {
                if (current.compareAndSet(previous, mutation)) {
                    if (previous != null) {
                        previous.job.cancel(InterruptedMutationException("Mutation interrupted"))
                    }
                    break@claim
                }
            } while (current.get() === previous)
        }
        val mutex = lock.mutex
        val block = this.target as MutationBlock
        // The slot is claimed before waiting on the mutex, so a newer mutation can cancel this one
        // while it is still suspended here.
        mutex.lock()
        try {
            try {
                return block.run()
            } finally {
                // Releases the slot only while this mutation still owns it.
                while (!current.compareAndSet(mutation, null) && current.get() === mutation) {
                }
            }
        } finally {
            mutex.unlock(null)
        }
    }

    private suspend fun runRecomposition(): Any? {
        val appContext = this.context as Context
        val errorReporter = this.flow as ErrorReporter
        try {
            val composition = this.input as CompositionTarget
            composition.setContent(TrackedLambda(-650544734, true, RootContent(appContext, errorReporter)))
            (this.state as RecomposeLoop).recompose()
            return Unit
        } catch (e: CancellationException) {
            return Unit
        } catch (e: Throwable) {
            errorReporter.failed.set(true)
            errorReporter.onError(appContext, e)
            Signals.fail(this.target as CompletionSignal, ComposeUtils.wrapError("Error in recomposition coroutine", e))
            return Unit
        }
    }

    companion object {
        /**
         * True only when both the value and the scale are above zero: 0.5 with no scale gives
         * true, while 0.0, or a scale of 0, gives false.
         */
        @JvmStatic
        fun hasProgress(state: FractionState, scale: MotionScale?): Boolean {
            return (state.value as Number).toFloat() > 0.0f &&
                    (scale?.scaleFactor() ?: 1.0f) > 0.0f
        }
    }
}
