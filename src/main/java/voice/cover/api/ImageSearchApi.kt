package voice.cover.api

import android.content.SharedPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException

/**
 * The image search that covers come from, at the address that the setting [URL_KEY] holds: a
 * search token from the page of the query, then pages of images for query and token.
 */
class ImageSearchApi(private val prefs: SharedPreferences, private val client: OkHttpClient = OkHttpClient()) {

  private val json = Json { ignoreUnknownKeys = true }

  private fun baseUrl() = prefs.getString(URL_KEY, null)?.toHttpUrl() ?: throw IOException("No image search is set")

  private suspend fun get(url: okhttp3.HttpUrl): String = withContext(Dispatchers.IO) {
    client.newCall(Request.Builder().url(url).build()).execute().use { response ->
      if (!response.isSuccessful) throw IOException("${response.code} for $url")
      response.body!!.string()
    }
  }

  /**
   * Fetches the page and pulls out the vqd token (MediaControllerHolder.kt's fetchVqd, moved).
   */
  suspend fun fetchVqd(query: String): String? {
    val page = get(baseUrl().newBuilder().addQueryParameter("q", query).build())
    // Takes the first run of digits and hyphens between "vqd=" and "&". E.g. "a?vqd=4-123&q"
    // yields "4-123". No match returns null.
    return Regex("vqd=([\\d-]+)&").find(page)?.groupValues?.get(1)
  }

  suspend fun search(query: String, vqd: String, offset: Int): SearchResponse {
    val url = baseUrl().newBuilder()
      .addPathSegment("i.js")
      .addQueryParameter("q", query)
      .addQueryParameter("o", "json")
      .addQueryParameter("vqd", vqd)
      .addQueryParameter("s", offset.toString())
      .build()
    return json.decodeFromString(SearchResponse.serializer(), get(url))
  }

  companion object {
    const val URL_KEY = "coverSearchUrl"
  }
}
