/*
 * Checks the audiobookshelf rules of the app's graph against local test servers. It covers how
 * discover tries an address's path prefixes and compares the reported version, and how a refused
 * token refresh marks the stored account disabled. It also checks that renewing that account
 * accepts only a login to the same server. Servers are made through server(), which records each
 * one so the @After method stops them all. Every call into the app runs through onMain.
 */
package voice.audiobookshelf

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.HttpException
import unnamed.ServerConnection
import unnamed.ServerFound
import unnamed.ServerVersionUnsupported
import voice.app.di.App
import voice.app.injection.DaggerAppComponent.AppComponentImpl
import voice.playback.PlaybackHost
import voice.playback.PlaybackHost.onMain
import kotlinx.coroutines.flow.first

@RunWith(RobolectricTestRunner::class)
class ServerRulesTest {

  @get:Rule
  val temp = TemporaryFolder()

  /**
   * Cast to the generated component implementation to reach internal members such as
   * audiobookshelf.
   */
  private val graph = (RuntimeEnvironment.getApplication() as App).appComponent as AppComponentImpl
  private val audiobookshelf get() = graph.audiobookshelf
  /**
   * Every server started in a test, kept so stop() can shut them all down.
   */
  private val servers = ArrayList<AudiobookshelfServer>()

  // The progress sync after a library sync talks to the player through the playback service.
  private val service = PlaybackHost.bindService(RuntimeEnvironment.getApplication())

  /**
   * Each server gets a fresh temporary folder, one user with password pw and 0 as its port
   * argument; tests read the port in use from port().
   */
  private fun server(user: String) = AudiobookshelfServer(temp.newFolder(), mapOf(user to "pw"), 0).also(servers::add)

  @After
  fun stop() {
    servers.forEach { it.stop() }
    service.onDestroy()
  }

  @Test
  fun eachPathPrefixIsTriedDownToTheRootWithoutQuery() {
    val server = server("anna")
    // The address has no scheme, three path segments, a trailing slash and a query. The expected
    // result has http added and points at the root. The request log must show status asked under
    // /books/shelf, /books and / in that order, with the query dropped.
    val result = onMain { audiobookshelf.discover("127.0.0.1:${server.port()}/books/shelf/?x=1") }
    assertEquals(ServerFound(ServerConnection("http://127.0.0.1:${server.port()}/", "2.26.0", true)), result)
    assertEquals(listOf("GET /books/shelf/status", "GET /books/status", "GET /status"), server.requests)
  }

  @Test
  fun missingVersionPartsCountAsZeroAndTheFirstDifferentPartDecides() {
    val server = server("anna")
    val address = "http://127.0.0.1:${server.port()}"
    // Following the test's name, 3 reads as 3.0.0 and is found, and v2.26-beta is found. 2.25.99
    // first differs at its second part, 25 against 26, so it is refused. Either result carries the
    // version string as given.
    for ((version, found) in listOf("3" to true, "v2.26-beta" to true, "2.25.99" to false)) {
      server.setVersion(version)
      val result = onMain { audiobookshelf.discover(address) }
      // The version is the assertion message, so a failure names its case.
      assertEquals(version, if (found) ServerFound(ServerConnection("$address/", version, true)) else ServerVersionUnsupported(version), result)
    }
  }

  @Test
  fun aRefusedRefreshDisablesTheAccountWhoseRenewalTakesOnlyItsOwnServer() {
    val server = server("anna")
    val address = "http://127.0.0.1:${server.port()}/"
    // The cast to LoginSuccess makes a failed login end the test with a ClassCastException.
    val account = (onMain { audiobookshelf.login(address, "anna", "pw") } as LoginSuccess).account
    onMain { audiobookshelf.choose(account, emptyList()) }
    // The server forgets the refresh token, so the expired access token cannot be renewed.
    onMain { audiobookshelf.client.api(address).logout(account.refreshToken) }
    // With the refresh token logged out and the access token expired, the sync's request has no
    // valid token left and must be answered with 401.
    server.expireAccessTokens()
    onMain { audiobookshelf.accounts.updateData { it!!.copy(libraryIds = listOf("lib0")) } }
    // The sync has to throw the 401 as an HttpException; reaching fail means it returned normally.
    try {
      onMain { audiobookshelf.sync() }
      fail("the sync went through")
    } catch (e: HttpException) {
      assertEquals(401, e.code())
    }
    // Read back from the accounts data store, the account must now carry the disabled flag.
    assertTrue(onMain { audiobookshelf.accounts.data.first()!!.disabled })

    // A second server with the same user and password: a login there must not renew the disabled
    // account, which belongs to the first address.
    val other = server("anna")
    val elsewhere = (onMain { audiobookshelf.login("http://127.0.0.1:${other.port()}/", "anna", "pw") } as LoginSuccess).account
    assertEquals(false, onMain { audiobookshelf.renew(elsewhere) })
    // A new login at the first address renews it, and the stored account takes the new access
    // token and is no longer disabled.
    val again = (onMain { audiobookshelf.login(address, "anna", "pw") } as LoginSuccess).account
    assertEquals(true, onMain { audiobookshelf.renew(again) })
    assertEquals(again.accessToken to false, onMain { audiobookshelf.accounts.data.first()!!.let { it.accessToken to it.disabled } })
  }
}
