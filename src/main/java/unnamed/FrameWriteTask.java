/*
 * Deferred call that sends value for streamId through connection.I.k. If that write throws
 * IOException, it reports PROTOCOL_ERROR to the connection instead of propagating the exception.
 */
package unnamed;

import java.io.IOException;

public final class FrameWriteTask implements BackCallback {
    public final Http2Connection connection;
    public final int streamId;
    public final int value;

    public FrameWriteTask(Http2Connection connection, int streamId, int value) {
        this.connection = connection;
        this.streamId = streamId;
        this.value = value;
    }

    @Override
    public final Object a() {
        try {
            connection.I.k(streamId, value, true);
        } catch (IOException e) {
            d02 errorCode = d02.PROTOCOL_ERROR;
            connection.b(errorCode, errorCode, e);
        }
        // Unit.a is returned on both the success and the error path.
        return Unit.a;
    }
}
