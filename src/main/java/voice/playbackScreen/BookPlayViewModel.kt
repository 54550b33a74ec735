package voice.playbackScreen

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import unnamed.Book
import unnamed.PlaybackState
import voice.common.BookId
import voice.sleepTimer.SleepTimer
import voice.common.compose.ImmutableFile
import voice.data.Chapter
import voice.data.repo.BookRepository
import voice.playback.PlayerController
import voice.playback.playstate.PlayStateManager
import kotlin.time.Duration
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

  fun state(): Flow<BookPlayViewState> = combine(
    repo.flow().map { books -> books.find { it.content.id == bookId } }.filterNotNull(),
    playStateManager.flow,
    sleepTimer.leftSleepTime,
  ) { book, playState, sleepTime ->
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
      volumeBoost = book.content.gain > 0F,
      sleepTime = sleepTime,
      cover = book.coverFile?.let(::ImmutableFile),
    )
  }

  fun playPause() {
    scope.launch { player.playPause() }
  }

  fun skip(forward: Boolean) {
    scope.launch { player.skip(forward) }
  }

  fun changeChapter(index: Int) {
    val chapter = book?.chapters?.getOrNull(index) as Chapter? ?: return
    scope.launch { player.setPosition(chapter.id, 0) }
  }

  fun seek(positionMs: Long) {
    val chapter = book?.currentChapter ?: return
    scope.launch { player.setPosition(chapter.id, positionMs) }
  }

  fun changeSpeed(speed: Float) {
    scope.launch { player.setSpeed(speed) }
  }

  fun toggleSkipSilence() {
    val enabled = book?.content?.skipSilence != true
    scope.launch { player.setSkipSilence(enabled) }
  }

  fun toggleVolumeBoost() {
    val gain = if ((book?.content?.gain ?: 0F) > 0F) 0F else VOLUME_BOOST_DB
    scope.launch { player.setGain(gain) }
  }

  private companion object {
    const val VOLUME_BOOST_DB = 6F
  }
}
