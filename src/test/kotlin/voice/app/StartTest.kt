package voice.app

import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import voice.app.di.App

@RunWith(RobolectricTestRunner::class)
class StartTest {

  @After
  fun close() = Screen.closeAll()

  @Test
  fun freshStartThroughAppShowsTheWelcomeStep() {
    val activity = Screen.start()
    assertTrue(activity.application is App)
    Screen.waitUntil(activity) { it.containsAll(listOf("Welcome", "Next")) }
  }
}
