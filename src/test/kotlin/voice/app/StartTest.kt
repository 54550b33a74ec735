package voice.app

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import voice.app.di.App

@RunWith(RobolectricTestRunner::class)
class StartTest {

  @Test
  fun mainActivityStartsThroughAppAndShowsItsRoot() {
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    Screen.idle()
    assertTrue(activity.application is App)
    assertEquals(listOf("Audiobook"), Screen.texts(activity))
  }
}
