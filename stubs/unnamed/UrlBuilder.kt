// Stands in for OkHttp's okhttp3.HttpUrl.Builder under the invented name UrlBuilder; parse, resolvePath and push are its internal members, here done through its public ones.
package unnamed

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

class UrlBuilder(private var builder: HttpUrl.Builder = HttpUrl.Builder()) {

  var encodedQueryNamesAndValues: Any? = null
    set(value) {
      field = value
      if (value == null) builder.query(null)
    }

  var encodedFragment: String? = null
    set(value) {
      field = value
      builder.encodedFragment(value)
    }

  /** Malformed input throws IllegalArgumentException. */
  fun parse(base: ParsedUrl?, input: String): UrlBuilder {
    builder = (base?.httpUrl?.resolve(input) ?: input.toHttpUrl()).newBuilder()
    return this
  }

  fun resolvePath(pos: Int, limit: Int, input: String) {
    builder.encodedPath(input.substring(pos, limit))
  }

  fun push(input: String, pos: Int, limit: Int, addTrailingSlash: Boolean, alreadyEncoded: Boolean) {
    val segment = input.substring(pos, limit)
    if (alreadyEncoded) builder.addEncodedPathSegment(segment) else builder.addPathSegment(segment)
    if (addTrailingSlash) builder.addPathSegment("")
  }

  fun build(): ParsedUrl = ParsedUrl(builder.build())
}
