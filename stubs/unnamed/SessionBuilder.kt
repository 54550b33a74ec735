// Stands in for Media3's androidx.media3.session.MediaController.Builder(context, SessionToken(context, component)); app is its token and isEnabled its SessionToken.isLegacySession.
package unnamed

import android.content.ComponentName
import android.content.Context
import androidx.media3.session.SessionToken

class SessionBuilder(context: Context, component: ComponentName) {

  val app = SessionToken(context, component)
}

// TYPE_SESSION_LEGACY (100) and TYPE_BROWSER_SERVICE_LEGACY (101), which Media3 keeps package-private.
fun SessionToken.isEnabled(): Boolean = type == 100 || type == 101
