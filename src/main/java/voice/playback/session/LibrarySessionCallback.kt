package voice.playback.session

import android.os.Bundle
import androidx.datastore.core.DataStore
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackParameters
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.LibraryResult
import androidx.media3.session.MediaLibraryService.LibraryParams
import androidx.media3.session.MediaLibraryService.MediaLibrarySession
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSession.MediaItemsWithStartPosition
import androidx.media3.session.SessionCommand
import androidx.media3.session.SessionResult
import com.google.common.collect.ImmutableList
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.SettableFuture
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.Book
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

  /**
   * A search query plays the book it names, a book of the tree plays from its stored chapter and
   * position; either becomes the current book. Other items are resolved by their media ids.
   */
  override fun onSetMediaItems(
    mediaSession: MediaSession,
    controller: MediaSession.ControllerInfo,
    mediaItems: List<MediaItem>,
    startIndex: Int,
    startPositionMs: Long,
  ): ListenableFuture<MediaItemsWithStartPosition> = future {
    val item = mediaItems.singleOrNull()
    val query = item?.requestMetadata?.searchQuery
    val book = if (query != null) {
      bookSearchHandler.handle(bookSearchParser.parse(query)) ?: throw IllegalArgumentException("No book matches $query")
    } else {
      item?.let { mediaItemProvider.resolveBook(it.mediaId) }
    }
    if (book != null) {
      start(book)
    } else {
      MediaItemsWithStartPosition(
        mediaItems.mapNotNull { mediaItemProvider.item(it.mediaId) },
        startIndex,
        startPositionMs,
      )
    }
  }

  /**
   * Plays the book whose title or author the query names.
   */
  override fun onSearch(
    session: MediaLibrarySession,
    browser: MediaSession.ControllerInfo,
    query: String,
    params: LibraryParams?,
  ): ListenableFuture<LibraryResult<Void>> = future {
    val book = bookSearchHandler.handle(bookSearchParser.parse(query))
      ?: return@future LibraryResult.ofError(LibraryResult.RESULT_ERROR_BAD_VALUE)
    val items = start(book)
    player.setMediaItems(items.mediaItems, items.startIndex, items.startPositionMs)
    player.prepare()
    player.play()
    LibraryResult.ofVoid()
  }

  /**
   * Makes [book] the current book and gives the player its speed and skip silence; its chapters
   * from its stored chapter and position.
   */
  private suspend fun start(book: Book): MediaItemsWithStartPosition {
    currentBook.updateData { book.content.id }
    player.playbackParameters = PlaybackParameters(book.content.playbackSpeed)
    (player.wrappedPlayer as ExoPlayer).skipSilenceEnabled = book.content.skipSilence
    return mediaItemProvider.items(book)
  }

  /**
   * The root of the books, or with [LibraryParams.isRecent] the recent root while there is a
   * current book.
   */
  override fun onGetLibraryRoot(
    session: MediaLibrarySession,
    browser: MediaSession.ControllerInfo,
    params: LibraryParams?,
  ): ListenableFuture<LibraryResult<MediaItem>> = future {
    val root = if (params?.isRecent == true) mediaItemProvider.getRecentAudioBook() else mediaItemProvider.getRootAudioBook()
    if (root != null) LibraryResult.ofItem(root, params) else LibraryResult.ofError(LibraryResult.RESULT_ERROR_NOT_SUPPORTED)
  }

  override fun onGetItem(
    session: MediaLibrarySession,
    browser: MediaSession.ControllerInfo,
    mediaId: String,
  ): ListenableFuture<LibraryResult<MediaItem>> = future {
    val item = mediaItemProvider.resolveAudioBook(mediaId)
    if (item != null) LibraryResult.ofItem(item, null) else LibraryResult.ofError(LibraryResult.RESULT_ERROR_BAD_VALUE)
  }

  override fun onGetChildren(
    session: MediaLibrarySession,
    browser: MediaSession.ControllerInfo,
    parentId: String,
    page: Int,
    pageSize: Int,
    params: LibraryParams?,
  ): ListenableFuture<LibraryResult<ImmutableList<MediaItem>>> = future {
    val children = mediaItemProvider.getChildren(parentId)
      ?: return@future LibraryResult.ofError(LibraryResult.RESULT_ERROR_BAD_VALUE)
    val from = minOf(page.toLong() * pageSize, children.size.toLong()).toInt()
    LibraryResult.ofItemList(children.drop(from).take(pageSize), params)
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
