package voice.app.injection

/**
 * The factory that the app graph's provider 25 hands out; nothing asks for it yet.
 */
internal class `DaggerAppComponent$AppComponentImpl$SwitchingProvider$1`(
  @Suppress("unused") private val switchingProvider: DaggerAppComponent.AppComponentImpl.SwitchingProvider,
)
