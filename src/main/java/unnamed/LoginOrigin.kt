package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Where the screens that add content were opened from.
 */
@Serializable
@SerialName("voice.navigation.Origin")
enum class LoginOrigin {
  Default,
  Onboarding,
}
