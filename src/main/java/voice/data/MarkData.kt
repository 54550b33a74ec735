package voice.data

import kotlinx.serialization.Serializable

/**
 * A chapter mark inside a chapter file: where it starts and its name.
 */
@Serializable
data class MarkData(val startMs: Long, val name: String)
