package voice.bookmark

import android.text.format.DateUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import unnamed.AnalyticsEvent
import unnamed.EventRecord
import unnamed.HistoryLocation
import unnamed.ListeningEventRepository
import unnamed.events
import voice.common.BookId
import voice.data.Chapter
import voice.data.ChapterId
import voice.data.repo.BookRepository
import voice.playback.PlayerController
import java.time.Clock
import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime

/**
 * A book's listening history from its recorded events: what was listened to, from where to
 * where ("start -> end"), by day, newest first; a spot's tap takes the player there.
 */
class HistoryViewModel(
  private val events: ListeningEventRepository,
  private val repo: BookRepository,
  private val playerController: PlayerController,
  private val bookId: BookId,
  private val clock: Clock,
  private val scope: CoroutineScope,
) {

  private val _history = MutableStateFlow<HistoryState?>(null)
  val history: StateFlow<HistoryState?> = _history

  /** Follows the book's events. */
  fun load() {
    scope.launch {
      val chapters = repo.getBook(bookId)?.chapters?.map { (it as Chapter).id } ?: return@launch
      events.events(bookId).collect { _history.value = history(it, chapters) }
    }
  }

  /** The player goes to [spot]; then [done] runs. */
  fun onGoTo(spot: HistorySpot, done: () -> Unit) {
    scope.launch {
      playerController.setPosition(spot.chapterId, spot.time)
      done()
    }
  }

  /**
   * A play opens an entry and a pause ends it; a jump while playing ends it where the jump left
   * and opens the next one where it went. An entry still open has no end.
   */
  private fun history(records: List<EventRecord>, chapters: List<ChapterId>): HistoryState {
    val zone = clock.zone
    fun spot(chapter: ChapterId, time: Long) = HistorySpot(
      chapter,
      time,
      HistoryLocation(chapters.indexOf(chapter) + 1, DateUtils.formatElapsedTime(time / 1000)),
    )
    val routes = mutableListOf<Pair<Long, RouteState>>()
    var open: Pair<Long, HistorySpot>? = null
    for (record in records) {
      val here = spot(record.chapterId, record.position)
      when {
        record.type == AnalyticsEvent.Play -> if (open == null) open = record.timestamp to here
        record.type == AnalyticsEvent.Pause -> open?.let { routes += it.first to RouteState(it.second, here) }.also { open = null }
        record.targetChapterId != null && open != null -> {
          routes += open!!.first to RouteState(open!!.second, here)
          open = record.timestamp to spot(record.targetChapterId, record.targetPosition ?: 0)
        }
      }
    }
    open?.let { routes += it.first to RouteState(it.second, null) }
    val days = routes.reversed()
      .groupBy { Instant.ofEpochMilli(it.first).atZone(zone).toLocalDate() }
      .map { (date, entries) -> Day(date, entries.map { HistoryEntry(Instant.ofEpochMilli(it.first).atZone(zone).toLocalTime(), it.second) }) }
    return HistoryState(days, LocalDate.now(clock))
  }
}

/** A place in the book: its chapter and the time there, and how it reads. */
data class HistorySpot(val chapterId: ChapterId, val time: Long, val location: HistoryLocation)

/** Listened from [start] to [end]; no end while it still plays. */
data class RouteState(val start: HistorySpot, val end: HistorySpot?)

data class HistoryEntry(val at: LocalTime, val route: RouteState)

data class Day(val date: LocalDate, val items: List<HistoryEntry>)

data class HistoryState(val days: List<Day>, val today: LocalDate)
