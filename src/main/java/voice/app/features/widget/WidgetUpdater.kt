/*
 * Builds the widget's state from the current book, the play state, the sleep timer and the colour
 * settings, and renders it into each placed widget. update starts a render in the background,
 * while updateNow renders at once. A mutex makes renders run one after another, so two renders
 * never interleave their widget writes. state picks NoBook or Loaded, and colors turns the app's
 * light and dark colour schemes into Glance day and night pairs, or null for the platform's
 * dynamic colours. The settings and the sleep timer come from the app graph on each call rather
 * than through the constructor.
 */
package voice.app.features.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.os.Build
import androidx.compose.ui.graphics.Color
import androidx.datastore.core.DataStore
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.compose
import androidx.glance.color.ColorProvider
import androidx.glance.color.ColorProviders
import androidx.glance.color.colorProviders
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import unnamed.ColorStyle
import unnamed.CoverBitmapLoader
import unnamed.PlaybackState
import voice.app.coverSeed
import voice.app.di.App
import voice.app.injection.DaggerAppComponent
import voice.common.BookId
import voice.data.repo.BookRepository
import voice.playback.playstate.PlayStateManager
import voice.sleepTimer.SleepTimer
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import voice.app.colorScheme as appColorScheme

/**
 * Updates the home-screen widget.
 */
class WidgetUpdater(
  private val context: Context,
  private val repo: BookRepository,
  private val currentBook: DataStore<BookId?>,
  private val playStateManager: PlayStateManager,
) {

  /**
   * Renders started by update run here, on the main dispatcher.
   */
  private val scope = MainScope()
  /**
   * Serialises updateNow: one render's state read and widget writes finish before the next begins,
   * so a burst of changes renders in order.
   */
  private val mutex = Mutex()
  /**
   * Created on first use; it is only reached after a placed widget is found.
   */
  private val covers by lazy { CoverBitmapLoader(context) }

  /** Draws the placed widgets anew, in the background. */
  fun update() {
    scope.launch { updateNow() }
  }

  /** Draws each placed widget from the current state, one update after the other. */
  suspend fun updateNow() = mutex.withLock {
    val manager = AppWidgetManager.getInstance(context)
    val ids = manager.getAppWidgetIds(ComponentName(context, PlayerWidgetReceiver::class.java))
    // With no widget placed, nothing is computed, not even the state.
    if (ids.isEmpty()) return@withLock
    // The state is read once, and the same content goes to every placed widget.
    val widget = PlayerWidget(state())
    val glanceIds = GlanceAppWidgetManager(context)
    for (id in ids) {
      // Each widget is composed with its own options, such as its size, and pushed as RemoteViews.
      manager.updateAppWidget(id, widget.compose(context, glanceIds.getGlanceIdBy(id), manager.getAppWidgetOptions(id)))
    }
  }

  /** What the widget shows now. */
  @Suppress("UNCHECKED_CAST")
  suspend fun state(): WidgetState {
    // No current book, or one the repository no longer has, shows NoBook.
    val book = currentBook.data.first()?.let { repo.getBook(it) } ?: return WidgetState.NoBook(colors(null))
    val coverColors = (graph().coverColorsStoreProvider.get() as DataStore<Boolean>).data.first()
    val sleepTimer = graph().sleepTimerProvider.get() as SleepTimer
    val left = sleepTimer.leftSleepTime.value
    // A zero or negative remaining time shows no timer. The chapter index is zero-based, so the
    // first chapter shows as 1. The time left is the total minus the position in milliseconds; for
    // example, 3,600,000 minus 600,000 gives 50 minutes. Cover colours apply only when that
    // setting is on and the cover file exists.
    return WidgetState.Loaded(
      title = book.title,
      cover = covers.loadCover(book.coverUri).bitmap,
      isPlaying = playStateManager.playState == PlaybackState.Playing,
      timer = left.takeIf { it > Duration.ZERO },
      // Nothing in the app hides the timer from the widget yet.
      hideTimer = false,
      chapterNumber = book.content.chapterIndex + 1,
      chapterTitle = book.currentChapter.name,
      chapterCount = book.chapters.size,
      timeLeft = (book.totalDuration - book.positionInBook).milliseconds,
      colors = colors(book.coverFile?.takeIf { coverColors && it.exists() }?.let { coverSeed(it) }),
    )
  }

  /**
   * The colours of the chosen colour style, each a day and night pair, grown from [seed] when the
   * cover's colours are used; null for the platform's own dynamic colours.
   */
  @Suppress("UNCHECKED_CAST")
  private suspend fun colors(seed: Color?): ColorProviders? {
    val style = (graph().themeColorSchemeStoreProvider.get() as DataStore<ColorStyle>).data.first()
    // Null only with no seed, the dynamic style and Android 12 or newer, which leaves the widget
    // on the platform's colours. Older versions get the app's computed scheme.
    if (seed == null && style == ColorStyle.Dynamic && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) return null
    // Both schemes are computed without pure black, whatever the app's setting.
    val day = appColorScheme(context, style, darkTheme = false, pureBlack = false, coverSeed = seed)
    val night = appColorScheme(context, style, darkTheme = true, pureBlack = false, coverSeed = seed)
    // The widget background takes the surfaceContainer pair.
    return colorProviders(
      primary = ColorProvider(day.primary, night.primary),
      onPrimary = ColorProvider(day.onPrimary, night.onPrimary),
      primaryContainer = ColorProvider(day.primaryContainer, night.primaryContainer),
      onPrimaryContainer = ColorProvider(day.onPrimaryContainer, night.onPrimaryContainer),
      secondary = ColorProvider(day.secondary, night.secondary),
      onSecondary = ColorProvider(day.onSecondary, night.onSecondary),
      secondaryContainer = ColorProvider(day.secondaryContainer, night.secondaryContainer),
      onSecondaryContainer = ColorProvider(day.onSecondaryContainer, night.onSecondaryContainer),
      tertiary = ColorProvider(day.tertiary, night.tertiary),
      onTertiary = ColorProvider(day.onTertiary, night.onTertiary),
      tertiaryContainer = ColorProvider(day.tertiaryContainer, night.tertiaryContainer),
      onTertiaryContainer = ColorProvider(day.onTertiaryContainer, night.onTertiaryContainer),
      error = ColorProvider(day.error, night.error),
      errorContainer = ColorProvider(day.errorContainer, night.errorContainer),
      onError = ColorProvider(day.onError, night.onError),
      onErrorContainer = ColorProvider(day.onErrorContainer, night.onErrorContainer),
      background = ColorProvider(day.background, night.background),
      onBackground = ColorProvider(day.onBackground, night.onBackground),
      surface = ColorProvider(day.surface, night.surface),
      onSurface = ColorProvider(day.onSurface, night.onSurface),
      surfaceVariant = ColorProvider(day.surfaceVariant, night.surfaceVariant),
      onSurfaceVariant = ColorProvider(day.onSurfaceVariant, night.onSurfaceVariant),
      outline = ColorProvider(day.outline, night.outline),
      inverseOnSurface = ColorProvider(day.inverseOnSurface, night.inverseOnSurface),
      inverseSurface = ColorProvider(day.inverseSurface, night.inverseSurface),
      inversePrimary = ColorProvider(day.inversePrimary, night.inversePrimary),
      widgetBackground = ColorProvider(day.surfaceContainer, night.surfaceContainer),
    )
  }

  /**
   * Read from the application on each call. The cast assumes the generated implementation.
   */
  private fun graph() = (context.applicationContext as App).appComponent as DaggerAppComponent.AppComponentImpl
}
