/*
 * Adds the listening history to a LazyListScope so a caller can place it below its own items, as
 * the bookmark screen does. A header always comes first, then either an empty text or, for each
 * day, a date header followed by its entries. Dates are named relative to history.today, and each
 * spot in an entry is tappable and hands that spot to onGoTo.
 */
package voice.bookmark

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import de.drareto.audiobook.R
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/**
 * The listening history's days, each with its header and its "start -> end" entries; the empty
 * text when there are none.
 */
fun LazyListScope.historyList(history: HistoryState, onGoTo: (HistorySpot) -> Unit) {
  item(key = "historyHeader") {
    Text(stringResource(R.string.history), style = MaterialTheme.typography.titleMedium, modifier = Modifier.padding(16.dp))
  }
  if (history.days.isEmpty()) {
    item(key = "empty") {
      Text(stringResource(R.string.history_empty), modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp))
    }
  }
  history.days.forEach { day ->
    item(key = "day-${day.date}") {
      // Compares against the state's today rather than reading the clock here, so the labels agree
      // with the date used when the history was built.
      val label = when (day.date) {
        history.today -> stringResource(R.string.history_today)
        history.today.minusDays(1) -> stringResource(R.string.history_yesterday)
        else -> day.date.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM))
      }
      // A day one before today reads as yesterday; older days use the locale's medium date format.
      Text(label, color = MaterialTheme.colorScheme.primary, modifier = Modifier.padding(start = 16.dp, end = 8.dp, top = 8.dp, bottom = 6.dp))
    }
    // Entries have no key, so they are identified by their position within the day.
    items(day.items) { entry ->
      Row(
        Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
      ) {
        Text(entry.at.format(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT)), style = MaterialTheme.typography.bodySmall)
        SpotLabel(entry.route.start, onGoTo)
        entry.route.end?.let { end ->
          Text(if (LocalLayoutDirection.current == LayoutDirection.Rtl) "\u2190" else "\u2192", color = MaterialTheme.colorScheme.secondary)
          SpotLabel(end, onGoTo)
        }
      }
    }
  }
}

@Composable
private fun SpotLabel(spot: HistorySpot, onGoTo: (HistorySpot) -> Unit) {
  val location = spot.location
  // A spot whose chapter number is null shows chapter 0.
  Text(
    stringResource(R.string.history_spot, location.chapterNumber ?: 0, location.time),
    modifier = Modifier.clickable { onGoTo(spot) },
  )
}
