/*
 * Finds a server from a user-entered address by fetching candidate URLs in order. It stops at the
 * first one that answers as an initialized audiobookshelf server whose version is new enough.
 * `buildCandidates` expands the address into scheme and path variants, and `parseUrlOrNull` drops
 * any URL that cannot be parsed. The `certificateRejected` flag, set by TLS failures, filters
 * later insecure remote candidates and chooses between the two failure results.
 */
package unnamed

import java.io.IOException
import java.security.cert.CertificateException
import javax.net.ssl.SSLException
import javax.net.ssl.SSLPeerUnverifiedException

class ServerUrlDiscovery(
  private val serverAddress: String,
  private val api: ApiClientOwner,
) {
  suspend fun discover(): Any {
    // Origins are recorded only after network or TLS errors, so later paths on a failed origin are
    // skipped. Decode and response errors leave the origin open for other paths.
    val visitedUrls = LinkedHashSet<String>()
    var certificateRejected = false
    val candidates = buildCandidates(serverAddress)

    for (candidateUrl in candidates) {
      val parsed = parseUrlOrNull(candidateUrl) ?: continue

      val host = parsed.host
      val key = "${parsed.scheme}://$host:${parsed.port}"

      if (key in visitedUrls) continue
      // After a certificate failure only secure or local candidates are tried.
      if (certificateRejected && !parsed.isSecure() && !isLocalHost(host)) continue

      val result = try {
        api.httpClients.fetch(candidateUrl).check()
      } catch (e: SSLException) {
        // A certificate rejection is either an unverified peer or a `CertificateException`
        // anywhere in the cause chain.
        if (e is SSLPeerUnverifiedException ||
          generateSequence(e.cause) { it.cause }.any { it is CertificateException }
        ) {
          certificateRejected = true
        }
        visitedUrls.add(key)
        continue
      } catch (e: IOException) {
        visitedUrls.add(key)
        continue
      } catch (e: BodyDecodingException) {
        continue
      } catch (e: InvalidResponseException) {
        continue
      }

      val server = result.server
      val status = result.body ?: continue
      if (!server.isSuccessful) continue
      if (status.app != "audiobookshelf") continue

      if (!status.isInit) {
        // An uninitialized server ends the search at once rather than trying further candidates.
        return ServerNotInitialized
      }

      val version = status.serverVersion ?: ""
      // For example, "v2.10.1-beta" parses to [2, 10, 1], and "beta" is dropped.
      val versionParts = version.removePrefix("v")
        .split('.', '-')
        .mapNotNull { it.toIntOrNull() }
      // Parts are compared in order against `minimumServerVersion`, with missing parts counting as
      // 0. The first higher part accepts, the first lower part rejects, and if every part is equal
      // the version is accepted.
      for ((index, minimum) in minimumServerVersion.withIndex()) {
        val part = versionParts.getOrNull(index) ?: 0
        if (part == minimum) continue
        if (part <= minimum) {
          return ServerVersionUnsupported(version)
        }
        break
      }

      val finalUrl = server.request.url
      // A secure candidate that ended on an insecure, non-local address is not accepted.
      if (parsed.isSecure() && !finalUrl.isSecure() && !isLocalHost(finalUrl.host)) continue

      val finalUrlString = finalUrl.url
      val baseUrl = if (finalUrlString.endsWith("/status")) {
        finalUrlString.removeSuffix("status")
      } else {
        candidateUrl
      }
      return ServerFound(ServerConnection(baseUrl, version, "local" in status.authMethods))
    }

    // With no match, an earlier certificate rejection is reported in place of not-found.
    return if (certificateRejected) CertificateRejected else ServerNotFound
  }

  private fun buildCandidates(address: String): List<String> {
    val trimmed = address.trim().trim('/')
    // A blank address yields no candidates, so `discover` returns `ServerNotFound` directly.
    if (trimmed.isEmpty()) return emptyList()

    val schemeCandidates = if (trimmed.contains("://")) {
      listOf(trimmed)
    } else if (isLocalHost(trimmed.substringBefore('/').substringBefore(':'))) {
      listOf("http://$trimmed", "https://$trimmed")
    } else {
      listOf("https://$trimmed", "http://$trimmed")
    }

    return schemeCandidates
      .mapNotNull { parseUrlOrNull(it) }
      .flatMap { url ->
        val segments = url.pathSegments.filter { it.isNotEmpty() }
        // The full path first, then each parent path down to the root.
        (segments.size downTo 0).map { count ->
          val builder = url.newBuilder()
          require("/".startsWith("/")) { "unexpected encodedPath: /" }
          builder.resolvePath(0, 1, "/")
          builder.encodedQueryNamesAndValues = null
          builder.encodedFragment = null
          for (segment in segments.take(count)) {
            builder.push(segment, 0, segment.length, false, false)
          }
          // Each candidate ends with an empty segment after the kept segments. The query and
          // fragment are cleared, so only the scheme, host, port and path prefix vary.
          builder.push("", 0, 0, false, false)
          builder.build()
        }
      }
      .map { it.url }
      .distinct()
  }

  /**
   * An `IllegalArgumentException` from parsing or building becomes null, so callers drop the URL
   * through `mapNotNull` or `continue`.
   */
  private fun parseUrlOrNull(url: String): ParsedUrl? =
    try {
      val builder = UrlBuilder()
      builder.parse(null, url)
      builder.build()
    } catch (e: IllegalArgumentException) {
      null
    }
}
