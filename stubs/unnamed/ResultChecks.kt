// Stands in for Guava's com.google.common.util.concurrent.Uninterruptibles.getUninterruptibly, which asDeferred calls on a done future.
package unnamed

import com.google.common.util.concurrent.Uninterruptibles
import java.util.concurrent.Future

object ResultChecks {

  fun <T> getDone(future: Future<T>): T = Uninterruptibles.getUninterruptibly(future)
}
