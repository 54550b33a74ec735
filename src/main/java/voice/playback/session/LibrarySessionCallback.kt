package voice.playback.session

import android.os.Bundle
import androidx.datastore.core.DataStore
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.MediaLibraryService.MediaLibrarySession
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSession.MediaItemsWithStartPosition
import androidx.media3.session.SessionCommand
import androidx.media3.session.SessionResult
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.SettableFuture
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import voice.common.BookId
import voice.common.grid.GridCount
import voice.playback.player.VoicePlayer
import voice.playback.session.search.BookSearchHandler
import voice.playback.session.search.BookSearchParser
import voice.sleepTimer.SleepTimer
import voice.sleepTimer.SleepTimerMode

/**
 * The session's command that turns skipping silence on or off (argument [SKIP_SILENCE_ENABLED]).
 */
internal val SkipSilenceCommand = SessionCommand("voice.skipSilence", Bundle.EMPTY)

/** Starts a sleep timer of the default time, or cancels the running one. */
internal val SleepTimerCommand = SessionCommand("voice.sleepTimer", Bundle.EMPTY)

internal const val SKIP_SILENCE_ENABLED = "enabled"

/**
 * Answers the media session's requests: browsing, searching and playing.
 */
class LibrarySessionCallback(
  private val mediaItemProvider: MediaItemProvider,
  private val scope: CoroutineScope,
  private val player: VoicePlayer,
  private val bookSearchParser: BookSearchParser,
  private val bookSearchHandler: BookSearchHandler,
  private val currentBook: DataStore<BookId?>,
  private val playerController: Provider<*>,
  private val gridCount: GridCount,
  private val sleepTimer: SleepTimer,
) : MediaLibrarySession.Callback {

  override fun onConnect(
    session: MediaSession,
    controller: MediaSession.ControllerInfo,
  ): MediaSession.ConnectionResult {
    val commands = MediaSession.ConnectionResult.DEFAULT_SESSION_AND_LIBRARY_COMMANDS.buildUpon()
      .add(SkipSilenceCommand)
      .add(SleepTimerCommand)
      .build()
    return MediaSession.ConnectionResult.AcceptedResultBuilder(session)
      .setAvailableSessionCommands(commands)
      .build()
  }

  override fun onCustomCommand(
    session: MediaSession,
    controller: MediaSession.ControllerInfo,
    customCommand: SessionCommand,
    args: Bundle,
  ): ListenableFuture<SessionResult> {
    if (customCommand.customAction == SleepTimerCommand.customAction) {
      if (sleepTimer.sleepTimerActive()) sleepTimer.cancel() else sleepTimer.setActive(SleepTimerMode.TimedWithDefault)
      return Futures.immediateFuture(SessionResult(SessionResult.RESULT_SUCCESS))
    }
    if (customCommand.customAction != SkipSilenceCommand.customAction) {
      return Futures.immediateFuture(SessionResult(SessionResult.RESULT_ERROR_NOT_SUPPORTED))
    }
    (player.wrappedPlayer as ExoPlayer).skipSilenceEnabled = args.getBoolean(SKIP_SILENCE_ENABLED)
    return Futures.immediateFuture(SessionResult(SessionResult.RESULT_SUCCESS))
  }

  /**
   * Resolves the items by their media ids (chapter ids); those not found are left out.
   */
  override fun onAddMediaItems(
    mediaSession: MediaSession,
    controller: MediaSession.ControllerInfo,
    mediaItems: List<MediaItem>,
  ): ListenableFuture<List<MediaItem>> = future {
    mediaItems.mapNotNull { mediaItemProvider.item(it.mediaId) }
  }

  override fun onSetMediaItems(
    mediaSession: MediaSession,
    controller: MediaSession.ControllerInfo,
    mediaItems: List<MediaItem>,
    startIndex: Int,
    startPositionMs: Long,
  ): ListenableFuture<MediaItemsWithStartPosition> = future {
    MediaItemsWithStartPosition(
      mediaItems.mapNotNull { mediaItemProvider.item(it.mediaId) },
      startIndex,
      startPositionMs,
    )
  }

  /**
   * Resumes the current book at its stored chapter and position.
   */
  override fun onPlaybackResumption(
    mediaSession: MediaSession,
    controller: MediaSession.ControllerInfo,
  ): ListenableFuture<MediaItemsWithStartPosition> = future {
    mediaItemProvider.currentBookItems() ?: throw IllegalStateException("No current book")
  }

  private fun <T> future(block: suspend () -> T): ListenableFuture<T> {
    val future = SettableFuture.create<T>()
    scope.launch {
      try {
        future.set(block())
      } catch (e: Exception) {
        future.setException(e)
      }
    }
    return future
  }
}
