/*
 * Declares the Audiobookshelf server calls as Retrofit methods, along with the serializable bodies
 * they send and receive. Methods that return Response<...> hand a failing status back as a value
 * the caller checks. Methods that return a body type throw Retrofit's HttpException on a non-2xx
 * status. refresh alone is a blocking Call, which TokenAuthenticator executes inside OkHttp's
 * authenticator. Most fields have defaults, so an answer that leaves them out still decodes; a
 * missing field without a default makes decoding fail.
 */
package unnamed

import kotlinx.serialization.Serializable
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The Audiobookshelf server's calls that the app makes, relative to the server's base address
 * (which ends in "/").
 */
interface ServerApi {

  /**
   * Returned as a Response so that check() can read whether it succeeded and the request OkHttp
   * ended on, which is where a redirect led.
   */
  @GET("status")
  suspend fun status(): Response<StatusResponse>

  @POST("login")
  suspend fun login(@Body request: LoginRequest): LoginResponse

  /**
   * A plain Call because TokenAuthenticator runs on OkHttp's thread and cannot suspend; it calls
   * execute() while holding its lock.
   */
  @POST("auth/refresh")
  fun refresh(@Header("x-refresh-token") refreshToken: String): Call<LoginResponse>

  /**
   * The refresh token goes in the header here as well; a failing status does not throw.
   */
  @POST("logout")
  suspend fun logout(@Header("x-refresh-token") refreshToken: String): Response<Unit>

  @GET("api/libraries")
  suspend fun libraries(): LibrariesResponse

  /**
   * The caller chooses page and limit for each request; minified is sent as an integer.
   */
  @GET("api/libraries/{id}/items")
  suspend fun libraryItems(
    @Path("id") libraryId: String,
    @Query("limit") limit: Int,
    @Query("page") page: Int,
    @Query("minified") minified: Int,
  ): LibraryItemsPage

  @POST("api/items/batch/get")
  suspend fun batchItems(@Body request: BatchRequest): BatchItemsResponse

  // Bookmarks (SyncCoordinator2)
  @POST("api/me/item/{id}/bookmark")
  suspend fun createBookmark(@Path("id") itemId: String, @Body change: EntryChange): Response<Unit>

  @PATCH("api/me/item/{id}/bookmark")
  suspend fun updateBookmark(@Path("id") itemId: String, @Body change: EntryChange): Response<Unit>

  /**
   * time is a path segment, so the caller passes it already formatted as text.
   */
  @DELETE("api/me/item/{id}/bookmark/{time}")
  suspend fun deleteBookmark(@Path("id") itemId: String, @Path("time") time: String): Response<Unit>

  // Listening sessions and progress (ConfigRepository.kt, SyncCoordinator.kt).
  @POST("api/items/{id}/play")
  suspend fun register(@Path("id") itemId: String, @Body request: RegistrationRequest): SessionResponse

  /**
   * The session calls take a session id, not an item id.
   */
  @POST("api/session/{id}/sync")
  suspend fun reportProgress(@Path("id") sessionId: String, @Body stats: Stats): Response<Unit>

  @POST("api/session/{id}/close")
  suspend fun closeSession(@Path("id") sessionId: String, @Body close: SessionClose): Response<Unit>

  @PATCH("api/me/progress/{id}")
  suspend fun updateProgress(@Path("id") itemId: String, @Body report: ProgressReport): Response<Unit>

  @GET("api/me")
  suspend fun me(): MeResponse
}

/** The signed-in user, with the progress and the bookmarks that the syncs read. */
@Serializable
data class MeResponse(val mediaProgress: List<SyncSource> = emptyList(), val bookmarks: List<LocalEntry> = emptyList())

/**
 * Every field has a default, so an empty object decodes with isInit false and no auth methods.
 */
@Serializable
data class StatusResponse(
  val app: String? = null,
  val serverVersion: String? = null,
  val isInit: Boolean = false,
  val authMethods: List<String> = emptyList(),
)

@Serializable
data class LoginRequest(val username: String, val password: String)

@Serializable
data class LoginResponse(val user: LoginUser)

/**
 * Both tokens may be missing; TokenAuthenticator treats a missing token as a failed refresh.
 */
@Serializable
data class LoginUser(
  val id: String,
  val username: String? = null,
  val accessToken: String? = null,
  val refreshToken: String? = null,
)

@Serializable
data class LibrariesResponse(val libraries: List<ServerLibrary>)

/**
 * mediaType is "book" when the server leaves it out.
 */
@Serializable
data class ServerLibrary(val id: String, val name: String, val mediaType: String = "book")

@Serializable
data class LibraryItemsPage(val results: List<LibraryItem>, val total: Int)

@Serializable
data class BatchRequest(val libraryItemIds: List<String>)

@Serializable
data class BatchItemsResponse(val libraryItems: List<LibraryItem>)

/**
 * id and media have no default, so an item without them fails to decode; missing timestamps read
 * as 0.
 */
@Serializable
data class LibraryItem(
  val id: String,
  val mediaType: String = "book",
  val updatedAt: Long = 0,
  val addedAt: Long = 0,
  val isMissing: Boolean = false,
  val isInvalid: Boolean = false,
  val media: ItemMedia,
)

@Serializable
data class ItemMedia(
  val metadata: ItemMetadata = ItemMetadata(),
  val coverPath: String? = null,
  val numTracks: Int = 0,
  val tracks: List<ItemTrack>? = null,
)

@Serializable
data class ItemMetadata(
  val title: String? = null,
  val subtitle: String? = null,
  val authorName: String? = null,
  val narratorName: String? = null,
  val seriesName: String? = null,
)

/**
 * index is required; a missing offset or duration reads as 0.0.
 */
@Serializable
data class ItemTrack(
  val index: Int,
  val startOffset: Double = 0.0,
  val duration: Double = 0.0,
  val title: String? = null,
  val contentUrl: String? = null,
  val metadata: TrackFile? = null,
)

@Serializable
data class TrackFile(val filename: String? = null, val size: Long = 0)
