package voice.sleepTimer

import android.content.Context

/**
 * Tells when the device is shaken, which extends the sleep timer.
 */
class ShakeDetector(private val context: Context)
