package voice.app

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import voice.app.di.App

@RunWith(RobolectricTestRunner::class)
class StartTest {

  @Test
  fun mainActivityStartsThroughAppOnTheLibrary() {
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    assertTrue(activity.application is App)
    Screen.waitUntil(activity) { "No audiobooks yet. Add a folder to start." in it }
    assertTrue(Screen.texts(activity).containsAll(listOf("Audiobook", "Add")))
  }
}
