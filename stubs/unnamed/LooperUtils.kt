// Stands in for Media3's androidx.media3.common.util.Util.getCurrentOrMainLooper and Util.postOrRun.
package unnamed

import android.os.Handler
import android.os.Looper
import androidx.media3.common.util.Util

object LooperUtils {

  fun currentLooper(): Looper = Util.getCurrentOrMainLooper()

  fun post(handler: Handler, runnable: Runnable): Boolean = Util.postOrRun(handler, runnable)
}
