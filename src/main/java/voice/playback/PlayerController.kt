package voice.playback

import android.content.ComponentName
import android.content.Context
import android.os.Bundle
import androidx.datastore.core.DataStore
import androidx.media3.common.C
import androidx.media3.common.PlaybackParameters
import androidx.media3.session.MediaController
import androidx.media3.session.SessionToken
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.MoreExecutors
import de.paulwoitaschek.flowpref.android.internal.AndroidPref
import java.util.concurrent.ExecutionException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import unnamed.Book
import voice.app.di.App
import voice.app.injection.DaggerAppComponent
import voice.common.BookId
import voice.data.BookContent
import voice.data.Chapter
import voice.data.ChapterId
import voice.data.repo.BookRepository
import voice.playback.misc.VolumeGain
import voice.playback.session.MediaItemProvider
import voice.playback.session.PlaybackService
import voice.playback.session.SKIP_SILENCE_ENABLED
import voice.playback.session.SkipSilenceCommand

/**
 * The app's side of playback: sends commands to the playback service through a
 * [MediaController]. Every command suspends until the controller is connected, on the main
 * thread, and loads the current book first when the player does not hold it; it returns once
 * the command is sent. Speed, skip silence and gain are stored in the current book's content.
 */
class PlayerController(
  private val context: Context,
  private val currentBook: DataStore<BookId?>,
  private val repo: BookRepository,
  private val volumeGain: VolumeGain,
  private val mediaItemProvider: MediaItemProvider,
) {

  private var controller: MediaController? = null

  suspend fun play() = withBook { it.play() }

  suspend fun pause() = withBook { it.pause() }

  suspend fun playPause() = withBook { if (it.playWhenReady) it.pause() else it.play() }

  /**
   * Moves by the SEEK_TIME preference (seconds), on into the next or back into the previous
   * chapter when the chapter's end or start is passed; not past the book's end.
   */
  suspend fun skip(forward: Boolean) = withBook { controller ->
    val book = bookLoaded(controller) ?: return@withBook
    val durations = book.chapters.map { (it as Chapter).duration }
    val amount = seekTime().value * 1000L
    var index = controller.currentMediaItemIndex
    var position = controller.currentPosition + if (forward) amount else -amount
    while (position < 0 && index > 0) {
      index--
      position += durations[index]
    }
    while (index < durations.lastIndex && position >= durations[index]) {
      position -= durations[index]
      index++
    }
    // Past the last chapter's end there is no chapter to go on in, so the skip does nothing.
    if (position > durations[index]) return@withBook
    controller.seekTo(index, position.coerceAtLeast(0))
  }

  /**
   * Jumps to [timeMs] in the chapter [chapterId] of the current book.
   */
  suspend fun setPosition(chapterId: ChapterId, timeMs: Long) = withBook { controller ->
    val index = (0 until controller.mediaItemCount)
      .firstOrNull { controller.getMediaItemAt(it).mediaId == chapterId.value }
      ?: return@withBook
    controller.seekTo(index, timeMs)
  }

  suspend fun setSpeed(speed: Float) {
    withBook { it.playbackParameters = PlaybackParameters(speed) }
    // Mask 0x7FC takes every field but playbackSpeed from the stored content.
    updateCurrentBook { BookContent.copy(it, speed, false, false, null, null, null, null, 0, 0F, null, 0x7FC) }
  }

  suspend fun setSkipSilence(enabled: Boolean) {
    withBook { sendSkipSilence(it, enabled) }
    updateCurrentBook { BookContent.copy(it, 0F, enabled, false, null, null, null, null, 0, 0F, null, 0x7FA) }
  }

  /**
   * Raises the volume by [gain] decibels.
   */
  suspend fun setGain(gain: Float) {
    withContext(Dispatchers.Main.immediate) { volumeGain.gain = gain }
    updateCurrentBook { BookContent.copy(it, 0F, false, false, null, null, null, null, 0, gain, null, 0x5FE) }
  }

  private suspend fun updateCurrentBook(update: (BookContent) -> BookContent) {
    val id = currentBook.data.first() ?: return
    repo.updateBook(id, update)
  }

  private suspend fun withBook(action: suspend (MediaController) -> Unit) {
    withContext(Dispatchers.Main.immediate) {
      val controller = connected()
      if (bookLoaded(controller) == null) loadCurrentBook(controller)
      action(controller)
    }
  }

  /**
   * The current book when the player holds its chapters.
   */
  private suspend fun bookLoaded(controller: MediaController): Book? {
    val book = mediaItemProvider.currentBook() ?: return null
    val ids = (0 until controller.mediaItemCount).map { ChapterId(controller.getMediaItemAt(it).mediaId) }
    return book.takeIf { ids == book.content.chapters }
  }

  private suspend fun loadCurrentBook(controller: MediaController) {
    val book = mediaItemProvider.currentBook() ?: return
    val items = mediaItemProvider.items(book)
    controller.setMediaItems(items.mediaItems, items.startIndex, items.startPositionMs)
    controller.playbackParameters = PlaybackParameters(book.content.playbackSpeed)
    sendSkipSilence(controller, book.content.skipSilence)
    volumeGain.gain = book.content.gain
    controller.prepare()
  }

  private fun sendSkipSilence(controller: MediaController, enabled: Boolean) {
    controller.sendCustomCommand(SkipSilenceCommand, Bundle().apply { putBoolean(SKIP_SILENCE_ENABLED, enabled) })
  }

  private suspend fun connected(): MediaController {
    controller?.takeIf { it.isConnected }?.let { return it }
    val token = SessionToken(context, ComponentName(context, PlaybackService::class.java))
    return MediaController.Builder(context, token).buildAsync().await().also { controller = it }
  }

  @Suppress("UNCHECKED_CAST")
  private fun seekTime(): AndroidPref<Int> {
    val graph = (context.applicationContext as App).appComponent as DaggerAppComponent.AppComponentImpl
    return graph.provideSeekTimePreferenceProvider.get() as AndroidPref<Int>
  }
}

private suspend fun <T> ListenableFuture<T>.await(): T = suspendCancellableCoroutine { continuation ->
  addListener(
    {
      try {
        continuation.resume(get())
      } catch (e: ExecutionException) {
        continuation.resumeWithException(e.cause ?: e)
      }
    },
    MoreExecutors.directExecutor(),
  )
}
