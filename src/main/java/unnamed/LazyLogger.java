/*
 * Builds a java.util.logging Logger named after the given class on the first get() and keeps it.
 * Double-checked locking on lock and the volatile field makes every caller see the single stored
 * instance.
 */
package unnamed;

import java.util.logging.Logger;

public final class LazyLogger {
    public final Object lock = new Object();
    public volatile Logger logger;
    public final String loggerName;

    public LazyLogger(Class cls) {
        this.loggerName = cls.getName();
    }

    public final Logger get() {
        Logger existing = logger;
        if (existing != null) return existing;

        synchronized (lock) {
            Logger current = logger;
            if (current != null) return current;

            String name = loggerName;
            Logger newLogger = Logger.getLogger(name);
            logger = newLogger;
            return newLogger;
        }
    }
}
