package voice.app.scanner

import android.content.Context

/**
 * Reads an audio file's duration and tags.
 */
class FFProbeAnalyze(private val context: Context)
