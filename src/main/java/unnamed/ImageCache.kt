/*
 * Keeps one colour per cover URL in memory. Each lookup first waits for a start-up job, then
 * either returns the cached colour or loads a small bitmap and extracts a colour on the background
 * dispatcher. The new colour is then cached and persisted in a separate job. updateStore writes to
 * the backing ColorStore and drops failures other than cancellation.
 */
package unnamed

import android.app.Application
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap

class ImageCache(
    val application: Application,
    val converter: ColorStore,
    val scope: CoroutineScope2,
) {
    /**
     * A concurrent map, since lookups can run on several coroutines at once; two lookups of the
     * same URL may both load, and the later write replaces the earlier one.
     */
    val thumbnails = ConcurrentHashMap<String, ColorValue>()

    /**
     * Starts as soon as the cache is built; waitUntilReady joins it before any map lookup.
     */
    val loadJob =
        CoroutineBuilders.async(scope, null, InitialLoadJob(this, null, 1), 1)

    suspend fun getOrLoadThumbnail(url: String): ColorValue? {
        waitUntilReady()

        // Check cache first
        val existing = thumbnails[url]
        if (existing != null) return existing

        val builder = ImageRequestBuilder(application)
        builder.data = url
        // Asks for a 128 by 128 bitmap, with hardware bitmaps and the memory cache turned off for
        // this request.
        builder.size(128, 128)
        builder.allowHardware = false
        builder.memoryCachePolicy = CachePolicyMode.DISABLED

        val request = builder.build()
        val loader = ImageLoaders.forContext(application)

        // A load that is not a success returns null without caching, so the next call for this URL
        // loads again.
        val result = loader.execute(request) as? SuccessfulImageResult ?: return null

        val color = CoroutineBuilders.withContext(
            DispatcherProvider.background,
            PaletteTask(7, null, result)
        ) as ColorValue?

        val value = color?.value ?: ColorValue.fallbackValue

        // Store in cache
        thumbnails[url] = ColorValue(value)

        // Persisting runs in its own job on scope, so the caller gets the colour without waiting
        // for the write.
        CoroutineBuilders.launch(scope, null, null, StoreColorJob(this, url, value, null), 3)

        return ColorValue(value)
    }

    suspend fun updateStore(transform: (Map<String, Any?>) -> Unit) {
        try {
            converter.store.edit(transform)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Failures while writing are ignored
        }
    }

    suspend fun waitUntilReady() {
        loadJob.join()
    }
}
