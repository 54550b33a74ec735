package voice.app.scanner

import android.content.Context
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

  companion object {

    @JvmStatic
    fun fromInstant(instant: Instant?): String? = instant?.toString()

    @JvmStatic
    fun toInstant(value: String?): Instant? = value?.let(Instant::parse)

    @JvmStatic
    fun toFile(path: String): File = File(path)
  }
}
