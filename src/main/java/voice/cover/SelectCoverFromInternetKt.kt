/*
 * Shows a screen for picking a cover from image results, chosen by the current view state: a grid
 * of results, a centered spinner while loading, or an error message with a retry button. Tapping
 * an image reports that result and then asks for the screen to close. The caller supplies the
 * state and all three callbacks, and the screen holds no state of its own.
 */
package voice.cover

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import de.drareto.audiobook.R
import voice.cover.api.SearchResponse.ImageResult

@Composable
internal fun SelectCoverFromInternet(
  viewState: SelectCoverFromInternetViewModel.ViewState,
  onCoverClick: (ImageResult) -> Unit,
  onCloseClick: () -> Unit,
  onRetry: () -> Unit,
) {
  Scaffold { contentPadding ->
    when (viewState) {
      is SelectCoverFromInternetViewModel.ViewState.Content -> {
        val items = viewState.items
        // Adaptive cells fit as many columns as allow each to be at least 150dp wide, so a 400dp
        // width gives 2 columns. Each image keeps its own width-to-height ratio, so row heights
        // vary and the grid staggers.
        LazyVerticalStaggeredGrid(StaggeredGridCells.Adaptive(150.dp), contentPadding = contentPadding) {
          // An entry that comes back null draws nothing, so its cell stays empty until a result is
          // present.
          items(items.itemCount) { index ->
            items[index]?.let { result ->
              Image(
                painter = rememberAsyncImagePainter(result.thumbnail),
                contentDescription = null,
                modifier = Modifier
                  .clickable {
                    // The selection is reported before the close callback runs, so the result is
                    // delivered before the screen is dismissed.
                    onCoverClick(result)
                    onCloseClick()
                  }
                  .fillMaxWidth()
                  .aspectRatio(result.width.toFloat() / result.height),
              )
            }
          }
        }
      }
      SelectCoverFromInternetViewModel.ViewState.Loading -> {
        Box(
          Modifier.fillMaxSize().padding(contentPadding),
          contentAlignment = Alignment.TopStart
        ) {
          // The indicator's own align modifier centers it, overriding the box's TopStart content
          // alignment.
          CircularProgressIndicator(Modifier.align(Alignment.Center))
        }
      }
      SelectCoverFromInternetViewModel.ViewState.Error -> {
        Column(
          verticalArrangement = Arrangement.Center,
          horizontalAlignment = Alignment.CenterHorizontally,
          modifier = Modifier.fillMaxSize().padding(contentPadding)
        ) {
          Text(
            text = stringResource(R.string.generic_error_message),
            style = MaterialTheme.typography.headlineSmall
          )
          Spacer(Modifier.size(16.dp))
          // Retry only calls back to the caller; the screen shows a new state only when the caller
          // passes one in.
          Button(onClick = onRetry){ Text(stringResource(R.string.retry)) }
        }
      }
      else -> {}
    }
  }
}
