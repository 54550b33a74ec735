package voice.playback

import android.content.Context
import android.os.Bundle
import androidx.datastore.core.DataStore
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.session.MediaController
import de.paulwoitaschek.flowpref.android.internal.AndroidPref
import javax.inject.Provider
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import unnamed.AnalyticsEvent
import unnamed.Book
import unnamed.CommandOrigin
import unnamed.FlowSource
import unnamed.Indicator
import unnamed.ListeningEvents
import unnamed.NotificationSource
import voice.app.di.App
import voice.app.injection.DaggerAppComponent
import voice.common.BookId
import voice.data.BookContent
import voice.data.Chapter
import voice.data.ChapterId
import voice.data.repo.BookRepository
import voice.playback.session.MediaItemProvider
import voice.playback.session.SKIP_SILENCE_ENABLED
import voice.playback.session.SkipSilenceCommand
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

/**
 * The app's side of playback: sends commands to the playback service through the app's
 * [FlowSource]. Every command suspends until its controller is connected, on the main thread,
 * and has it load the current book first; it returns once the command is sent, and is dropped
 * when no controller connects. Speed, skip silence and gain are stored in the current book's
 * content.
 */
class PlayerController(
  private val context: Context,
  private val currentBook: DataStore<BookId?>,
  private val repo: BookRepository,
  private val mediaItemProvider: MediaItemProvider,
  private val flowSource: Provider<*>,
) {

  /** The controller and book that the book's speed, skip silence and gain were last given to. */
  private var prepared: Pair<Indicator, BookId>? = null

  suspend fun play() = withBook { fromApp(); start(it.impl) }

  /** Pauses; the listening history takes [source] as its source, the app when none is given. */
  suspend fun pause(source: NotificationSource? = null) = withBook { fromApp(source); it.impl.pause() }

  suspend fun playPause() = withBook { fromApp(); if (it.impl.playWhenReady) it.impl.pause() else start(it.impl) }

  /** The next play or pause that the listening history records comes from the app, or [source]. */
  private fun fromApp(source: NotificationSource? = null) {
    events().origin = source ?: events().from(CommandOrigin.App)
  }

  /**
   * Records [type] from the app in the listening history: from where [controller] stands to
   * [chapter] at [position].
   */
  private fun record(controller: MediaController, type: AnalyticsEvent, chapter: ChapterId, position: Long) {
    val item = controller.currentMediaItem ?: return
    events().record(type, events().from(CommandOrigin.App), item, controller.currentPosition, chapter, position)
  }

  private fun events() = graph().listeningEventsProvider.get() as ListeningEvents

  /**
   * Plays on from the AUTO_REWIND preference (seconds) before where the player stands, not before
   * the chapter's start.
   */
  private fun start(controller: MediaController) {
    controller.seekTo((controller.currentPosition - pref<Int>(graph().provideAutoRewindAmountPreferenceProvider).value * 1000L).coerceAtLeast(0))
    controller.play()
  }

  /**
   * Moves by the SEEK_TIME preference (seconds), on into the next or back into the previous
   * chapter when the chapter's end or start is passed; not past the book's end.
   */
  suspend fun skip(forward: Boolean) = withBook { indicator ->
    val controller = indicator.impl
    val book = bookLoaded(controller) ?: return@withBook
    val durations = book.chapters.map { (it as Chapter).duration }
    val amount = pref<Int>(graph().provideSeekTimePreferenceProvider).value * 1000L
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
    record(controller, if (forward) AnalyticsEvent.SkipForward else AnalyticsEvent.SkipBack, ChapterId(controller.getMediaItemAt(index).mediaId), position.coerceAtLeast(0))
    controller.seekTo(index, position.coerceAtLeast(0))
  }

  /**
   * Sets the player's volume, 0 to 1, as the sleep timer fades it; the book need not be loaded
   * for that.
   */
  suspend fun setVolume(volume: Float) = withContext(Dispatchers.Main.immediate) {
    flowSource().connectSession()?.impl?.volume = volume
  }

  /**
   * Suspends until the current chapter has played to its end, and pauses there; [onWaiting] gets
   * how long the chapter plays on once the wait has begun.
   */
  suspend fun pauseAtChapterEnd(onWaiting: (timeLeft: Duration) -> Unit) = withBook { indicator ->
    val controller = indicator.impl
    val ended = CompletableDeferred<Unit>()
    val listener = object : Player.Listener {
      // The chapter ended: the player moved on by itself, or the last chapter played out.
      fun pauseHere() {
        fromApp(NotificationSource.SleepTimer)
        controller.pause()
        ended.complete(Unit)
      }

      override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        if (reason == Player.MEDIA_ITEM_TRANSITION_REASON_AUTO) pauseHere()
      }

      override fun onPlaybackStateChanged(playbackState: Int) {
        if (playbackState == Player.STATE_ENDED) pauseHere()
      }
    }
    controller.addListener(listener)
    try {
      val duration = (bookLoaded(controller)?.chapters?.getOrNull(controller.currentMediaItemIndex) as Chapter?)?.duration ?: 0
      onWaiting((duration - controller.currentPosition).coerceAtLeast(0).milliseconds)
      ended.await()
    } finally {
      controller.removeListener(listener)
    }
  }

  /**
   * Jumps to [timeMs] in the chapter [chapterId] of the current book; the listening history
   * records it as [event], or as a seek or chapter change.
   */
  suspend fun setPosition(chapterId: ChapterId, timeMs: Long, event: AnalyticsEvent? = null) = withBook {
    val type = event ?: if (it.impl.currentMediaItem?.mediaId == chapterId.value) AnalyticsEvent.Seek else AnalyticsEvent.ChapterChange
    record(it.impl, type, chapterId, timeMs)
    it.seekTo(chapterId, timeMs)
  }

  suspend fun setSpeed(speed: Float) {
    withBook { it.impl.playbackParameters = PlaybackParameters(speed) }
    // Mask 0x7FC takes every field but playbackSpeed from the stored content.
    updateCurrentBook { BookContent.copy(it, speed, false, false, null, null, null, null, 0, 0F, null, 0x7FC) }
  }

  suspend fun setSkipSilence(enabled: Boolean) {
    withBook { sendSkipSilence(it.impl, enabled) }
    updateCurrentBook { BookContent.copy(it, 0F, enabled, false, null, null, null, null, 0, 0F, null, 0x7FA) }
  }

  /**
   * Raises the volume by [gain] decibels.
   */
  suspend fun setGain(gain: Float) {
    withContext(Dispatchers.Main.immediate) { flowSource().setVolume(gain) }
    updateCurrentBook { BookContent.copy(it, 0F, false, false, null, null, null, null, 0, gain, null, 0x5FE) }
  }

  private suspend fun updateCurrentBook(update: (BookContent) -> BookContent) {
    val id = currentBook.data.first() ?: return
    repo.updateBook(id, update)
  }

  private suspend fun withBook(action: suspend (Indicator) -> Unit) {
    withContext(Dispatchers.Main.immediate) {
      val source = flowSource()
      val controller = source.connectSession() ?: return@withContext
      if (source.checkPlayable(controller)) applyBookSettings(controller)
      action(controller)
    }
  }

  /**
   * Gives the player the current book's speed, skip silence and gain, once for each controller
   * and book.
   */
  private suspend fun applyBookSettings(controller: Indicator) {
    val id = currentBook.data.first() ?: return
    if (prepared == controller to id) return
    val book = repo.getBook(id) ?: return
    prepared = controller to id
    controller.impl.playbackParameters = PlaybackParameters(book.content.playbackSpeed)
    sendSkipSilence(controller.impl, book.content.skipSilence)
    flowSource().setVolume(book.content.gain)
  }

  /**
   * The current book when the player holds its chapters.
   */
  private suspend fun bookLoaded(controller: MediaController): Book? {
    val book = mediaItemProvider.currentBook() ?: return null
    val ids = (0 until controller.mediaItemCount).map { ChapterId(controller.getMediaItemAt(it).mediaId) }
    return book.takeIf { ids == book.content.chapters }
  }

  private fun sendSkipSilence(controller: MediaController, enabled: Boolean) {
    controller.sendCustomCommand(SkipSilenceCommand, Bundle().apply { putBoolean(SKIP_SILENCE_ENABLED, enabled) })
  }

  private fun flowSource() = flowSource.get() as FlowSource

  private fun graph() = (context.applicationContext as App).appComponent as DaggerAppComponent.AppComponentImpl

  @Suppress("UNCHECKED_CAST")
  private fun <T> pref(provider: Provider<*>) = provider.get() as AndroidPref<T>
}
