package unnamed

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * A folder's sync file, `.voice/sync-<device>.json`: its [books] by their path in the folder.
 */
class SyncFile(@JvmField val books: Map<String, SyncedBook>) {

  /** As [SyncFileSerializer] reads it: [seen] has bit 1 when books was there. */
  constructor(seen: Int, books: Map<String, SyncedBook>?) : this(books ?: missing(seen))

  companion object {
    @JvmField
    val CHILD_SERIALIZERS: Array<Lazy<KSerializer<*>>> = arrayOf(lazy { MapSerializer(String.serializer(), SyncedBook.serializer()) })

    @OptIn(InternalSerializationApi::class)
    private fun missing(seen: Int): Nothing {
      throwMissingFieldException(seen, 1, SyncFileSerializer.INSTANCE.descriptor)
      throw IllegalStateException()
    }

    @Suppress("UNCHECKED_CAST")
    fun serializer(): KSerializer<SyncFile> = SyncFileSerializer.INSTANCE as KSerializer<SyncFile>
  }
}

/** What a sync file holds. */
typealias SyncData = SyncFile
