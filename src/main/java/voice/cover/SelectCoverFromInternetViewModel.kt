/*
 * Searches images for a book's cover, page by page. covers reads the book's title once and uses it
 * as the query for a Pager. The pager's source fetches a search token, keeps it and then asks for
 * pages by offset. The route collects the pages and maps the refresh state to Loading, Error or
 * Content. It passes clicks back through onEvent, which either opens the crop screen with the
 * image's address or retries failed loads.
 */
package voice.cover

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.core.net.toUri
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flatMapConcat
import voice.common.BookId
import voice.common.navigation.Destination
import voice.common.navigation.Navigator
import voice.cover.api.ImageSearchApi
import voice.cover.api.SearchResponse.ImageResult
import voice.data.repo.BookRepository
import java.io.IOException

/**
 * The image search for a book's cover: pages of images for the book's title; a chosen one opens
 * the crop screen.
 */
class SelectCoverFromInternetViewModel(
  private val api: ImageSearchApi,
  private val repo: BookRepository,
  val navigator: Navigator,
  val bookId: BookId,
) {

  sealed interface ViewState {
    data class Content(val items: LazyPagingItems<ImageResult>) : ViewState
    data object Loading : ViewState
    data object Error : ViewState
  }

  sealed interface Events {
    data class CoverClick(val cover: ImageResult) : Events
    data object Retry : Events
  }

  @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
  val covers: Flow<androidx.paging.PagingData<ImageResult>> = flow { emit(repo.getBook(bookId)?.title.orEmpty()) }
    .flatMapConcat { query -> Pager(PagingConfig(pageSize = PAGE_SIZE)) { ImageSearchSource(api, query) }.flow }

  /** The events of the screen (SessionCollector.kt's case 7, moved). */
  fun onEvent(event: Events, items: LazyPagingItems<ImageResult>) {
    when (event) {
      is Events.CoverClick -> navigator.goTo(Destination.EditCover(event.cover.image.toUri(), bookId))
      Events.Retry -> items.retry()
    }
  }

  private class ImageSearchSource(private val api: ImageSearchApi, private val query: String) : PagingSource<Int, ImageResult>() {

    /**
     * Fetched on the first load and reused for every later page of this source.
     */
    private var vqd: String? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ImageResult> = try {
      // A null token is thrown as an IOException, so it ends as a load error that Retry can
      // repeat.
      val token = vqd ?: api.fetchVqd(query)?.also { vqd = it } ?: throw IOException("No search token")
      val offset = params.key ?: 0
      val page = api.search(query, token, offset)
      // The next key is offset plus this page's count: offset 0 with 20 results gives 20. No next
      // address or an empty page ends paging, and a null previous key means pages load only
      // forward.
      LoadResult.Page(page.results, null, if (page.next == null || page.results.isEmpty()) null else offset + page.results.size)
    } catch (e: IOException) {
      LoadResult.Error(e)
    } catch (e: kotlinx.serialization.SerializationException) {
      LoadResult.Error(e)
    }

    /**
     * With no refresh key, a refresh starts again at offset 0.
     */
    override fun getRefreshKey(state: PagingState<Int, ImageResult>): Int? = null
  }

  private companion object {
    const val PAGE_SIZE = 20
  }
}

/**
 * The search screen with the state of its pages: loading, the error with Retry, or the images.
 */
@Composable
fun SelectCoverFromInternetRoute(viewModel: SelectCoverFromInternetViewModel, onClose: () -> Unit) {
  val items = remember(viewModel) { viewModel.covers }.collectAsLazyPagingItems()
  // Only the refresh state picks the view, so a failure while appending later pages still shows
  // Content.
  val viewState = when (items.loadState.refresh) {
    is LoadState.Loading -> SelectCoverFromInternetViewModel.ViewState.Loading
    is LoadState.Error -> SelectCoverFromInternetViewModel.ViewState.Error
    else -> SelectCoverFromInternetViewModel.ViewState.Content(items)
  }
  SelectCoverFromInternet(
    viewState = viewState,
    onCoverClick = { viewModel.onEvent(SelectCoverFromInternetViewModel.Events.CoverClick(it), items) },
    onCloseClick = onClose,
    onRetry = { viewModel.onEvent(SelectCoverFromInternetViewModel.Events.Retry, items) },
  )
}
