/*
 * Builds the download controller from the app graph and connects it to the download service
 * holder. The controller gets the book repository, a download source over it, settings stored
 * under "audiobookshelfDownloads" and the holder. Two collectors then run in the controller's
 * scope: one copies the holder's chapter states into the controller, and the other passes each
 * book's state to the status notifier.
 */
package voice.core.audiobookshelf.download

import androidx.media3.exoplayer.offline.Download
import kotlinx.coroutines.launch
import unnamed.DownloadNotificationController
import unnamed.DownloadSettings
import unnamed.DownloadSettingsStore
import unnamed.DownloadSizeInfo
import unnamed.DownloadSource
import unnamed.DownloadStatusNotifier
import voice.app.injection.DaggerAppComponent
import voice.data.repo.BookRepository

/**
 * The graph's download controller: it hears the download manager from the start, and tells of
 * finished and failed books (DownloadStatusNotifier).
 */
internal fun downloads(graph: DaggerAppComponent.AppComponentImpl): DownloadNotificationController {
  val repository = graph.bookRepositoryProvider.get() as BookRepository
  val holder = graph.downloadServiceHolder
  val controller = DownloadNotificationController(
    graph.getContext(),
    repository,
    DownloadSource(repository),
    DownloadSettingsStore(graph.voiceDataStoreFactory().create(DownloadSettings.serializer(), DownloadSettings(), "audiobookshelfDownloads")),
    holder,
  )
  controller.downloadManager
  controller.scope.launch {
    holder.states.collect { downloads ->
      controller.downloadStates.value = downloads
      // Only STATE_DOWNLOADING counts, so queued or paused chapters leave activeCount at zero.
      controller.activeCount.value = downloads.values.count { it.status == Download.STATE_DOWNLOADING }
      // Called on every emission of the holder's states, not only when a download starts.
      controller.startProgressUpdates()
    }
  }
  val notifier = DownloadStatusNotifier(controller)
  controller.scope.launch {
    controller.bookStates.collect { states -> notifier.emit(states.mapValues { (_, state) -> DownloadSizeInfo(state.book, state.state) }) }
  }
  return controller
}
