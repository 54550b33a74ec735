// Stands in for the native ffprobe tool, which cannot run here: hands the work to Media3's extractors (androidx.media3.extractor).
package voice.app.scanner

import android.content.Context
import android.net.Uri
import androidx.media3.common.C
import androidx.media3.common.DataReader
import androidx.media3.common.Format
import androidx.media3.common.MediaMetadata
import androidx.media3.common.MimeTypes
import androidx.media3.common.util.ParsableByteArray
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DataSourceUtil
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.extractor.DefaultExtractorInput
import androidx.media3.extractor.DefaultExtractorsFactory
import androidx.media3.extractor.DiscardingTrackOutput
import androidx.media3.extractor.Extractor
import androidx.media3.extractor.ExtractorInput
import androidx.media3.extractor.ExtractorOutput
import androidx.media3.extractor.PositionHolder
import androidx.media3.extractor.SeekMap
import androidx.media3.extractor.TrackOutput
import java.io.EOFException

/**
 * Reads an audio file's duration and tags.
 */
class FFProbeAnalyze(private val context: Context) {

  /**
   * The duration and the title, artist and album tags of the file at [uri]; null if no extractor
   * knows the file, it has no audio track or its duration cannot be found. Reads only as far as
   * the extractor needs for the duration and the tracks' formats.
   */
  fun analyze(uri: Uri): MediaAnalyzer.Metadata? {
    val source = DefaultDataSource(context, false)
    var extractor: Extractor? = null
    try {
      var input = open(source, uri, 0)
      val extractors = DefaultExtractorsFactory().setConstantBitrateSeekingEnabled(true).createExtractors(uri, emptyMap())
      for (candidate in extractors) {
        val known = try {
          candidate.sniff(input)
        } catch (e: EOFException) {
          false
        } finally {
          input.resetPeekPosition()
        }
        if (known) {
          extractor = candidate
          break
        }
        candidate.release()
        if (input.position != 0L) input = open(source, uri, 0)
      }
      if (extractor == null) return null
      val output = Output()
      extractor.init(output)
      val seekPosition = PositionHolder()
      while (!output.done) {
        when (extractor.read(input, seekPosition)) {
          Extractor.RESULT_END_OF_INPUT -> break
          Extractor.RESULT_SEEK -> input = open(source, uri, seekPosition.position)
        }
      }
      return output.result()
    } finally {
      extractor?.release()
      DataSourceUtil.closeQuietly(source)
    }
  }

  private fun open(source: DataSource, uri: Uri, position: Long): ExtractorInput {
    source.close()
    val length = source.open(DataSpec.Builder().setUri(uri).setPosition(position).build())
    return DefaultExtractorInput(source, position, if (length == C.LENGTH_UNSET.toLong()) length else position + length)
  }

  /**
   * Collects the seek map and the tracks' formats, and the last sample time for files whose seek
   * map knows no duration.
   */
  private class Output : ExtractorOutput {

    private val tracks = LinkedHashMap<Int, Track>()
    private var tracksEnded = false
    private var seekMap: SeekMap? = null

    val done: Boolean
      get() = tracksEnded && tracks.values.all { it.format != null } && durationUs() != C.TIME_UNSET

    override fun track(id: Int, type: Int): TrackOutput = tracks.getOrPut(id, ::Track)

    override fun endTracks() {
      tracksEnded = true
    }

    override fun seekMap(seekMap: SeekMap) {
      this.seekMap = seekMap
    }

    private fun durationUs(): Long = seekMap?.durationUs?.takeIf { it != C.TIME_UNSET && it >= 0 } ?: C.TIME_UNSET

    fun result(): MediaAnalyzer.Metadata? {
      val formats = tracks.values.mapNotNull { it.format }
      if (formats.none { MimeTypes.isAudio(it.sampleMimeType) }) return null
      val durationUs = durationUs().takeIf { it != C.TIME_UNSET }
        ?: tracks.values.maxOf { it.lastSampleUs }.takeIf { it != C.TIME_UNSET }
        ?: return null
      val tags = MediaMetadata.Builder()
      formats.forEach { format ->
        val metadata = format.metadata ?: return@forEach
        for (index in 0 until metadata.length()) metadata.get(index).populateMediaMetadata(tags)
      }
      val metadata = tags.build()
      return MediaAnalyzer.Metadata(
        duration = (durationUs + 500) / 1000,
        title = metadata.title?.toString(),
        artist = (metadata.artist ?: metadata.albumArtist)?.toString(),
        album = metadata.albumTitle?.toString(),
      )
    }
  }

  /**
   * Keeps a track's format and last sample time and skips its sample data.
   */
  private class Track : TrackOutput {

    private val samples = DiscardingTrackOutput()
    var format: Format? = null
    var lastSampleUs = C.TIME_UNSET

    override fun format(format: Format) {
      this.format = format
    }

    override fun sampleData(input: DataReader, length: Int, allowEndOfInput: Boolean, sampleDataPart: Int): Int =
      samples.sampleData(input, length, allowEndOfInput, sampleDataPart)

    override fun sampleData(data: ParsableByteArray, length: Int, sampleDataPart: Int) {
      samples.sampleData(data, length, sampleDataPart)
    }

    override fun sampleMetadata(timeUs: Long, flags: Int, size: Int, offset: Int, cryptoData: TrackOutput.CryptoData?) {
      lastSampleUs = maxOf(lastSampleUs, timeUs)
    }
  }
}
