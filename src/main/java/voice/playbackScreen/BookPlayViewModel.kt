package voice.playbackScreen

import android.os.SystemClock
import android.text.format.DateUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import unnamed.AnalyticsEvent
import unnamed.Book
import unnamed.JumpBackViewState
import unnamed.PlaybackState
import unnamed.PlayerDialog
import unnamed.PlayerDialogChapter
import unnamed.PlayerDialogSpeed
import unnamed.PlayerDialogVolume
import unnamed.rawDuration
import voice.common.BookId
import voice.sleepTimer.SleepTimer
import voice.common.compose.ImmutableFile
import voice.data.Chapter
import voice.data.ChapterId
import voice.data.repo.BookRepository
import voice.playback.PlayerController
import voice.playback.playstate.PlayStateManager
import kotlin.time.Duration.Companion.milliseconds

/**
 * The player screen's view model for the book [bookId]; it sends the player's commands in [scope].
 */
class BookPlayViewModel(
  private val repo: BookRepository,
  private val playStateManager: PlayStateManager,
  private val player: PlayerController,
  private val bookId: BookId,
  private val scope: CoroutineScope,
  private val sleepTimer: SleepTimer,
) {

  private var book: Book? = null

  /** The dialog on screen; its values are the book's when the state is made. */
  private val dialog = MutableStateFlow<PlayerDialog?>(null)

  /**
   * The spot that the last seek or chapter choice left: chapter, position and, when the jump went
   * to another chapter, that chapter's number; [at] is the clock's time of the jump.
   */
  private class Jump(val id: Long, val chapter: ChapterId, val position: Long, val chapterNumber: Int?, val at: Long)

  private val jump = MutableStateFlow<Jump?>(null)
  private var jumps = 0L

  fun state(): Flow<BookPlayViewState> = combine(
    repo.flow().map { books -> books.find { it.content.id == bookId } }.filterNotNull(),
    playStateManager.flow,
    sleepTimer.leftSleepTime,
    dialog,
    jump,
  ) { book, playState, sleepTime, dialog, jump ->
    this.book = book
    BookPlayViewState(
      title = book.title,
      chapterNames = book.chapters.map { (it as Chapter).name.orEmpty() },
      currentChapterIndex = book.content.chapterIndex,
      playedTime = book.content.positionInChapter.milliseconds,
      chapterDuration = book.currentChapter.duration.milliseconds,
      playing = playState == PlaybackState.Playing,
      speed = book.content.playbackSpeed,
      skipSilence = book.content.skipSilence,
      sleepTime = sleepTime,
      cover = book.coverFile?.let(::ImmutableFile),
      dialog = when (dialog) {
        is PlayerDialogSpeed -> PlayerDialogSpeed(book.content.playbackSpeed)
        is PlayerDialogVolume -> PlayerDialogVolume(book.content.gain)
        else -> dialog
      },
      jumpBack = jump?.let {
        val elapsed = (SystemClock.elapsedRealtime() - it.at).milliseconds
        JumpBackViewState(it.id, DateUtils.formatElapsedTime(it.position / 1000), it.chapterNumber, elapsed.rawDuration())
      },
    )
  }

  fun playPause() {
    scope.launch { player.playPause() }
  }

  fun skip(forward: Boolean) {
    scope.launch { player.skip(forward) }
  }

  fun next() = moveBy(1)

  fun previous() = moveBy(-1)

  /** To the start of the chapter [by] chapters on from the current one, if the book has it. */
  private fun moveBy(by: Int) {
    val book = book ?: return
    val chapter = book.chapters.getOrNull(book.content.chapterIndex + by) as Chapter? ?: return
    scope.launch { player.setPosition(chapter.id, 0) }
  }

  fun onCurrentChapterClick() {
    dialog.value = PlayerDialogChapter
  }

  fun onChapterClick(index: Int) {
    dialog.value = null
    val chapter = book?.chapters?.getOrNull(index) as Chapter? ?: return
    jumpTo(chapter.id, 0)
  }

  fun seekTo(positionMs: Long) {
    jumpTo(book?.currentChapter?.id ?: return, positionMs)
  }

  /** Jumps to [positionMs] in [chapter] and offers the way back to where the book stood. */
  private fun jumpTo(chapter: ChapterId, positionMs: Long) {
    val book = book ?: return
    val from = book.currentChapter.id
    val number = (book.content.chapterIndex + 1).takeIf { from != chapter }
    jump.value = Jump(++jumps, from, book.content.positionInChapter, number, SystemClock.elapsedRealtime())
    scope.launch { player.setPosition(chapter, positionMs) }
  }

  fun onJumpBackClick(id: Long) {
    val back = jump.value?.takeIf { it.id == id } ?: return
    jump.value = null
    scope.launch { player.setPosition(back.chapter, back.position, AnalyticsEvent.JumpBack) }
  }

  fun onJumpBackExpire(id: Long) {
    if (jump.value?.id == id) jump.value = null
  }

  fun onPlaybackSpeedIconClick() {
    dialog.value = PlayerDialogSpeed(0F)
  }

  fun onVolumeGainIconClick() {
    dialog.value = PlayerDialogVolume(0F)
  }

  fun dismissDialog() {
    dialog.value = null
  }

  fun onPlaybackSpeedChanged(speed: Float) {
    scope.launch { player.setSpeed(speed) }
  }

  fun toggleSkipSilence() {
    val enabled = book?.content?.skipSilence != true
    scope.launch { player.setSkipSilence(enabled) }
  }

  /** Raises the volume by [gain] decibels; the book keeps it. */
  fun onVolumeGainChanged(gain: Float) {
    scope.launch { player.setGain(gain) }
  }
}
