// Stands in for OkHttp's okhttp3.HttpUrl under the invented name ParsedUrl (isSecure = isHttps, url = toString()).
package unnamed

import okhttp3.HttpUrl

class ParsedUrl(val httpUrl: HttpUrl) {
  val scheme: String get() = httpUrl.scheme
  val host: String get() = httpUrl.host
  val port: Int get() = httpUrl.port
  val pathSegments: List<String> get() = httpUrl.pathSegments
  val url: String get() = httpUrl.toString()

  fun isSecure(): Boolean = httpUrl.isHttps

  fun newBuilder(): UrlBuilder = UrlBuilder(httpUrl.newBuilder())
}
