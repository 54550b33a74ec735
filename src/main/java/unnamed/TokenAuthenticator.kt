package unnamed

import java.io.IOException
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * The token refresh of MediaControllerHolder.kt's authenticate: a 401 on a signed-in call renews
 * the tokens once and retries the call; a refresh that the server answers with 401 or 403 disables
 * the account.
 */
class TokenAuthenticator(private val repository: ApiClient) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        val request = response.request
        // Refreshes run one at a time on this holder. A caller that waited re-reads the account
        // and finds its header token outdated, so it retries with the stored token instead of
        // refreshing again.
        synchronized(this) {
            // Gives up when there is no account, the host differs, or the account is disabled. It
            // also gives up when this response already followed a retry, which stops retry loops.
            val account = repository.account()
            if (account != null && request.url.host.equals(account.host, ignoreCase = true)
                && !account.disabled && response.priorResponse == null
            ) {
                val header = request.headers["Authorization"]
                val retried: Request?
                if (header?.removePrefix("Bearer ") != account.accessToken) {
                    // Another request already refreshed the token; retry with the stored one.
                    retried = request.withToken(account.accessToken)
                } else {
                    val refreshed: retrofit2.Response<LoginResponse>
                    try {
                        // A network failure during refresh gives up without changing the account.
                        refreshed = repository.api(account.address).refresh(account.refreshToken).execute()
                    } catch (e: IOException) {
                        return null
                    }
                    val tokens = refreshed.body()?.user
                    val accessToken = tokens?.accessToken
                    val refreshToken = tokens?.refreshToken
                    val raw = refreshed.raw()
                    if (!raw.isSuccessful || accessToken == null || refreshToken == null) {
                        val code = raw.code
                        // Only 401 or 403 from the refresh disables the account. Any other failure
                        // just gives up.
                        if (code != 401 && code != 403) {
                            return null
                        }
                        runBlocking { repository.accounts.updateData { it?.copy(disabled = true) } }
                        return null
                    }
                    runBlocking {
                        repository.accounts.updateData { it?.copy(accessToken = accessToken, refreshToken = refreshToken) }
                    }
                    retried = request.withToken(accessToken)
                }
                return retried
            }
            return null
        }
    }
}
