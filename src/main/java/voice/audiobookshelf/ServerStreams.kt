package voice.audiobookshelf

import android.net.Uri
import androidx.datastore.core.DataStore
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.ResolvingDataSource
import kotlinx.serialization.builtins.nullable
import unnamed.ServerAccount
import voice.app.injection.DaggerAppComponent
import voice.common.BookId
import voice.data.repo.BookContentRepo
import voice.data.repo.ChapterRepo
import voice.playback.PlayerController

/**
 * A server book's chapter id, abs://item/{item}/track/{index}/{file}, plays from the stored
 * account's server as api/items/{item}/file/{file} with the account's bearer token.
 */
object ServerStreams {

  /**
   * The account is read each time a spec is resolved, so the token current at opening time is
   * used.
   */
  fun factory(upstream: DataSource.Factory, audiobookshelf: Audiobookshelf): DataSource.Factory =
    ResolvingDataSource.Factory(upstream) { spec -> if (spec.uri.scheme == "abs") resolve(spec, audiobookshelf.client.account()) else spec }

  fun resolve(spec: DataSpec, account: ServerAccount?): DataSpec {
    val uri = spec.uri
    // Other schemes or hosts, or having no account, pass the spec through unchanged.
    if (uri.scheme != "abs" || uri.host != "item" || account == null) return spec
    val segments = uri.pathSegments
    val address = Uri.parse("${account.address}api/items/${segments[0]}/file/${segments.last()}")
    return spec.withUri(address).withAdditionalHeaders(mapOf("Authorization" to "Bearer ${account.accessToken}"))
  }
}

/** The graph's Audiobookshelf: its account store is the one DataStore of its file. */
@Suppress("UNCHECKED_CAST")
internal fun audiobookshelf(graph: DaggerAppComponent.AppComponentImpl) = Audiobookshelf(
  graph.getContext(),
  graph.voiceDataStoreFactory().create(ServerAccount.serializer().nullable, null, "audiobookshelfAccount"),
  graph.bookContentRepoProvider.get() as BookContentRepo,
  graph.chapterRepoProvider.get() as ChapterRepo,
  graph.currentBookProvider.get() as DataStore<BookId?>,
  stopPlayback = { (graph.playerControllerProvider.get() as PlayerController).pause() },
  cancelDownloads = { graph.downloads.cancelAllNotifications() },
)
