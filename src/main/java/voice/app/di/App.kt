package voice.app.di

import android.app.Application
import androidx.appcompat.app.AppCompatDelegate
import androidx.datastore.core.DataStore
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import unnamed.ThemeMode
import voice.app.features.widget.TriggerWidgetOnChange
import voice.app.injection.AppComponent
import voice.app.injection.DaggerAppComponent

/**
 * The application: builds the app's graph when it starts, and keeps AppCompat's night mode on
 * the chosen theme.
 */
class App : Application() {

  lateinit var appComponent: AppComponent

  @Suppress("UNCHECKED_CAST")
  override fun onCreate() {
    super.onCreate()
    val graph = DaggerAppComponent.AppComponentImpl(this)
    appComponent = graph
    (graph.triggerWidgetOnChangeProvider.get() as TriggerWidgetOnChange).init()
    graph.serverSync.start()
    // The downloads' channel, and which of the app's screens are in view, from the start.
    graph.downloadServiceHolder.notifications
    MainScope().launch {
      (graph.themeModeStoreProvider.get() as DataStore<ThemeMode>).data.collect { mode ->
        AppCompatDelegate.setDefaultNightMode(
          when (mode) {
            ThemeMode.System -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            ThemeMode.Light -> AppCompatDelegate.MODE_NIGHT_NO
            ThemeMode.Dark -> AppCompatDelegate.MODE_NIGHT_YES
          },
        )
      }
    }
  }
}
