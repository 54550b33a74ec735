/*
 * Initializes a MediaCache on a named background thread while holding the cache's monitor.
 */
package unnamed;

import android.os.ConditionVariable;

public final class CacheInitThread extends Thread {

    public final MediaCache cache;
    public final ConditionVariable initialized;

    public CacheInitThread(
            final MediaCache cache, final ConditionVariable initialized) {
        super("ExoPlayer:SimpleCacheInit");
        this.cache = cache;
        this.initialized = initialized;
    }

    @Override
    public final void run() {
        synchronized (cache) {
            // The condition opens before initialize runs, so code that synchronizes on the cache
            // still blocks until initialization ends.
            initialized.open();
            cache.initialize();
            // Throws if backingStore is null after initialize.
            cache.backingStore.getClass();
        }
    }
}
