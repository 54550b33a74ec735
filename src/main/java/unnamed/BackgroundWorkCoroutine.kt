/*
 * Nineteen small coroutine bodies share this one SuspendLambda class, and switchId picks which one
 * runs against the payload. invoke calls create, which builds a fresh copy with the same id and
 * payload and a new completion, then starts that copy at once with Unit. Each branch first
 * rethrows a failed resume result, then casts payload to the type tied to its id. Some branches
 * change the payload, such as counters, the journal writer, widget state or a classifier holder,
 * and the others return a value taken from it. No branch suspends, so each result comes straight
 * back from invokeSuspend.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.graphics.Bitmap
import android.view.textclassifier.TextClassificationContext
import android.view.textclassifier.TextClassificationManager
import android.view.textclassifier.TextClassifier
import com.materialkolor.ktx.themeColorOrNull
import java.io.File
import java.io.IOException
import java.util.ArrayList
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * The arity 2 passed to SuspendLambda matches Function2, so the instance can be called with a
 * receiver value and a continuation.
 */
class BackgroundWorkCoroutine(
    val switchId: Byte,
    completion: Continuation<Any?>?,
    val payload: Any?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * p2 must be a Continuation or the cast throws. The new copy is started with Unit as its
     * result, so throwOnFailure does not throw on this path.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as BackgroundWorkCoroutine).invokeSuspend(Unit)

    /**
     * value is not kept, and only switchId and payload move into the copy. Each cast checks the
     * payload type for its id and throws ClassCastException on a mismatch. Any id outside 0..17
     * becomes 18, which needs a Disposable.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = when (switchId.toInt()) {
        0 -> BackgroundWorkCoroutine(0, completion as Continuation<Any?>, payload as DownloadNotificationController)
        1 -> BackgroundWorkCoroutine(1, completion as Continuation<Any?>, payload as LibrarySelector)
        2 -> BackgroundWorkCoroutine(2, completion as Continuation<Any?>, payload as FadingTimer)
        3 -> BackgroundWorkCoroutine(3, completion as Continuation<Any?>, payload as Map<*, *>)
        4 -> BackgroundWorkCoroutine(4, completion as Continuation<Any?>, payload as ErrorSource)
        5 -> BackgroundWorkCoroutine(5, completion as Continuation<Any?>, payload as TransitionKind)
        6 -> BackgroundWorkCoroutine(6, completion as Continuation<Any?>, payload as File)
        7 -> BackgroundWorkCoroutine(7, completion as Continuation<Any?>, payload as CoverSource)
        8 -> BackgroundWorkCoroutine(8, completion as Continuation<Any?>, payload as ProgressWriter)
        9 -> BackgroundWorkCoroutine(9, completion as Continuation<Any?>, payload as SyncPolicy)
        10 -> BackgroundWorkCoroutine(10, completion as Continuation<Any?>, payload as UseCounter)
        11 -> BackgroundWorkCoroutine(11, completion as Continuation<Any?>, payload as Book2)
        12 -> BackgroundWorkCoroutine(12, completion as Continuation<Any?>, payload as WidgetState)
        13 -> BackgroundWorkCoroutine(13, completion as Continuation<Any?>, payload as TextClassifierHolder)
        14 -> BackgroundWorkCoroutine(14, completion as Continuation<Any?>, payload as ColorValue)
        15 -> BackgroundWorkCoroutine(15, completion as Continuation<Any?>, payload as StyleValue)
        16 -> BackgroundWorkCoroutine(16, completion as Continuation<Any?>, payload as ThemeSource)
        17 -> BackgroundWorkCoroutine(17, completion as Continuation<Any?>, payload as AnimationOwner)
        else -> BackgroundWorkCoroutine(18, completion as Continuation<Any?>, payload as Disposable)
    }

    /**
     * result must be a success value or throwOnFailure rethrows it before any branch touches
     * payload.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val unit = Unit
        when (switchId.toInt()) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                val worker = (payload as DownloadNotificationController).worker()
                // The count is raised before the message is posted, so when the handler handles it
                // the count already includes this request.
                worker.pendingCount++
                worker.handler.obtainMessage(9).sendToTarget()
                return unit
            }
            1 -> {
                ResultChecks.throwOnFailure(result)
                (payload as LibrarySelector).update()
                return unit
            }
            2 -> {
                ResultChecks.throwOnFailure(result)
                val timer = payload as FadingTimer
                // The player and the parent's sync manager are both turned off. The cast throws if
                // that manager is not a SyncManager.
                timer.player.setEnabled(false)
                (timer.parent.manager as SyncManager).setEnabled(false)
                return unit
            }
            3 -> {
                ResultChecks.throwOnFailure(result)
                // A copy is returned, so callers do not share the payload map.
                return CollectionUtils.copyOf(payload as Map<*, *>)
            }
            4 -> {
                ResultChecks.throwOnFailure(result)
                return (payload as ErrorSource).error
            }
            5 -> {
                ResultChecks.throwOnFailure(result)
                // The result is true only for TransitionKind.History and false for every other
                // kind.
                return (payload as TransitionKind) == TransitionKind.History
            }
            6 -> {
                ResultChecks.throwOnFailure(result)
                // Returns the Boolean from File.delete, which is false when nothing was deleted
                // rather than throwing.
                return (payload as File).delete()
            }
            7 -> {
                ResultChecks.throwOnFailure(result)
                val bitmap: Bitmap = Encoder.decode((payload as CoverSource).source, 7)
                // Yields null when no theme colour can be derived from the decoded bitmap.
                return ThemeBitmap(bitmap).themeColorOrNull()
            }
            8 -> {
                ResultChecks.throwOnFailure(result)
                val writer = payload as ProgressWriter
                // Holding the writer's lock keeps the trim and the rebuild from interleaving with
                // other code that synchronizes on the same writer. A writer that is not
                // initialized or is already closed is left alone.
                synchronized(writer) {
                    if (!writer.initialized || writer.closed) {
                        return@invokeSuspend unit
                    }
                    try {
                        writer.trim()
                    } catch (e: IOException) {
                        // A failed trim only sets the flag, and the rebuild check below still
                        // runs.
                        writer.trimFailed = true
                    }
                    try {
                        // rebuild once enough redundant operations have piled up
                        if (writer.redundantOpCount >= 2000) {
                            // The threshold is inclusive, so 2000 redundant operations trigger a
                            // rebuild and 1999 do not.
                            writer.rebuildJournal()
                        }
                    } catch (e: IOException) {
                        // After a failed rebuild the flag is set and journalWriter is pointed at a
                        // writer over a fresh ByteSink, so later journal writes go there.
                        writer.rebuildFailed = true
                        val sink = ByteSink()
                        writer.journalWriter = ByteSinkWriter(sink)
                    }
                }
                return unit
            }
            9 -> {
                ResultChecks.throwOnFailure(result)
                return (payload as SyncPolicy).value
            }
            10 -> {
                ResultChecks.throwOnFailure(result)
                (payload as UseCounter).count.incrementAndGet()
                return unit
            }
            11 -> {
                ResultChecks.throwOnFailure(result)
                return (payload as Book2).content
            }
            12 -> {
                ResultChecks.throwOnFailure(result)
                val widgetState = payload as WidgetState
                val context: Context = widgetState.context
                val state = widgetState.state
                val set: Set<*>
                // Any RuntimeException from the widget manager or the lookups turns the result
                // into an empty set, so updateState is still called.
                try {
                    val instance = AppWidgetManager.getInstance(context)
                    val entries = ReceiverEntry.entries
                    val list = ArrayList<Any?>()
                    val iterator = EntryIterator(entries, 0.toByte())
                    while (iterator.hasNext()) {
                        val entry = iterator.next()
                        val receivers = (entry as ReceiverEntry).receivers
                        // An entry counts once at least one of its receiver classes has placed
                        // widgets. For example, with receivers [A, B], where A has no ids and B
                        // has [3], the entry is added when B is checked.
                        if (receivers.isNotEmpty()) {
                            val receiverIterator = receivers.iterator()
                            while (true) {
                                if (!receiverIterator.hasNext()) {
                                    break
                                }
                                val receiver = receiverIterator.next()
                                val appWidgetIds = instance.getAppWidgetIds(ComponentName(context, receiver as Class<*>))
                                if (appWidgetIds.isNotEmpty()) {
                                    list.add(entry)
                                    // Stops at the first match so each entry goes into the list
                                    // only once.
                                    break
                                }
                            }
                        }
                    }
                    set = ListExtensions.toSet(list)
                } catch (e: RuntimeException) {
                    set = emptySet<Any?>()
                }
                // The first argument is always null here, and the set holds only entries with live
                // widgets.
                state.updateState(null, set)
                return unit
            }
            13 -> {
                ResultChecks.throwOnFailure(result)
                val holder = payload as TextClassifierHolder
                val context: Context = holder.context
                val kind = holder.kind
                val systemService = context.getSystemService(TextClassificationManager::class.java)
                val widgetType: String
                // Ordinal 0 maps to "edittext" and ordinal 1 to "textview". Any other ordinal ends
                // in noWhenBranchMatched.
                when (kind.ordinal) {
                    0 -> widgetType = "edittext"
                    1 -> widgetType = "textview"
                    else -> {
                        Failures.noWhenBranchMatched()
                        return null as TextClassifier?
                    }
                }
                val classifier = systemService.createTextClassificationSession(
                    TextClassificationContext.Builder(context.packageName, widgetType).build()
                )
                // The session is stored on the holder as well as returned, so later users of the
                // holder can reach it.
                holder.classifier = classifier
                return classifier
            }
            14 -> {
                ResultChecks.throwOnFailure(result)
                // The payload is returned unchanged as the result.
                return payload as ColorValue
            }
            15 -> {
                ResultChecks.throwOnFailure(result)
                return payload as StyleValue
            }
            16 -> {
                ResultChecks.throwOnFailure(result)
                // Only returns Unit, and the payload is not read.
                return unit
            }
            17 -> {
                ResultChecks.throwOnFailure(result)
                val owner = payload as AnimationOwner
                // The handle is released only while visible holds true. The cast throws if the
                // value is not a Boolean.
                if ((owner.visible.value as Boolean)) {
                    Disposables.release(owner.handle)
                }
                return unit
            }
            else -> {
                ResultChecks.throwOnFailure(result)
                (payload as Disposable).dispose()
                return unit
            }
        }
    }
}
