/*
 * Groups suspend routines for download broadcasts, download states, cover loading and Compose
 * animations. The intent and state handlers turn their input into checkAndStart or startIfEligible
 * calls on a BookController. The cover loader runs a BookCoverUpdate on a background dispatcher.
 * The animation helpers drive Animatable and seekable-transition objects, and one routine turns
 * snapshot reads into flow emissions. The routines keep no state of their own and work only on
 * their arguments.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationEndReason
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.core.graphics.drawable.toBitmap
import coil.imageLoader
import coil.request.ImageRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlin.coroutines.coroutineContext
import kotlin.math.roundToLong

object DownloadCoroutine {

    /**
     * A missing bookIds extra becomes an empty set, so STOP then calls startIfEligible with no
     * ids. Duplicate ids are merged by toSet. Actions other than STOP and RETRY do nothing.
     */
    suspend fun handleDownloadIntent(intent: Intent, bookController: BookController, completion: BroadcastCompletion) {
        try {
            val params = (intent.getStringArrayExtra("bookIds") ?: emptyArray()).map(::BookId)
            val selected = params.toSet()
            when (intent.action) {
                "voice.audiobookshelf.download.STOP" -> bookController.startIfEligible(selected)
                "voice.audiobookshelf.download.RETRY" -> {
                    selected.forEach {
                        bookController.checkAndStart(it)
                    }
                }
            }
        } finally {
            // In finally, so the completion is finished even when a controller call throws.
            completion.finish()
        }
    }

    suspend fun handleDownloadState(state: DownloadState, handler: BookDownloadHandler) {
        val bookId = handler.bookId
        val host = handler.host
        // States 3 and 5 restart the download, 4 and 6 stop it, all others go to the listeners.
        when (state.ordinal) {
            // The cast throws ClassCastException if the host's controller is not a BookController.
            3, 5 -> (host.controller as BookController).checkAndStart(bookId)
            4, 6 -> (host.controller as BookController).startIfEligible(setOf(bookId))
            else -> {
                // Listeners are told in list order, each with the handler's own bookId.
                for (listener in handler.listeners) {
                    listener.onStateChanged(handler.bookId, state)
                }
            }
        }
    }

    /**
     * onFinished runs exactly once on each normal path, whether or not a bitmap was produced.
     */
    suspend fun loadBookBitmap(context: Context, uri: Uri, transformationSpec: TransformationSpec, onFinished: () -> Unit, id: BookId) {
        val imageLoader = context.imageLoader
        val request = ImageRequest.Builder(context)
            .data(uri)
            .transformations(CoverTransformation(transformationSpec))
            .build()
        val drawable = imageLoader.execute(request).drawable
        val bitmap = drawable?.toBitmap()
        // A failed or empty load gives a null drawable, so no cover update is made.
        if (bitmap == null) {
            onFinished()
            return
        }
        // This suspends until BookCoverUpdate has run on the background dispatcher, so onFinished
        // only follows a finished update.
        withContext(BackgroundDispatcher.instance, BookCoverUpdate(id, bitmap, null, 5))
        onFinished()
    }

    suspend fun refreshBookContent(localStore: LocalStore, remoteState: BookContent, local: BookContent?, chapterRes: List<Chapter>, remote: List<Chapter>) {
        (localStore.cache as ContentCache).mergeBookProgress(remoteState)
        // The remote progress is merged first in every case; the playback state is built only when
        // a local copy exists.
        if (local == null) return
        localStore.toPlaybackState(local, chapterRes, remote)
    }

    suspend fun rotateCover(
        animatable: Animatable<Float, AnimationVector1D>,
        spec: AnimationSpec<Float>,
        items: List<*>,
        index: MutableIntState,
        rotation: MutableFloatState,
    ) {
        // An animation that is cut short or cancelled returns early and leaves index and rotation
        // unchanged.
        val result = animatable.animateTo(1.0f, spec)
        if (result.endReason != AnimationEndReason.Finished) return
        // Wraps around: with 4 items, index 3 becomes 0; an empty list would make the modulo
        // throw.
        index.intValue = (index.intValue + 1) % items.size
        animatable.snapTo(0.0f)
        // With rotation at 270, this gives 0 after the snap back to 0.
        rotation.floatValue = (rotation.floatValue + 90.0f) % 360.0f
    }

    suspend fun <S> animateSeekTo(state: SeekableState<S>, targetState: S, transition: SeekTransition<S>) {
        val previous = state.requestedState.value
        // A new target resets the fraction and transition to the start and records the old
        // requested state as the start state.
        if (targetState != previous) {
            state.resetAnimation()
            state.setFraction(0.0f)
            transition.updateTarget(targetState)
            transition.setPlayTimeNanos(0L)
            state.updateStartState(previous)
            state.requestedState.value = targetState
        }
        val lockedState = state.stateLock.withLock { state.lockedState }
        if (targetState != lockedState) {
            // A lastFrameNanos of Long.MIN_VALUE means no frame has run yet, so it waits on the
            // frame clock instead of stepping a frame directly.
            if (state.lastFrameNanos == Long.MIN_VALUE) {
                FrameClocks.of(coroutineContext).awaitFrame(state.frameCallback)
            } else {
                state.runAnimationFrame()
            }
            state.finishPendingSeek()
        }
        val currentState = state.currentState
        val fraction = state.fractionState
        // Already at the target, so the finishing steps below are skipped.
        if (currentState.value == targetState) return
        if (fraction.floatValue < 1.0f) {
            val animation = state.animation
            // An existing animation without a spec is left as it is.
            if (animation == null || animation.spec != null) {
                val spec = animation?.spec
                var velocity = SeekableState.VELOCITY_DEFAULT
                if (animation != null && spec != null) {
                    velocity = spec.velocityAt(
                        animation.progressNanos,
                        animation.value,
                        SeekableState.TARGET_VECTOR,
                        animation.velocity ?: SeekableState.VELOCITY_DEFAULT,
                    )
                } else if (animation != null && animation.progressNanos != 0L) {
                    val durationNanos = animation.durationNanos
                    // A duration of Long.MIN_VALUE falls back to the total duration; for example,
                    // 500,000,000 ns is 0.5 s, which gives a velocity of 2 fraction units per
                    // second.
                    val seconds = (if (durationNanos == Long.MIN_VALUE) state.totalDurationNanos else durationNanos) / 1E9f
                    // Written as a negated test, so zero, negative or NaN seconds keep the default
                    // velocity.
                    if (!(seconds <= 0.0f)) {
                        velocity = FloatVector(1.0f / seconds)
                    }
                }
                val current = animation ?: SeekAnimation()
                val value = current.value
                current.spec = null
                current.isComplete = false
                current.start = fraction.floatValue
                value.set(0, fraction.floatValue)
                current.durationNanos = state.totalDurationNanos
                current.progressNanos = 0L
                current.velocity = velocity
                // The time left is scaled by the part still to run: fraction 0.25 with a duration
                // of 400,000,000 ns gives 300,000,000 ns.
                current.remainingNanos = ((1.0 - fraction.floatValue) * current.durationNanos).roundToLong()
                state.animation = current
            }
        }
        // After the seek animation runs, the target becomes the new start state, the fraction is
        // reset and the transition is marked finished.
        state.runSeekAnimation()
        state.updateStartState(targetState)
        state.setFraction(0.0f)
        transition.onFinished()
        state.completeTransition()
    }

    // Emits the block's value, then re-reads it after every change signal and emits it when it differs.
    suspend fun <T> FlowCollector<T>.emitSnapshotChanges(block: () -> T): Nothing {
        val reader = SnapshotReader()
        reader.observer = ReadObserver()
        // A buffer of one holds the change signal between reads.
        val changes = Channel<Any>(1)
        try {
            var last = reader.readValue(changes, block)
            emit(last)
            while (true) {
                changes.receive()
                val next = reader.readValue(changes, block)
                // Equal consecutive values are not emitted again.
                if (next != last) {
                    emit(next)
                    last = next
                }
            }
        } catch (e: Throwable) {
            (reader.observer as ApplyObserverHandle?)?.unregister(changes)
            val handle = reader.observer as ApplyObserverHandle?
            if (handle == null) {
                // A handle that is already null means a second dispose, which is reported through
                // StateChecks.fail.
                StateChecks.fail("Called dispose on a manager that has been disposed of")
            }
            handle!!.dispose()
            reader.observer = null
            throw e
        }
    }

    /**
     * About 300 ms in total: a 150 ms wait, the launched animation step, another 150 ms wait, then
     * a haptic and an update signal. The launched step is not awaited.
     */
    suspend fun CoroutineScope.animateFlag(
        haptics: Haptics,
        signals: SyncSignals,
        syncMode: MutableState<Boolean>,
        animatable: Animatable<Float, AnimationVector1D>,
    ) {
        // A call while syncMode is already true returns at once, so overlapping calls do not
        // repeat the sequence. This routine never resets the flag.
        if (syncMode.value) return
        syncMode.value = true
        delay(150L)
        launch(block = AnimationStep(animatable, null, 7))
        delay(150L)
        (haptics as ViewHaptics).perform(16)
        signals.updates.post(Unit)
    }
}
