/*
 * FlowSource keeps one controller connection to PlaybackService and uses it to prepare the current
 * book and forward playback commands. The first connection is made in init, and connectSession
 * swaps in a new one when a finished connection is found disconnected. The non-suspending entry
 * points launch on a main-thread scope and run connectSession, then either checkPlayable or
 * handleCommand. The current book id comes from dispatchers.currentBook and the book data from
 * resolver. mapper turns that data into a chapter and also sets volume. The companion helpers fill
 * defaulted arguments, chosen by bits of a mask.
 */
package unnamed

import android.content.ComponentName
import android.content.Context
import android.os.Bundle
import android.os.Handler
import androidx.media3.common.Player
import androidx.media3.common.util.Util
import androidx.media3.datasource.DataSourceBitmapLoader
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.session.CacheBitmapLoader
import com.google.common.util.concurrent.MoreExecutors
import com.google.common.util.concurrent.Uninterruptibles
import voice.common.BookId
import voice.data.ChapterId as EntryKey
import voice.playback.session.PlaybackService
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FlowSource(
    val context: Context,
    val dispatchers: Settings2,
    val resolver: RemoteFetcher,
    val mapper: BookRepository,
    val sessionLauncher: SessionLauncher
) {
    /**
     * connectSession is the only place that replaces this after init.
     */
    var session: SessionHandle
    /**
     * Dispatchers.Main.immediate runs launched blocks at once when the caller is already on the
     * main thread.
     */
    val scope = CoroutineScope(Dispatchers.Main.immediate)

    init {
        session = createSession()
    }

    suspend fun connectSession(): Indicator? {
        try {
            // A live connection is checked only once the future has finished, and a pending future
            // is awaited as it is. A failed future throws from get and ends in the catch below.
            if (session.isDone) {
                val connected = session.get() as Indicator
                if (!connected.impl.isConnected()) {
                    connected.release()
                    session = createSession()
                }
            }
            return session.await()
        } catch (e: Exception) {
            // A CancellationException that comes only from the future ends with null. ensureActive
            // rethrows only when the caller's own coroutine was cancelled.
            if (e is CancellationException) {
                // rethrows when the calling coroutine itself was cancelled
                coroutineContext.ensureActive()
            }
            return null
        }
    }

    suspend fun loadItem(item: BookId): Boolean {
        return withContext(Dispatchers.Main.immediate) {
            // Runs on the main thread, and the Boolean from dispatchers.run becomes the result.
            dispatchers.run(item)
        }
    }

    suspend fun checkPlayable(controller: Indicator): Boolean {
        // With no current book there is nothing to prepare, so the result is false.
        val bookId = dispatchers.currentBook.data.first() ?: return false
        val item = controller.currentItem()
        var current: BookId? = null
        if (item != null) {
            // If the item id does not parse, current stays null and the book is always fetched and
            // prepared again.
            val mediaId = MediaIds.parse(item.id)
            if (mediaId != null) {
                current = BookIds.fromMediaId(mediaId)
            }
        }
        // nothing to prepare when the controller already holds this book, ready or buffering
        if (current == bookId && listOf(Player.STATE_READY, Player.STATE_BUFFERING).contains(controller.playbackState())) {
            return true
        }
        // When resolver.fetch returns null, the controller is left untouched.
        val bookResult = resolver.fetch(bookId) ?: return false
        val book = mapper.toAudioBookChapter(bookResult)
        controller.setItem(book)
        controller.prepare()
        return true
    }

    // Builds a controller bound to PlaybackService and exposes its connection as a future.
    fun createSession(): SessionHandle {
        val ctx = context
        val name = ComponentName(ctx, PlaybackService::class.java)
        val builder = SessionBuilder(ctx, name)
        val bundle = Bundle.EMPTY
        val dispatcherFactory = DispatcherFactory(1.toByte())
        // The callback and the handler share this looper. postOrRun runs the starter at once when
        // already on that looper's thread, so the callback may already be settled by the checks
        // below.
        val looper = Util.getCurrentOrMainLooper()
        val callback = SessionCallback(looper)
        val bitmapLoader: CacheBitmapLoader?
        if (builder.app.isEnabled()) {
            val dataSourceFactory = DefaultDataSource.Factory(ctx)
            val dataSourceBitmapLoader = DataSourceBitmapLoader(DataSourceBitmapLoader.DEFAULT_EXECUTOR_SERVICE.get(), dataSourceFactory)
            bitmapLoader = CacheBitmapLoader(dataSourceBitmapLoader)
        } else {
            bitmapLoader = null
        }
        val controller = Indicator(ctx, builder, bundle, dispatcherFactory, looper, callback, bitmapLoader)
        Util.postOrRun(Handler(looper), SessionStarter(callback, controller, 0.toByte()))
        // There are three outcomes. An error gives a failed handle. A finished callback gives a
        // handle settled with its value, its cancellation or the cause. A pending callback gives a
        // wrapped handle that completes through a listener.
        val error = callback.error()
        if (error != null) {
            val handle = SessionFailure()
            handle.fail(error)
            return handle
        } else if (callback.isDone) {
            try {
                val value = Uninterruptibles.getUninterruptibly(callback)
                val handle = SessionFailure()
                handle.succeed(value)
                return handle
            } catch (e: CancellationException) {
                val handle = SessionFailure()
                handle.cancel(e)
                return handle
            } catch (e: ExecutionException) {
                val handle = SessionFailure()
                // The failure is recorded with the unwrapped cause, not the ExecutionException.
                val cause = e.cause!!
                handle.fail(cause)
                return handle
            }
        } else {
            val handle = SessionFailure()
            val listener = SessionListener(handle, 22.toByte())
            // The listener runs on the thread that completes the callback, and it passes the
            // outcome on to handle.
            callback.addListener(SessionAdapter(callback, listener, 0.toByte()), MoreExecutors.directExecutor())
            // Cancelling the returned handle also cancels the pending callback.
            handle.onCancel(SessionCanceller(callback, 21.toByte()))
            return SessionWrapper(handle)
        }
    }

    fun launchLoad(item: BookId) {
        // The load runs without waiting, and its Boolean result is dropped.
        scope.launch {
            loadItem(item)
        }
    }

    fun refreshState(kind: CommandOrigin) {
        scope.launch {
            // If no connection can be made, the block ends without preparing anything.
            connectSession()?.let { checkPlayable(it) }
        }
    }

    fun pushState(kind: CommandOrigin) {
        scope.launch {
            connectSession()?.let { checkPlayable(it) }
        }
    }

    suspend fun handleCommand(
        session: Indicator,
        intent: AnalyticsEvent,
        kind: CommandOrigin,
        state: PlayerState?
    ) {
        // A session found by Sessions.find takes priority. Otherwise state is built from the
        // current book, and the command is skipped when there is none.
        val session2 = Sessions.find(session)
        if (session2 != null) {
            sessionLauncher.launch(intent, kind, session2, state)
            return
        }
        val media = resolveMedia() ?: return
        sessionLauncher.launch(intent, kind, media, state)
    }

    fun dispatchCommand(intent: AnalyticsEvent, origin: CommandOrigin) {
        scope.launch {
            val controller = connectSession() ?: return@launch
            handleCommand(controller, intent, origin, null)
        }
    }

    fun setVolume(volume: Float) {
        scope.launch {
            mapper.setVolume(volume)
        }
    }

    suspend fun resolveMedia(): PlayerState? {
        val bookId = dispatchers.currentBook.data.first() ?: return null
        val book = resolver.fetch(bookId)
        val content = book?.content ?: return null
        // The state combines the book id with the content's position in its chapter and its gain.
        return PlayerState(bookId, content.positionInChapter, content.gain)
    }

    companion object {
        suspend fun handleWithDefaults(
            source: FlowSource,
            controller: Indicator,
            event: AnalyticsEvent,
            origin: CommandOrigin?,
            playerState: PlayerState?,
            mask: Int
        ): Any {
            // Bit 2 picks CommandOrigin.App, and otherwise origin must be non-null or !! throws.
            // Bit 4 drops playerState. For example, mask 6 gives App with null state.
            val kind = if (mask and 2 != 0) CommandOrigin.App else origin!!
            val state = if (mask and 4 != 0) null else playerState
            return source.handleCommand(controller, event, kind, state)
        }

        fun seekWithDefaults(
            source: FlowSource,
            time: Long,
            entry: EntryKey,
            event: AnalyticsEvent?,
            mask: Int
        ) {
            // Bit 4 picks AnalyticsEvent.Seek, and otherwise event must be non-null. Bit 8 picks
            // App, and otherwise the origin is OtherDevice. For example, mask 12 gives Seek from
            // App, and mask 0 gives event from OtherDevice.
            val intent = if (mask and 4 != 0) AnalyticsEvent.Seek else event!!
            val kind = if (mask and 8 != 0) CommandOrigin.App else CommandOrigin.OtherDevice
            source.scope.launch {
                val controller = source.connectSession() ?: return@launch
                // The seek is issued before the command is reported, and both use the same
                // connection.
                controller.seekTo(entry, time)
                source.handleCommand(controller, intent, kind, null)
            }
        }
    }
}
