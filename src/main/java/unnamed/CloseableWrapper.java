/*
 * Adapts one of two resource types to Closeable, and chooses how to close it from the kind byte
 * given at construction.
 */
package unnamed;

import android.database.Cursor;

import java.io.Closeable;

public final class CloseableWrapper implements Closeable {
    public final byte kind;
    public final Closeable closeable;

    public CloseableWrapper(Closeable closeable, byte b) {
        this.kind = b;
        this.closeable = closeable;
    }

    @Override
    public final void close() {
        byte b = this.kind;
        Closeable closeable = this.closeable;
        // Kind 0 closes the resource as a Cursor and every other kind closes it as a StreamHolder,
        // so a kind that does not match the wrapped object throws ClassCastException.
        switch (b) {
            case 0:
                ((Cursor) closeable).close();
                return;
            default:
                ((StreamHolder) closeable).close();
                return;
        }
    }
}
