/*
 * Wraps a chapter's identifying string so that it can be serialized.
 */
package voice.data

import kotlinx.serialization.Serializable

@Serializable
data class ChapterId(@JvmField val value: String)
