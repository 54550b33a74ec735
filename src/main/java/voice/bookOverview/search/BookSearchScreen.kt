/*
 * Draws the search screen purely from BookSearchViewState and passes every user action back
 * through the callbacks; apart from the chip row's scroll position, it keeps no state of its own.
 * Everything sits in one LazyColumn: an optional row of category chips, then the results, then the
 * recent searches while the query is blank. highlighted() turns the search's match ranges into
 * bold spans, and categoryLabel() picks each chip's text.
 */
package voice.bookOverview.search

import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import de.drareto.audiobook.R
import voice.bookOverview.overview.BookOverviewCategory
import voice.common.BookId

/**
 * The library's search: the query field, chips of the library's categories when the results
 * lie in two or more, the books found with the words that hit marked, and, while the query is
 * empty, the recent searches under their header with Clear, each to search again or to remove.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BookSearchContent(
  viewState: BookSearchViewState,
  onQueryChange: (String) -> Unit,
  onCategoryClick: (BookOverviewCategory) -> Unit,
  onBookClick: (BookId) -> Unit,
  onRecentSearchClick: (String) -> Unit,
  onRemoveRecentSearch: (String) -> Unit,
  onClearRecentSearches: () -> Unit,
  onBack: () -> Unit,
) {
  Scaffold(
    topBar = {
      TopAppBar(
        navigationIcon = {
          IconButton(onClick = onBack) {
            // The back arrow's accessibility label reuses the close string.
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.close))
          }
        },
        title = {
          TextField(
            value = viewState.query,
            onValueChange = onQueryChange,
            modifier = Modifier.fillMaxWidth(),
            placeholder = { Text(stringResource(R.string.search)) },
            singleLine = true,
          )
        },
      )
    },
  ) { padding ->
    LazyColumn(Modifier.padding(padding).fillMaxSize()) {
      // Categories come from all results before filtering, so with only one category a chip could
      // not narrow anything; the row appears only for two or more.
      if (viewState.categories.size >= 2) {
        item(key = "chips") {
          Row(
            Modifier.horizontalScroll(rememberScrollState()).padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
          ) {
            // A chip shows as selected when it equals the selected category; what a click does,
            // such as toggling, is left to the callback.
            viewState.categories.forEach { category ->
              FilterChip(
                selected = category == viewState.selectedCategory,
                onClick = { onCategoryClick(category) },
                label = { Text(stringResource(categoryLabel(category))) },
              )
            }
          }
        }
      }
      // Rows are keyed by the book id's string, so a book id appearing twice in the results would
      // give the list a duplicate key.
      items(viewState.results, key = { it.id.value }) { result ->
        Column(Modifier.fillMaxWidth().clickable { onBookClick(result.id) }.padding(16.dp, 12.dp)) {
          Text(highlighted(result.title, result.titleHighlights), style = MaterialTheme.typography.titleMedium)
          // A book without an author gets no second line.
          if (result.author != null) {
            Text(highlighted(result.author, result.authorHighlights), style = MaterialTheme.typography.bodyMedium)
          }
        }
      }
      // A whitespace-only query also counts as blank here. The header and Clear appear only when
      // there is at least one recent query.
      if (viewState.query.isBlank() && viewState.recentQueries.isNotEmpty()) {
        item(key = "recentHeader") {
          Row(Modifier.fillMaxWidth().padding(start = 16.dp, end = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.search_recent), Modifier.weight(1f), style = MaterialTheme.typography.titleSmall)
            TextButton(onClick = onClearRecentSearches) { Text(stringResource(R.string.search_clear)) }
          }
        }
        // The prefix keeps these keys apart from the fixed keys and from the result keys, unless a
        // book id itself starts with that prefix. The same query listed twice would still repeat a
        // key.
        items(viewState.recentQueries, key = { "recent $it" }) { query ->
          Row(
            Modifier.fillMaxWidth().clickable { onRecentSearchClick(query) }.padding(start = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
          ) {
            Text(query, Modifier.weight(1f))
            IconButton(onClick = { onRemoveRecentSearch(query) }) {
              // The removal button's description includes the query, so each row's button can be
              // told apart.
              Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.search_remove_recent, query))
            }
          }
        }
      }
    }
  }
}

/**
 * Exhaustive over the three categories, so adding a category without a label here fails to
 * compile.
 */
private fun categoryLabel(category: BookOverviewCategory) = when (category) {
  BookOverviewCategory.CURRENT -> R.string.library_current
  BookOverviewCategory.NOT_STARTED -> R.string.library_not_started
  BookOverviewCategory.FINISHED -> R.string.library_finished
}

/**
 * IntRange is inclusive but a span's end is exclusive, hence the +1: the range 0..3 bolds
 * characters 0 to 3, which is the span from 0 to 4.
 */
private fun highlighted(text: String, ranges: List<IntRange>) = AnnotatedString(
  text,
  ranges.map { AnnotatedString.Range(SpanStyle(fontWeight = FontWeight.Bold), it.first, it.last + 1) },
)
