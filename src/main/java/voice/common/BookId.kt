/*
 * A book's identity, serialized as a single string value.
 */
package voice.common

import kotlinx.serialization.Serializable

@Serializable
data class BookId(@JvmField val value: String)
