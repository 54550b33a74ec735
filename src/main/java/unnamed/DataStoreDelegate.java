/*
 * Lazily builds one PreferenceStore per delegate and returns that same instance on every later
 * getValue call. The first call runs migrationsProvider on the application context, passes the
 * resulting list, the stored scope and a FileProducer to DataStores.create, and caches the store
 * under a lock.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public final class DataStoreDelegate {
  public final CoroutineScope2 scope;
  public final SuspendFunction1 migrationsProvider;
  public final Object lock;
  /**
   * volatile so that a store published inside the lock is seen fully by threads that read it
   * without locking.
   */
  public volatile PreferenceStore cached;
  public final String fileName;

  public DataStoreDelegate(String fileName, SuspendFunction1 migrationsProvider, CoroutineScope2 scope) {
    this.fileName = fileName;
    this.migrationsProvider = migrationsProvider;
    this.scope = scope;
    lock = new Object();
  }

  public final PreferenceStore getValue(Object thisRef, PropertyRef property) {
    // thisRef must be a Context; a null one throws before the cache is checked.
    Context thisRefp = (Context) thisRef;
    thisRefp.getClass();
    PreferenceStore preference = cached;
    if (preference == null) {
      synchronized (lock) {
        // Second check inside the lock, so only the first of several racing callers builds the
        // store.
        if (cached == null) {
          Context applicationContext = thisRefp.getApplicationContext();
          SuspendFunction1 migrations = migrationsProvider;
          applicationContext.getClass();
          List migrationsList = (List) migrations.invoke(applicationContext);
          PreferenceStore computedPreference = DataStores.create(migrationsList, scope, new FileProducer(applicationContext, this, (byte) 25));
          cached = computedPreference;
        }
        PreferenceStore cache = cached;
        cache.getClass();
        return cache;
      }
    } else {
      return preference;
    }
  }
}
