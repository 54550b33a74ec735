package unnamed

import kotlinx.serialization.Serializable

/**
 * Whether the app is light or dark, or follows the system; also AppCompat's night mode.
 */
@Serializable
enum class ThemeMode {
  System,
  Light,
  Dark,
}
