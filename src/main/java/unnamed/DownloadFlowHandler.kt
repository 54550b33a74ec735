/*
 * Dispatches each emitted value to one of many unrelated handlers selected by the kind byte. The
 * handler casts delegate and owner to whatever types it expects, so a kind paired with the wrong
 * arguments fails with a ClassCastException inside emit. Most kinds transform the value and
 * forward it to a downstream ValueCollector held in delegate. Others update shared holders such as
 * FadeAnimation, post download notifications, edit a navigation back stack, fold interactions into
 * flag bits or retry paging loads. Kinds 2 and 4 keep the previous map in a holder across calls,
 * and kinds 8 and 9 can stop collection by throwing CollectionAborted.
 */
package unnamed

import android.app.Notification
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.DocumentsContract
import android.util.Log
import voice.app.MainActivity
import java.io.File
import java.io.Serializable

/**
 * Collector that runs one of several flow-handling steps, chosen by [kind].
 */
class DownloadFlowHandler(val delegate: Any?, val owner: Any?, val kind: Byte) : ValueCollector {

    /**
     * Swaps the argument order: the collector becomes delegate and the Serializable becomes owner,
     * so both constructors fill the same fields.
     */
    constructor(serializable: Serializable, collector: ValueCollector, kind: Byte) : this(collector, serializable, kind)

