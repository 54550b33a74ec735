// Stands in for kotlinx.serialization's SerializationException under the invented name ResponseFormatException.
package unnamed

typealias ResponseFormatException = kotlinx.serialization.SerializationException
