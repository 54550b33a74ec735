/*
 * Handles signing in to a server, storing and switching the selected server and its libraries,
 * signing out, and fetching cover images. The stored selection lives in app.store and is read with
 * firstOrNull and cast to SyncRequest. A successful attemptLogin yields a ServerSelection that
 * syncItem or syncLibraries writes back, each followed by requestRefresh(true). syncAll clears
 * local state in a fixed order before logging out on the server. Cover images are cached as files
 * in the app cache directory, keyed by item id.
 */
package unnamed

import android.content.Context
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Request

class LibrarySync(
    val app: ItemRepository,
    val httpClients: ApiClient,
    val playbackController: SyncManager,
    val localItemStore: SyncCoordinator,
    val serverSync: DownloadNotificationController,
    val progressDao: PageLoader,
    val syncQueue: Settings2,
    val mediaScope: FlowSource,
    val context: Context,
    tracker: AnalyticsTracker
) {
    /**
     * Emits the stored value cast to SyncRequest, and skips any value equal to the one before it,
     * so collectors react only to real changes.
     */
    val lazyClient = app.store.data
        .map { it as SyncRequest? }
        .distinctUntilChanged()



    suspend fun checkServerStatus(server: String): Any? {
        // runCheck runs on Dispatchers.IO so the calling dispatcher is not held while it works.
        val result = withContext(Dispatchers.IO) {
            ServerUrlDiscovery(server).runCheck()
        }
        mapOf(
            "result" to when (result) {
                is ServerFound -> "found"
                ServerNotFound -> "not_found"
                ServerCertificateError -> "certificate"
                ServerNotSetUp -> "not_set_up"
                is ServerTooOld -> "too_old"
                else -> throw NoWhenBranchMatchedException()
            }
        ).toString()
        // Returns the raw discovery result, not the label chosen above.
        return result
    }

    suspend fun attemptLogin(server: ServerLogin, username: String, password: String): LoginResult {
        return try {
            val unauthedClient = httpClients.api(server.address as String)
            val authResponse = unauthedClient.login(LoginRequest(username.trim(), password))
            val serverInfo = authResponse.info
            val token = serverInfo.token
            val keepAlive = serverInfo.keepAliveToken

            // The login counts as successful only if the server returned both tokens; if either is
            // missing, a response that otherwise succeeded still gives LoginFailed.
            if (token != null && keepAlive != null) {
                LoginSuccess(ServerSelection(SyncRequest(
                    address = server.address as String,
                    version = serverInfo.version,
                    name = serverInfo.name,
                    token = token,
                    keepAliveToken = keepAlive,
                    userImageUrls = emptyList(),
                    username = server.username as String,
                    rememberToken = false
                )))
            } else {
                LoginFailed
            }
        } catch (error: ApiStatusException) {
            // Only status 401 is reported as wrong credentials; every other status code is a
            // generic failure.
            if (error.statusCode == 401) LoginWrongCredentials else LoginFailed
        } catch (error: IOException) {
            LoginUnreachable
        } catch (error: InvalidResponseException) {
            LoginFailed
        }
    }
    /**
     * Only checks whether a stored value exists; it makes no network call.
     */
    suspend fun isReachable(): Boolean {
        return app.store.data
            .firstOrNull() != null
    }
    suspend fun syncSession(): Any? {
        // With no stored server, returns null before any API client is built.
        val server = app.store.data.firstOrNull()?.let { it as SyncRequest? } ?: run {
            return null
        }
        val api = httpClients.sessionApi(server.address)
        return withContext(Dispatchers.IO) {
            LibraryPreviewLoader(api, this@LibrarySync, server, true).load()
        }
    }
    suspend fun syncAll() {
        val server = app.store.data.firstOrNull()?.let { it as SyncRequest? } ?: return

        // The account is cleared first, so every later step runs with no server selected.
        app.store.update(
            ClearAccount()
        )

        playbackController.refreshRequested = false
        // cancelAndJoin waits until the running refresh has finished cancelling, so no refresh
        // overlaps the state reset below.
        playbackController.refreshJob?.cancelAndJoin()

        val activeBookId = syncQueue.store.data
            .firstOrNull()
            ?.let { it as BookId? }
        // Playback is stopped and the active book cleared only when that book belongs to a server;
        // a local book keeps playing.
        if (activeBookId != null && isServerBook(activeBookId)) {
            mediaScope.scope.launch(block = StopPlayback(mediaScope))
            syncQueue.store.update(
                ClearActiveBook()
            )
        }

        serverSync.cancelActiveNotifications()

        val localMedia = progressDao.loadAll()
            .filter { isServerBook(it.bookId) }
        // Each server book is saved with lastPlayedAt cleared, and its id is then passed on as a
        // set, so repeated ids collapse to one.
        localMedia.forEach {
            progressDao.save(
                it.copy(lastPlayedAt = null)
            )
        }
        localItemStore.submitIdSet(
            localMedia.map { it.bookId }.toSet()
        )

        playbackController.syncState.value = SyncState.Unknown

        try {
            // Logout uses the keep-alive token and runs after all local cleanup; an IOException is
            // swallowed so an unreachable server leaves the sign-out complete, while other
            // exceptions still propagate.
            httpClients.api(server.address).logout(server.keepAliveToken)
        } catch (e: IOException) {
        }
    }
    suspend fun login(server: ServerLogin, username: String, password: String): Any? {
        return attemptLogin(server, username, password).also { result ->
            mapOf(
                "result" to when (result) {
                    is LoginSuccess -> "success"
                    LoginWrongCredentials -> "wrong_credentials"
                    LoginUnreachable -> "unreachable"
                    LoginFailed -> "failed"
                    else -> throw NoWhenBranchMatchedException()
                }
            ).toString()
        }
    }
    fun downloadCover(server: SyncRequest, itemId: String, forceUnauthed: Boolean): File? {
        return run {
            val directory = File(context.cacheDir, "audiobookshelfPreview").apply { mkdirs() }
            val file = File(directory, "$itemId.jpg")
            // A cached file is returned without any network call, so a cover already on disk is
            // never downloaded again.
            if (file.exists()) {
                file
            } else {
                // The address is joined directly to "api/…", so it must already end with a slash.
                val imageUrl = "${server.address}api/items/$itemId/cover?width=400&format=jpeg"
                val (client, request) = if (forceUnauthed) {
                    httpClients.publicHttpClient to Request.Builder().url(imageUrl).build()
                } else {
                    httpClients.apiHttpClient to Request.Builder()
                        .url(imageUrl)
                        .header("Authorization", "Bearer ${server.token}")
                        .build()
                }
                try {
                    val response = client.newCall(request).execute()
                    response.use {
                        // A non-success response returns null without creating the file.
                        if (!it.isSuccessful) {
                            null
                        } else {
                            FileOutputStream(file).use { output ->
                                it.body.byteStream().copyTo(output)
                            }
                            file
                        }
                    }
                } catch (e: IOException) {
                    // The partly written file is deleted, so a later call does not return it as a
                    // cached cover.
                    file.delete()
                    null
                }
            }
        }
    }
    suspend fun syncItem(item: ServerSelection): Boolean? {
        val server = app.store.data.firstOrNull()?.let { it as SyncRequest? }
        // With a stored server whose version differs from the selection's, returns false and
        // leaves the store unchanged; with no stored server, the selection is always applied.
        if (server != null && server.version != (item.value as SyncRequest).version) return false
        app.store.update(SelectServer(item))
        playbackController.requestRefresh(true)
        return true
    }
    suspend fun syncLibraries(server: ServerSelection, libraries: ArrayList<Any?>) {
        mapOf("libraries" to libraries.size.toString()).toString()

        val serverId = app.store.data.firstOrNull()?.let { it as SyncRequest? }

        // Switching to another server signs out of the current one first
        if (serverId != null && serverId.version != (server.value as SyncRequest).version) {
            syncAll()
        }

        // This update runs after syncAll, so the ClearAccount written there cannot overwrite the
        // new selection.
        app.store.update(
            CoroutineTask(
                server,
                selectedLibraryIds = libraries
            )
        )
        playbackController.requestRefresh(true)
    }
    suspend fun enqueueLibraries(libraries: ArrayList<Any?>) {
        // Replaces the library list without touching the selected server, then requests a refresh.
        app.store.update(LibrariesUpdate(libraries))
        playbackController.requestRefresh(true)
    }
}
