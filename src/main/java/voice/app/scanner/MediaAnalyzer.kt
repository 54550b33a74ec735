package voice.app.scanner

import android.content.Context
import android.net.Uri
import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import java.io.File
import java.time.Instant

/**
 * One name for several parts, told apart by what they are built from: with [FFProbeAnalyze] it
 * analyzes audio files, with a context it serves the playback side, and with kind 1 it is the
 * database's type converters, where [ffProbeAnalyze] holds the Json that stores chapter ids and
 * chapter marks and the companion turns instants and files into columns.
 */
class MediaAnalyzer private constructor(
  @JvmField val ffProbeAnalyze: Any?,
  private val context: Context?,
) {

  constructor(kind: Int) : this(if (kind == 1) Json.Default else null, null)

  constructor(context: Context) : this(null, context)

  constructor(ffProbeAnalyze: FFProbeAnalyze) : this(ffProbeAnalyze, null)

  /**
   * The duration and tags of the audio file at [uri], read on the IO dispatcher by
   * [FFProbeAnalyze]; null if the file cannot be read as audio or lasts no time.
   */
  suspend fun analyze(uri: Uri): Metadata? {
    val analyze = checkNotNull(ffProbeAnalyze as? FFProbeAnalyze) { "Not built to analyze files" }
    return withContext(Dispatchers.IO) {
      try {
        analyze.analyze(uri)?.takeIf { it.duration > 0 }
      } catch (e: Exception) {
        Log.w("MediaAnalyzer", "Cannot analyze $uri", e)
        null
      }
    }
  }

  /**
   * An audio file's duration in milliseconds and its title, artist and album tags.
   */
  data class Metadata(
    val duration: Long,
    val title: String?,
    val artist: String?,
    val album: String?,
  )

  companion object {

    @JvmStatic
    fun fromInstant(instant: Instant?): String? = instant?.toString()

    @JvmStatic
    fun toInstant(value: String?): Instant? = value?.let(Instant::parse)

    @JvmStatic
    fun toFile(path: String): File = File(path)
  }
}
