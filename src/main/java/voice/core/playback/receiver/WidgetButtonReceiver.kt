/*
 * Turns a widget button's broadcast into a player command. The intent's action is matched by name
 * against LaunchRequest. The matching request runs in a main-thread coroutine, and goAsync keeps
 * the broadcast open until the command returns.
 */
package voice.core.playback.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import unnamed.LaunchRequest
import voice.app.di.App
import voice.app.injection.DaggerAppComponent
import voice.playback.PlayerController

/**
 * Receives the widget's buttons and has the player do what they ask.
 */
class WidgetButtonReceiver : BroadcastReceiver() {

  override fun onReceive(context: Context, intent: Intent) {
    // An action that names no LaunchRequest returns before goAsync, so no pending result is left
    // open.
    val request = LaunchRequest.entries.firstOrNull { it.name == intent.action } ?: return
    val graph = (context.applicationContext as App).appComponent as DaggerAppComponent.AppComponentImpl
    val controller = graph.playerControllerProvider.get() as PlayerController
    val pending = goAsync()
    MainScope().launch {
      // The finally block finishes the broadcast even when the player call throws.
      try {
        when (request) {
          LaunchRequest.PlayPause -> controller.playPause()
        }
      } finally {
        pending?.finish()
      }
    }
  }

  companion object {
    /** The intent that a widget button sends for [request]. */
    fun intent(context: Context, request: LaunchRequest): Intent =
      Intent(context, WidgetButtonReceiver::class.java).setAction(request.name)
  }
}
