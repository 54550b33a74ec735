package unnamed

import kotlinx.serialization.Serializable
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * The signed-in Audiobookshelf account: the server's base address (ending in "/"), the user's id
 * on it, the tokens, and the chosen libraries. A refresh that the server refuses disables it until
 * the login is renewed.
 */
@Serializable
data class ServerAccount(
  val address: String,
  val userId: String,
  val username: String,
  val accessToken: String,
  val refreshToken: String,
  val libraryIds: List<String> = emptyList(),
  val disabled: Boolean = false,
) {
  val host: String get() = address.toHttpUrl().host
}
