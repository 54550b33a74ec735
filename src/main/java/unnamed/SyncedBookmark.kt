package unnamed

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * A bookmark in a sync file: the book's [file] (its index) and the [time] there, its title when it
 * has one, its kind when it is not a note, and when it was added and last changed (epoch ms).
 */
@Serializable(with = SyncedBookmarkKSerializer::class)
data class SyncedBookmark(
  @JvmField val file: Int,
  @JvmField val time: Long,
  @JvmField val title: String?,
  @JvmField val kind: BookmarkKind,
  @JvmField val addedAt: Long,
  @JvmField val changedAt: Long,
) {

  /** As [SyncedBookmarkSerializer] reads it: bit n of [mask] is set when element n was there. */
  @OptIn(InternalSerializationApi::class)
  constructor(mask: Int, file: Int, time: Long, title: String?, kind: BookmarkKind?, addedAt: Long, changedAt: Long) : this(
    file,
    time,
    title.also { if (mask and 51 != 51) throwMissingFieldException(mask, 51, SyncedBookmarkSerializer.INSTANCE.descriptor) },
    if (mask and 8 != 0) kind!! else BookmarkKind.Note,
    addedAt,
    changedAt,
  )

  companion object {
    @JvmField
    val childSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
      lazy { Int.serializer() },
      lazy { Long.serializer() },
      lazy { String.serializer().nullable },
      lazy { BookmarkKind.serializer() },
      lazy { Long.serializer() },
      lazy { Long.serializer() },
    )
  }
}

@Suppress("UNCHECKED_CAST")
object SyncedBookmarkKSerializer : KSerializer<SyncedBookmark> by (SyncedBookmarkSerializer.INSTANCE as KSerializer<SyncedBookmark>)
