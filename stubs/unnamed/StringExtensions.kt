// Stands in for Kotlin's kotlin.text.StringsKt (CharSequence.trim) under the invented name StringExtensions.
package unnamed

object StringExtensions {

  @JvmStatic
  fun trim(text: CharSequence): CharSequence = text.trim()
}
