/*
 * Builds a DataStore for any type that has a KSerializer by wrapping it in DataStore's Serializer.
 * Each value is stored as UTF-8 JSON text in the app's datastore directory, under the given file
 * name.
 */
package voice.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import androidx.datastore.dataStoreFile
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import java.io.InputStream
import java.io.OutputStream

/**
 * Makes the app's small stores: one JSON file each, named after the store.
 */
class VoiceDataStoreFactory(
  private val json: Json,
  private val context: Context,
) {

  /**
   * Use each fileName for one store only, since DataStore allows one active instance per file.
   */
  fun <T> create(serializer: KSerializer<T>, defaultValue: T, fileName: String): DataStore<T> =
    DataStoreFactory.create(
      serializer = object : Serializer<T> {
        // This value is returned while the file does not exist yet.
        override val defaultValue: T = defaultValue

        // Reads the whole file before decoding. Malformed JSON makes decodeFromString throw, and
        // no default is substituted here.
        override suspend fun readFrom(input: InputStream): T =
          json.decodeFromString(serializer, input.readBytes().decodeToString())

        override suspend fun writeTo(t: T, output: OutputStream) {
          // Replaces the file's contents with the full JSON of the new value.
          output.write(json.encodeToString(serializer, t).encodeToByteArray())
        }
      },
      produceFile = { context.dataStoreFile(fileName) },
    )
}
