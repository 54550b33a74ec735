/*
 * Caches page entries by key in a synchronized map, filling misses from the data source.
 * getCachedPages bulk-loads absent keys via prefetchPages before reading the map; fetchPage loads
 * one key, and storePage writes to the database before updating the map.
 */
package unnamed

import java.io.Serializable
import java.util.Collections

class PageCache(val source: DataSource2) {
    val pageMap: MutableMap<EntryKey, EntryTemplate?> = Collections.synchronizedMap(mutableMapOf<EntryKey, EntryTemplate?>())
    suspend fun getCachedPages(p: List<EntryKey>): Serializable {
        this.prefetchPages(p)
        val pages = ArrayList<EntryTemplate>()
        p.forEach { key ->
            val cached = pageMap[key]
            if (cached != null) {
                pages.add(cached)
            }
        }
        return pages
    }
    
    suspend fun fetchPage(p: EntryKey): EntryTemplate? {
        if (!pageMap.containsKey(p)) {
            val s = ErrorReporter.runInDatabase(source.database, true, false, DispatchingLambda(source, p, 20))
            // A null result is stored as well, so later calls skip the database for this key.
            pageMap.putIfAbsent(p, s)
        }
        return pageMap[p]
    }
    
    suspend fun storePage(p: EntryTemplate) {
        ErrorReporter.runInDatabase(source.database, false, true, DispatchingLambda(source, p, 21))
        pageMap[p.key] = p
    }
    
    suspend fun prefetchPages(list: List<EntryKey>) {
        val uncached = list.filter { key -> !pageMap.containsKey(key) }
        if (uncached.isEmpty()) return
        if (uncached.size <= 990) {
            this.source.loadEntries(uncached).forEach { entry -> pageMap.putIfAbsent(entry.key, entry) }
            return
        }
        // Larger requests are loaded in batches of 990 keys and cached only once all batches are loaded
        val loaded = ArrayList<EntryTemplate>()
        // For example, 2,000 uncached keys load as chunks of 990, 990 and 20.
        uncached.chunked(990).forEach { chunk -> loaded.addAll(this.source.loadEntries(chunk)) }
        loaded.forEach { entry -> pageMap.putIfAbsent(entry.key, entry) }
    }
}
