package voice.app.injection

import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.MediaLibraryService.MediaLibrarySession
import javax.inject.Provider
import voice.playback.player.VoicePlayer
import voice.playback.session.PlaybackService

/**
 * The playback service's part of the graph: the service, the app graph and the service's
 * providers of its coroutine scope and media source factory.
 */
internal class PlaybackComponentAImpl(
  @JvmField val mContext: PlaybackService,
  @JvmField val mContentView: DaggerAppComponent.AppComponentImpl,
) {

  @JvmField
  val mLayoutParams: Provider<*> = dagger.internal.DoubleCheck.provider(
    DaggerAppComponent.PlaybackComponentImpl.SwitchingProvider(mContentView, this, 2, 0),
  )

  @JvmField
  val mTmpDisplayFrame: Provider<*> = dagger.internal.DoubleCheck.provider(
    DaggerAppComponent.PlaybackComponentImpl.SwitchingProvider(mContentView, this, 3, 0),
  )

  private val player: Provider<*> = dagger.internal.DoubleCheck.provider(
    DaggerAppComponent.PlaybackComponentImpl.SwitchingProvider(mContentView, this, 1, 0),
  )

  private val session: Provider<*> = dagger.internal.DoubleCheck.provider(
    DaggerAppComponent.PlaybackComponentImpl.SwitchingProvider(mContentView, this, 0, 0),
  )

  /**
   * The service's session, built once.
   */
  fun session(): MediaLibrarySession = session.get() as MediaLibrarySession

  fun voicePlayer(): VoicePlayer = VoicePlayer(player.get() as ExoPlayer)
}
