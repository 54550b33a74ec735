package voice.app.di

import android.app.Application
import voice.app.injection.AppComponent
import voice.app.injection.DaggerAppComponent

/**
 * The application: builds the app's graph when it starts.
 */
class App : Application() {

  lateinit var appComponent: AppComponent

  override fun onCreate() {
    super.onCreate()
    appComponent = DaggerAppComponent.AppComponentImpl(this)
  }
}
