package unnamed

import java.net.InetAddress
import kotlinx.serialization.SerializationException
import retrofit2.HttpException
import retrofit2.Response

/** Where a found server answers: its base address (ending in "/"), version, and whether it offers password login. */
data class ServerConnection(val address: String, val version: String, val passwordLogin: Boolean)

data class ServerFound(val connection: ServerConnection)

data object ServerNotFound : ErrorState

data object ServerNotInitialized : ErrorState

data object CertificateRejected : ErrorState

data class ServerVersionUnsupported(val version: String) : ErrorState

/** A body that is no status answer. */
class BodyDecodingException(cause: Throwable) : RuntimeException(cause)

class InvalidResponseException(message: String) : RuntimeException(message)

/** A call's HTTP failure status. */
typealias ApiStatusException = HttpException

val HttpException.statusCode: Int get() = code()

/** The lowest server version the app works with, in parts. */
@Suppress("UNCHECKED_CAST")
val minimumServerVersion: List<Int> get() = SupportedVersions.SUPPORTED_VERSIONS as List<Int>

/** A status answer: where the response came from in the end, and its body if there was one. */
class StatusCheck(val server: StatusReply, val body: StatusResponse?)

class StatusReply(val isSuccessful: Boolean, val request: StatusRequest)

class StatusRequest(val url: ParsedUrl)

fun Response<StatusResponse>.check(): StatusCheck {
  val raw = raw()
  return StatusCheck(StatusReply(raw.isSuccessful, StatusRequest(ParsedUrl(raw.request.url))), body())
}

/** Decoding failures of a status call come out as [BodyDecodingException]. */
suspend fun ApiClient.fetch(url: String): Response<StatusResponse> = try {
  api(url).status()
} catch (e: SerializationException) {
  throw BodyDecodingException(e)
}

/**
 * localhost, names ending in ".local", names without a dot, and loopback, link-local and private
 * addresses.
 */
fun isLocalHost(host: String): Boolean {
  val name = host.removePrefix("[").removeSuffix("]").lowercase()
  if (name == "localhost" || name.endsWith(".local") || (!name.contains('.') && !name.contains(':'))) return true
  val isLiteral = name.contains(':') || name.matches(Regex("[0-9.]+"))
  if (!isLiteral) return false
  return try {
    val address = InetAddress.getByName(name)
    address.isLoopbackAddress || address.isSiteLocalAddress || address.isLinkLocalAddress
  } catch (e: Exception) {
    false
  }
}
