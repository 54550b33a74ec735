// Stands in for Kotlin's kotlin.collections.removeLast under the invented name CollectionWrites.
package unnamed

object CollectionWrites {

  fun <T> removeLastElement(list: MutableList<T>): T = list.removeAt(list.lastIndex)
}
