// Stands in for Kotlin's Lazy, used as a type under the invented name Lazy2.
package unnamed

interface Lazy2<out T> : Lazy<T>

fun <T> lazy2(initializer: () -> T): Lazy2<T> = object : Lazy2<T>, Lazy<T> by lazy(initializer) {}
