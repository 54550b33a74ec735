package unnamed;

import java.util.logging.Logger;

/**
 * Creates its Logger lazily, on first call, using double-checked locking.
 */
public final class oc3 {
    public final Object a = new Object();
    /**
     * volatile lets the unlocked read see a fully published Logger.
     */
    public volatile Logger c;
    public final String b;

    public oc3(Class cls) {
        this.b = cls.getName();
    }

    public final Logger a() {
        Logger existing = c;
        if (existing != null) return existing;

        synchronized (a) {
            Logger current = c;
            // Checks again under the lock, so only one Logger is assigned.
            if (current != null) return current;

            String name = b;
            Logger newLogger = Logger.getLogger(name);
            c = newLogger;
            return newLogger;
        }
    }
}
