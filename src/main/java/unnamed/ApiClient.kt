package unnamed

import androidx.datastore.core.DataStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/** What [ServerUrlDiscovery] asks its api for: the HTTP clients. */
interface ApiClientOwner {
  val httpClients: ApiClient
}

/**
 * The HTTP clients for the Audiobookshelf server: [publicHttpClient] without an account, and
 * [apiHttpClient], which sends the stored account's bearer token and renews it with
 * [TokenAuthenticator] when the server refuses it.
 */
class ApiClient(val accounts: DataStore<ServerAccount?>) : ApiClientOwner {

  override val httpClients: ApiClient get() = this

  val publicHttpClient: OkHttpClient = OkHttpClient.Builder().build()

  val apiHttpClient: OkHttpClient = publicHttpClient.newBuilder()
    .addInterceptor { chain ->
      val request = chain.request()
      val account = account()
      if (account == null || request.header("Authorization") != null || !request.url.host.equals(account.host, ignoreCase = true)) {
        chain.proceed(request)
      } else {
        chain.proceed(request.withToken(account.accessToken))
      }
    }
    .authenticator(TokenAuthenticator(this))
    .build()

  private val json = Json { ignoreUnknownKeys = true }

  /** The calls without an account (status, login, refresh, logout). */
  fun api(address: String): ServerApi = retrofit(address, publicHttpClient)

  /** The calls with the stored account's token. */
  fun sessionApi(address: String): ServerApi = retrofit(address, apiHttpClient)

  /** The calls with the token of a login that is not stored yet. */
  fun tokenApi(address: String, token: String): ServerApi =
    retrofit(address, publicHttpClient.newBuilder().addInterceptor { it.proceed(it.request().withToken(token)) }.build())

  fun account(): ServerAccount? = runBlocking { accounts.data.first() }

  private fun retrofit(address: String, client: OkHttpClient): ServerApi = Retrofit.Builder()
    .baseUrl(address)
    .client(client)
    .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
    .build()
    .create(ServerApi::class.java)
}

fun okhttp3.Request.withToken(token: String): okhttp3.Request =
  newBuilder().header("Authorization", "Bearer $token").build()
