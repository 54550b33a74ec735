// Stands in for Kotlin's kotlin.text.Regex (constructor and matches), which the Java callers in the package unnamed name without an import.
package unnamed

class Regex(pattern: String) {

  private val regex = kotlin.text.Regex(pattern)

  fun matches(input: CharSequence): Boolean = regex.matches(input)
}
