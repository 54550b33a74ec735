// Stands in for Kotlin's kotlin.collections.lastOrNull under the invented name CollectionReads.
package unnamed

object CollectionReads {

  fun <T> lastOrNull(list: List<T>): T? = list.lastOrNull()
}
