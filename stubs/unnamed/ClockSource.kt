// Stands in for java.util.UUID.randomUUID under the invented name ClockSource.current (a new bookmark's id).
package unnamed

import java.util.UUID

object ClockSource {
  fun current(): UUID = UUID.randomUUID()
}
