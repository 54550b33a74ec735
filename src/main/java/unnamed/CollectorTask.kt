/*
 * Dispatches on the kind byte: kinds 0 and 1 both await the first value of the source's preference
 * updates, and any other kind reloads the store.
 */
package unnamed

class CollectorTask(
    private val store: LocalStore,
    private val kind: Byte,
) {
    suspend fun run(): Any? {
        when (kind.toInt()) {
            0 -> {
                // The cast throws if the store's source is not a Settings2.
                val updates = (store.source as Settings2).preferences.updates
                return carDeviceConnectionLiveDataStream.awaitFirst(updates)
            }

            1 -> {
                val updates = (store.source as Settings2).preferences.updates
                return carDeviceConnectionLiveDataStream.awaitFirst(updates)
            }

            else -> {
                return store.reload()
            }
        }
    }
}
