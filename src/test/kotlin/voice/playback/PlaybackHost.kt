package voice.playback

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.media3.session.MediaSessionService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import voice.playback.session.PlaybackService
import java.io.File
import java.time.Duration

/**
 * Hosts the playback service in the place of the system's service binding, and runs the main
 * looper for the tests that drive it.
 */
object PlaybackHost {

  fun bindService(app: Application): PlaybackService {
    val service = Robolectric.buildService(PlaybackService::class.java).create().get()
    shadowOf(app).setComponentNameAndServiceForBindService(
      ComponentName(app, PlaybackService::class.java),
      service.onBind(Intent(MediaSessionService.SERVICE_INTERFACE)),
    )
    return service
  }

  /**
   * Runs [block] on the main thread, running the main looper (and its clock) until it is done.
   */
  @OptIn(ExperimentalCoroutinesApi::class)
  fun <T> onMain(block: suspend CoroutineScope.() -> T): T {
    val result = CoroutineScope(Dispatchers.Main.immediate).async(start = CoroutineStart.UNDISPATCHED, block = block)
    waitUntil("done") { result.isCompleted }
    return result.getCompleted()
  }

  fun waitUntil(what: String, condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 60_000
    while (!condition()) {
      check(System.currentTimeMillis() < deadline) { "Timed out waiting until $what" }
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
      Thread.sleep(2)
    }
  }

  /** Writes a WAV file of [seconds] of silence, 4 kHz mono 8-bit. */
  fun silence(file: File, seconds: Int) {
    val data = seconds * 4000
    fun le(value: Int, bytes: Int) = ByteArray(bytes) { (value shr (8 * it)).toByte() }
    file.parentFile!!.mkdirs()
    file.writeBytes(
      "RIFF".toByteArray() + le(36 + data, 4) + "WAVEfmt ".toByteArray() + le(16, 4) + le(1, 2) + le(1, 2) +
        le(4000, 4) + le(4000, 4) + le(1, 2) + le(8, 2) + "data".toByteArray() + le(data, 4) + ByteArray(data) { 0x80.toByte() },
    )
  }
}
