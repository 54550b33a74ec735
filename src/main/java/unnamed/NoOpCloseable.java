/*
 * Shared AutoCloseable whose close does nothing, for use when nothing needs releasing.
 */
package unnamed;

public final class NoOpCloseable implements AutoCloseable {
    public static final NoOpCloseable INSTANCE = new NoOpCloseable();

    @Override
    public final void close() {
    }
}
