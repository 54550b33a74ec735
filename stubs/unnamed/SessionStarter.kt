// Stands in for the Runnable that MediaController.Builder.buildAsync posts to the application looper: holder.setController(controller) (an R8-merged lambda class; kind picks the lambda).
package unnamed

class SessionStarter(val callback: SessionCallback, val controller: Indicator, val kind: Byte) : Runnable {

  override fun run() {
    callback.setController(controller)
  }
}
