package voice.app.features.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.os.Bundle
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.provideContent
import unnamed.ReaderScreen
import voice.app.di.App
import voice.app.injection.DaggerAppComponent

/**
 * The home-screen widget's Glance content for one [state]; [WidgetUpdater] renders it into the
 * placed widgets.
 */
class PlayerWidget(private val state: WidgetState) : GlanceAppWidget() {

  override suspend fun provideGlance(context: Context, id: GlanceId) {
    provideContent { ReaderScreen(state) }
  }
}

/**
 * The widget's provider: a placed or resized widget is drawn anew by [WidgetUpdater].
 */
class PlayerWidgetReceiver : AppWidgetProvider() {

  override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
    updater(context).update()
  }

  override fun onAppWidgetOptionsChanged(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int, newOptions: Bundle) {
    updater(context).update()
  }

  private fun updater(context: Context): WidgetUpdater {
    val graph = (context.applicationContext as App).appComponent as DaggerAppComponent.AppComponentImpl
    return graph.widgetUpdaterProvider.get() as WidgetUpdater
  }
}