    /**
     * Every branch casts delegate, owner and value without checking them, so the kind given at
     * construction must match the types that branch expects. Any kind above 21 falls to the else
     * branch, which treats the value as a ChangeEvent.
     */
    override suspend fun emit(value: Any?) {
        when (kind.toInt()) {
            0 -> {
                val collector = delegate as ValueCollector
                val grants = value as FolderGrants
                // Kind 0: for each folder kind, keeps only the URIs still present in granted, so
                // URIs missing from granted drop out, while a kind with no granted URIs keeps an
                // empty list.
                val folders = grants.byType.mapValues { (folderKind, uris) ->
                    uris.filter { grants.granted.contains(it) }.map { uri ->
                        val store = owner as UriPermissionStore
                        // Ordinal 0 URIs are used as they are. Ordinals 1 to 3 are tree URIs and
                        // are turned into the document URI of the tree root, using the tree's
                        // document id.
                        val documentUri = when (folderKind.ordinal) {
                            0 -> uri
                            1, 2, 3 -> DocumentsContract.buildDocumentUriUsingTree(uri, DocumentsContract.getTreeDocumentId(uri))
                            else -> throw NoWhenBranchMatchedException()
                        }
                        val context = store.contextHolder.context
                        // Each entry pairs a DocumentNode for the resolved document URI with the
                        // URI as it appeared in the grants.
                        FolderEntry(DocumentNode(context, documentUri, null), uri)
                    }
                }
                collector.emit(folders)
            }

            // Kind 1 tags each value with the DocumentKind held in owner and emits a ResultPair of
            // (kind, value).
            1 -> {
                val collector = delegate as ValueCollector
                val id = owner as DocumentKind
                collector.emit(ResultPair(id, value))
            }

            // Kind 2 compares the new download map with the one stored at the previous emission,
            // so it posts a notification only when a book leaves DownloadProgress.
            2 -> {
                val downloads = value as Map<BookId, DownloadSizeInfo>
                val lastDownloads = delegate as FadeAnimation
                val previous = lastDownloads.value as Map<*, *>?
                lastDownloads.value = downloads
                // On the first emission there is no baseline, so nothing is posted and books that
                // are already finished stay silent.
                if (previous != null) {
                    val controller = owner as DownloadNotificationController
                    for ((key, entry) in downloads) {
                        // A book that was absent from the previous map gives null here, so
                        // wasDownloading is false and that book cannot trigger a notification.
                        val old = previous[key] as DownloadSizeInfo?
                        val wasDownloading = old?.status is DownloadProgress
                        val status = entry.status
                        val content = entry.content
                        val bookId = content.bookId
                        // Example: a book that was DownloadProgress last time and is DownloadDone
                        // now, while the app is not visible, gets a done notification. On the next
                        // emission the same book is no longer wasDownloading, so it is not
                        // notified twice.
                        when {
                            status is DownloadDone -> {
                                if (wasDownloading && !controller.appVisible) {
                                    val notifier = controller.notifier
                                    val context = notifier.context
                                    // Builds a silent notification in the status category on the
                                    // downloads channel, showing the book name, the downloaded
                                    // message and the cover.
                                    val builder = NotificationComposer(context, "audiobookshelfDownloads")
                                    builder.notification.icon = android.R.drawable.stat_sys_download_done
                                    builder.title = NotificationComposer.limitLength(content.displayName())
                                    builder.text = NotificationComposer.limitLength(context.getString(voice.language.R.string.downloaded))
                                    val file: File? = content.coverFile()
                                    // When the book has no cover file, no large icon is set.
                                    builder.setLargeIcon(if (file != null) notifier.loadCover(file) else null)
                                    builder.category = "status"
                                    builder.contentIntent = notifier.openAppIntent()
                                    builder.setFlag(16, true)
                                    builder.silent = true
                                    val notification: Notification = builder.build()
                                    notifier.show(bookId, notification)
                                }
                            }

                            // SyncPolicy is matched by equality and handled as a failure: the
                            // notification uses the error icon, the failure text, the err category
                            // and a retry action.
                            status == SyncPolicy -> {
                                if (wasDownloading && !controller.appVisible) {
                                    val notifier = controller.notifier
                                    val context = notifier.context
                                    val builder = NotificationComposer(context, "audiobookshelfDownloads")
                                    builder.notification.icon = android.R.drawable.stat_notify_error
                                    builder.title = NotificationComposer.limitLength(content.displayName())
                                    builder.text = NotificationComposer.limitLength(context.getString(voice.language.R.string.ptl_failure_title))
                                    val file: File? = content.coverFile()
                                    builder.setLargeIcon(if (file != null) notifier.loadCover(file) else null)
                                    builder.category = "err"
                                    builder.contentIntent = notifier.openAppIntent()
                                    builder.setFlag(16, true)
                                    builder.silent = true
                                    val retryLabel = context.getString(voice.language.R.string.retry)
                                    // The retry PendingIntent carries the book id in its extras
                                    // along with the retry action string, so its receiver can tell
                                    // which book to retry.
                                    val retryIntent: PendingIntent = ObjectsCompose.buildRetryIntent(
                                        context,
                                        "voice.audiobookshelf.download.RETRY",
                                        BookExtras.of(bookId),
                                    )
                                    builder.actions.add(NotificationAction(null, retryLabel, retryIntent))
                                    val notification: Notification = builder.build()
                                    notifier.show(bookId, notification)
                                }
                            }

                            // Progress and not-downloaded states post nothing. Any other status
                            // type throws, so a new status subtype must be added to this when.
                            status is DownloadProgress || status == NotDownloaded -> {
                            }

                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
                }
            }

            // Kind 3 builds items only from the keys of the incoming map and ignores its values.
            // Each item is emitted as a pair of (display name, progress).
            3 -> {
                val collector = delegate as ValueCollector
                val map = value as Map<*, *>
                val list = (owner as DownloadNotificationController).buildItems(map.keys)
                val list1 = list.map { ResultPair(it.content.displayName(), it.progress) }
                collector.emit(list1)
            }

            // Kind 4 hands the value to trimSelection, which keeps its own baseline of previous
            // positions.
            4 -> trimSelection(value as Map<BookId, Long>)

            // Kind 5 ignores the value and runs a read-all query again on every emission, then
            // emits the resulting rows. The value only acts as a trigger.
            5 -> {
                val collector = delegate as ValueCollector
                val dao = (owner as DatabaseSource).dao as QueryDao
                val rows = DatabaseCalls.runQuery(dao.database, true, false, ReadAllQuery(dao))
                collector.emit(rows)
            }

            6 -> {
                val collector = delegate as ValueCollector
                // Kind 6 looks up one book's status in the status map. A missing key yields
                // NotDownloaded instead of null.
                val status = (value as Map<*, *>)[(owner as BookDownloadQuery).bookId] as DownloadStatus?
                collector.emit(status ?: NotDownloaded)
            }

            // Kind 7 forwards the value. If the downstream collector throws, the throwable is
            // stored in the owner holder and then rethrown, so the failure both propagates and
            // stays readable from the holder.
            7 -> {
                try {
                    (delegate as ValueCollector).emit(value)
                } catch (e: Throwable) {
                    (owner as FadeAnimation).value = e
                    throw e
                }
            }

            // Kind 8 passes values through while the predicate holds. The first value it rejects
            // is not emitted and aborts collection, with this collector passed as the marker.
            8 -> {
                val action = owner as CoroutineAction
                if (!action.test(value)) {
                    throw CollectionAborted(this)
                }
                (delegate as ValueCollector).emit(value)
            }

            // Kind 9 emits nothing downstream. It stores the first value for which the block
            // returns true and then aborts collection, so the holder ends up with the first match.
            9 -> {
                val block = delegate as SuspendBlock
                if (block.call(value)) {
                    (owner as FadeAnimation).value = value
                    throw CollectionAborted(this)
                }
            }

            // Kind 10 runs the side-effect block to completion before forwarding the same value,
            // so downstream sees each value only after the block has handled it.
            10 -> {
                val collector = delegate as ValueCollector
                val block = owner as SuspendBlock
                block.call(value)
                collector.emit(value)
            }

            // Kind 11 keeps the stack of active start interactions. Each start is added, and each
            // end, release or cancel removes its matching start. Any other interaction type
            // changes nothing, and the flags are recomputed in every case.
            11 -> {
                val interaction = value as Interaction
                val node = owner as InteractionStateNode
                val active = delegate as InteractionStack
                if (interaction !is HoverStart && interaction !is FocusStart && interaction !is PressStart) {
                    if (interaction is HoverEnd) {
                        active.remove(interaction.start)
                    } else if (interaction is FocusEnd) {
                        active.remove(interaction.start)
                    } else if (interaction is PressRelease) {
                        active.remove(interaction.start)
                    } else if (interaction is PressCancel) {
                        active.remove(interaction.start)
                    }
                } else {
                    active.add(interaction)
                }
                val items = active.items
                val count = active.size
                // The flags are rebuilt from scratch over all active items: focus sets 1, hover
                // sets 2 and press sets 4. Example: an active hover plus a press gives 2 or 4 = 6,
                // and releasing the press leaves 2.
                var flags = 0
                for (index in 0 until count) {
                    val item = items[index] as Interaction
                    if (item is HoverStart) {
                        flags = flags or 2
                    } else if (item is FocusStart) {
                        flags = flags or 1
                    } else if (item is PressStart) {
                        flags = flags or 4
                    }
                }
                // The sink receives the full flag set on every interaction, including ones that
                // left it unchanged.
                node.sink.update(flags)
            }

            // Kind 12 applies navigation commands to the mutable back stack, whose last element is
            // the current screen.
            12 -> {
                val command = value as NavCommand
                val context: Context = owner as MainActivity
                val backStack = delegate as MutableList<Any?>
                when (command) {
                    is Navigate -> {
                        val destination = command.destination
                        if (destination is ComposeDestination) {
                            // Navigating to the screen that is already on top does nothing. The
                            // same destination deeper in the stack can still be added again.
                            if (CollectionReads.lastOrNull(backStack) != destination) {
                                backStack.add(destination)
                            }
                        } else if (destination is ActivityDestination) {
                            // Activity destinations are launched without touching the back stack,
                            // and an ActivityNotFoundException here propagates out of emit. The
                            // two branches below catch that exception instead.
                            context.startActivity(destination.intent)
                        } else if (destination == BatterySettings) {
                            // Opens the system request to exempt this package from battery
                            // optimization, addressing the app with a package: URI.
                            val intent = Intent()
                            intent.action = "android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS"
                            intent.data = Uri.parse("package:" + context.packageName)
                            try {
                                context.startActivity(intent)
                            } catch (e: ActivityNotFoundException) {
                                // No activity can handle the request; ignored.
                            }
                        } else if (destination is WebsiteDestination) {
                            try {
                                context.startActivity(Intent("android.intent.action.VIEW", Uri.parse(destination.url)))
                            } catch (e: ActivityNotFoundException) {
                                // No activity can handle the request; ignored.
                            }
                        } else {
                            throw NoWhenBranchMatchedException()
                        }
                    }

                    NavigateBack -> {
                        // The root entry is never popped, so back does nothing when the stack
                        // holds a single screen.
                        if (backStack.size > 1) {
                            CollectionWrites.removeLastElement(backStack)
                        }
                    }

                    is CloseScreen -> {
                        // Removes the topmost occurrence of the destination, which may sit below
                        // the current screen. A missing destination, or a stack with only one
                        // entry, leaves the stack unchanged.
                        val index = backStack.lastIndexOf(command.destination)
                        if (index != -1 && backStack.size > 1) {
                            backStack.removeAt(index)
                        }
                    }

                    is SetRoot -> {
                        // Clears all history so the new destination becomes the only entry.
                        // Example: [A, B, C] becomes [D].
                        backStack.clear()
                        backStack.add(command.destination)
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }

            // Kind 13 hands each hint update to the coordinator, tagged with the LoadDirection
            // held in owner.
            13 -> {
                val update = value as HintUpdate
                (delegate as SyncCoordinator).collectHint(owner as LoadDirection, update)
            }

            // Kind 14 ignores the value and retries every load direction that is currently in
            // error.
            14 -> refreshLoadStates()

            // Kind 15 logs the event at verbose level when the Paging tag allows it, then hands it
            // to a PageEventTask.
            15 -> {
                val event = value as PageEvent
                if (Build.ID != null && Log.isLoggable("Paging", 2)) {
                    Log.v("Paging", "Collected $event", null)
                }
                val dispatch = delegate as PageDispatch
                val presenter = owner as PagingPresenter
                // PageEventTask receives the event, the dispatch and the presenter, and runIn
                // executes it with dispatch.context.
                CoroutineOps.runIn(dispatch.context, PageEventTask(event, dispatch, presenter, null, 9.toByte()))
            }

            // Kind 16 emits whether the tracked key is in each incoming set. Repeated equal
            // results are all emitted.
            16 -> {
                val collector = delegate as ValueCollector
                val contained = (value as Set<*>).contains(owner as TrackedKey)
                collector.emit(contained)
            }

            // Kind 17: when the check below fails, the animation snaps straight to the new size
            // and no coroutine is launched.
            17 -> {
                val size = value as PackedSize
                val packed = size.packed
                val animation = delegate as AnimatedSize
                // Both sizes must be specified and differ in the low half before an animation is launched.
                if ((animation.state.target.value.packed and 0x7fffffff7fffffffL) != 9205357640488583168L &&
                    (packed and 0x7fffffff7fffffffL) != 9205357640488583168L &&
                    Float.fromBits((animation.state.target.value.packed and 0xffffffffL).toInt()) !=
                    Float.fromBits((packed and 0xffffffffL).toInt())
                ) {
                    // The animated move runs in a SnapSizeTask launched on the owner scope, not
                    // inside this emit.
                    CoroutineOps.launchTask(owner as TaskScope, null, null, SnapSizeTask(animation, packed, null, 1.toByte()), 3)
                } else {
                    animation.snapTo(size)
                }
            }

            // Kind 18 treats the value as a count and signals START the first time that count is
            // positive.
            18 -> startIfActive((value as Number).toInt())

            // Kind 19 makes the same decision as kind 17 for a ResizableNode. It animates the
            // node's sizeAnimation through a ResizeTask, or snaps when the sizes do not pass the
            // check.
            19 -> {
                val size = value as PackedSize
                val packed = size.packed
                val node = delegate as ResizableNode
                val animation = node.sizeAnimation
                if ((animation.state.target.value.packed and 0x7fffffff7fffffffL) != 9205357640488583168L &&
                    (packed and 0x7fffffff7fffffffL) != 9205357640488583168L &&
                    Float.fromBits((animation.state.target.value.packed and 0xffffffffL).toInt()) !=
                    Float.fromBits((packed and 0xffffffffL).toInt())
                ) {
                    CoroutineOps.launchTask(owner as TaskScope, null, null, ResizeTask(node, packed, null, 1.toByte()), 3)
                } else {
                    animation.snapTo(size)
                }
            }

            // Kind 20 counts presses in flight: each start adds one, and each release or cancel
            // subtracts one. Example: two overlapping presses give 2, and after releasing one the
            // count is 1, so the node stays pressed.
            20 -> {
                val interaction = value as Interaction
                val pressCount = delegate as IntHolder
                if (interaction is PressStart) {
                    pressCount.value++
                } else if (interaction is PressRelease) {
                    pressCount.value--
                } else if (interaction is PressCancel) {
                    pressCount.value--
                }
                val pressed = pressCount.value > 0
                val node = owner as PressIndicatorNode
                // The node is invalidated only when the pressed state actually flips, so further
                // starts while it is already pressed do not invalidate it again.
                if (node.pressed != pressed) {
                    node.pressed = pressed
                    CommonOps.invalidateNode(node)
                }
            }

            // Kind 21 ignores the value and asks the tracker to handle the owner key on every
            // emission.
            21 -> (delegate as KeyTracker).handle(owner as TrackedKey)

            else -> {
                // Every kind above 21 lands here and forwards the change event to the observer
                // together with the observed scope.
                val event = value as ChangeEvent
                (delegate as StateObserver).onChange(owner as ObservedScope, event)
            }
        }
    }

    /**
     * Emits START at most once per BooleanHolder. The flag is set before emitting, so counts of
     * zero or below, and any positive count after the first, do nothing. Example: counts 0, 1, 2,
     * 0, 1 emit START only on the first 1.
     */
    suspend fun startIfActive(count: Int) {
        if (count > 0) {
            val started = owner as BooleanHolder
            if (!started.value) {
                started.value = true
                (delegate as ValueCollector).emit(SharingSignal.START)
            }
        }
    }

    /**
     * Takes one snapshot of the load states under the lock. It then retries refresh, prepend and
     * append, in that order, for each direction whose snapshot status is ErrorLoadStatus.
     */
    suspend fun refreshLoadStates() {
        val loader = delegate as SyncCoordinator
        val holder = loader.stateHolder
        holder.lock.lock()
        val loadStates = try {
            val state = holder.state
            val snapshot = state.loadStates.snapshot()
            // The current hint is applied to the state while the same lock is still held, before
            // any retry starts.
            state.applyHint(loader.hintState.current.hint)
            snapshot
        } finally {
            // The lock is released before any load call, and each later read or write below takes
            // it again.
            holder.lock.unlock(null)
        }
        val scope = owner as TaskScope

        // Refresh is retried with a null hint and, unlike prepend and append, is not marked
        // loading first.
        if (loadStates.refresh is ErrorLoadStatus) {
            val type = LoadDirection.REFRESH
            val hint = when (type) {
                LoadDirection.REFRESH -> null
                else -> {
                    val hintHolder = loader.stateHolder
                    hintHolder.lock.lock()
                    try {
                        hintHolder.state.lastHints[type]
                    } finally {
                        hintHolder.lock.unlock(null)
                    }
                }
            }
            loader.load(type, hint)
            // After the refresh retry, hint collection restarts on the owner scope only if the
            // refresh no longer reports an error.
            if (type == LoadDirection.REFRESH) {
                val statusHolder = loader.stateHolder
                statusHolder.lock.lock()
                val status = try {
                    statusHolder.state.loadStates.get(LoadDirection.REFRESH)
                } finally {
                    statusHolder.lock.unlock(null)
                }
                if (status !is ErrorLoadStatus) {
                    loader.startHintCollection(scope)
                }
            }
        }

        // Prepend first marks itself loading under the lock. It then loads with the last hint
        // stored for that direction, which is null if none was stored.
        if (loadStates.prepend is ErrorLoadStatus) {
            val type = LoadDirection.PREPEND
            val loadingHolder = loader.stateHolder
            loadingHolder.lock.lock()
            try {
                loader.markLoading(loadingHolder.state, type)
            } finally {
                loadingHolder.lock.unlock(null)
            }
            val hint = when (type) {
                LoadDirection.REFRESH -> null
                else -> {
                    val hintHolder = loader.stateHolder
                    hintHolder.lock.lock()
                    try {
                        hintHolder.state.lastHints[type]
                    } finally {
                        hintHolder.lock.unlock(null)
                    }
                }
            }
            loader.load(type, hint)
            if (type == LoadDirection.REFRESH) {
                val statusHolder = loader.stateHolder
                statusHolder.lock.lock()
                val status = try {
                    statusHolder.state.loadStates.get(LoadDirection.REFRESH)
                } finally {
                    statusHolder.lock.unlock(null)
                }
                if (status !is ErrorLoadStatus) {
                    loader.startHintCollection(scope)
                }
            }
        }

        // Append follows the same steps as prepend, using the last hint stored for append.
        if (loadStates.append is ErrorLoadStatus) {
            val type = LoadDirection.APPEND
            val loadingHolder = loader.stateHolder
            loadingHolder.lock.lock()
            try {
                loader.markLoading(loadingHolder.state, type)
            } finally {
                loadingHolder.lock.unlock(null)
            }
            val hint = when (type) {
                LoadDirection.REFRESH -> null
                else -> {
                    val hintHolder = loader.stateHolder
                    hintHolder.lock.lock()
                    try {
                        hintHolder.state.lastHints[type]
                    } finally {
                        hintHolder.lock.unlock(null)
                    }
                }
            }
            loader.load(type, hint)
            if (type == LoadDirection.REFRESH) {
                val statusHolder = loader.stateHolder
                statusHolder.lock.lock()
                val status = try {
                    statusHolder.state.loadStates.get(LoadDirection.REFRESH)
                } finally {
                    statusHolder.lock.unlock(null)
                }
                if (status !is ErrorLoadStatus) {
                    loader.startHintCollection(scope)
                }
            }
        }
    }

    /**
     * Records book positions and, once a baseline exists, pushes changed positions to the active
     * account. A position whose push did not succeed keeps its old value, so it counts as changed
     * again on the next call.
     */
    suspend fun trimSelection(positions: Map<BookId, Long>) {
        val lastPositions = delegate as FadeAnimation
        val sync = owner as SyncManager
        val previous = lastPositions.value as Map<BookId, Long>?
        if (previous == null) {
            lastPositions.value = positions
            return
        }
        var playing = CommonOps.firstValue(sync.playback.state.currentBook)
        // A current book counts as playing only while the player state is Playing. The changes of
        // a paused book are pushed like any other.
        if (playing == null || sync.playerState.current() != PlayState.Playing) {
            playing = null
        }
        // Only keys that are in both maps with different values qualify, and the playing book is
        // excluded, so it simply takes its new value. Example: previous {A=10, B=5} and new {A=12,
        // B=5, C=3} give changed [A].
        val changed = positions.keys.filter { key ->
            previous.containsKey(key) && previous[key] != positions[key] && key != playing
        }
        val confirmed = LinkedHashSet<BookId>()
        var account = CommonOps.firstValue(sync.accounts.store.activeAccount)
        // A missing or signed-out account skips every push, so all changed positions keep their
        // previous values.
        if (account == null || account.signedOut) {
            account = null
        }
        if (account != null) {
            for (key in changed) {
                if (!sync.progressSync.push(account, key)) {
                    // The first failed push ends the loop, so changed books after it are not tried
                    // in this call and keep their old values.
                    break
                }
                confirmed.add(key)
            }
        }
        // Changes that could not be pushed keep their previous value.
        val result = positions.mapValues { (key, value) ->
            if (key in changed && key !in confirmed) {
                // The key is always in previous because changed only holds such keys. Example: A
                // moved from 10 to 12 but its push failed, so A is stored as 10 and will differ
                // again on the next emission.
                MapUtils.requireValue(key, previous).toLong()
            } else {
                value.toLong()
            }
        }
        // The stored map mixes new values with held-back old ones and becomes the baseline for the
        // next comparison.
        lastPositions.value = result
    }
}
