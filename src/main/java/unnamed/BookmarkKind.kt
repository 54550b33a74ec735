package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** What made a bookmark: a person's note (the default) or the sleep timer. */
@Serializable
@SerialName("voice.core.foldersync.BookmarkKind")
enum class BookmarkKind {
  Note,
  SleepTimer,
}
