/*
 * Holds a volatile closed flag, a lock object and two insertion-ordered collections, one keyed and
 * one not, beside a static helper that closes a single object.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class CloseableRegistry {

	// Closes the given object, rethrowing any failure as a RuntimeException
	static public void closeQuietly(AutoCloseable closeable) {
		try {
			// A null argument is skipped, so the call does nothing for it.
			if (closeable != null) {
				HashCombiner.close(closeable);
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public volatile boolean isClosed;
	public final LockObject lock = new LockObject((byte)20);
	public final LinkedHashMap closeablesByKey = new LinkedHashMap<>();
	public final LinkedHashSet closeables = new LinkedHashSet<>();
}
