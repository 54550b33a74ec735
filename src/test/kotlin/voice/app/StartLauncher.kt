package voice.app

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the program in its host: README's start command runs this alone
 * (`mvn -q test -Dtest=StartLauncher`). It prints the texts on screen and writes
 * target/screenshots/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartLauncher {

  @Test
  fun start() {
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    Screen.idle(1000)
    println("On screen:")
    Screen.texts(activity).forEach { println("  $it") }
    val file = File("target/screenshots/start.png")
    Screen.screenshot(activity, file)
    println("Screenshot: ${file.absolutePath}")
  }
}
