/*
 * A byte sink that takes data from a DataBuffer and has a timeout. Its flush and close declare no
 * checked exceptions.
 */
package unnamed;

import java.io.Closeable;
import java.io.Flushable;

public interface SinkStream extends Closeable, Flushable {

    void writeBuffer(DataBuffer source, long byteCount);

    @Override
    void flush();

    StreamTimeout timeout();

    @Override
    void close();
}
