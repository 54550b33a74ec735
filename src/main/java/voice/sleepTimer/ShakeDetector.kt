package voice.sleepTimer

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import kotlin.math.sqrt

/**
 * Tells when the device is shaken, which extends the sleep timer: from [start] on, an
 * acceleration of more than [SHAKE_G] times gravity counts as a shake.
 */
class ShakeDetector(private val context: Context) {

  @Volatile
  private var shaken = false

  private val listener = object : SensorEventListener {
    override fun onSensorChanged(event: SensorEvent) {
      val (x, y, z) = event.values
      if (sqrt(x * x + y * y + z * z) / SensorManager.GRAVITY_EARTH > SHAKE_G) shaken = true
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
  }

  private val sensorManager get() = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager

  fun start() {
    shaken = false
    sensorManager.registerListener(listener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI)
  }

  fun isShaken(): Boolean = shaken

  fun stop() {
    sensorManager.unregisterListener(listener)
    shaken = false
  }

  private companion object {
    const val SHAKE_G = 2.5F
  }
}
