// Stands in for Guava's DirectExecutor.INSTANCE (com.google.common.util.concurrent.MoreExecutors.directExecutor()).
package unnamed

import com.google.common.util.concurrent.MoreExecutors
import java.util.concurrent.Executor

enum class SameThreadExecutor : Executor {
  INSTANCE;

  override fun execute(command: Runnable) {
    MoreExecutors.directExecutor().execute(command)
  }
}
