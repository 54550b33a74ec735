/*
 * Exposes a u46 source as an InputStream, opening it with dataSpec on the first read and closing
 * it at most once. All three read methods go through read(byte[], int, int).
 */
package unnamed;

import java.io.InputStream;

public final class WrappedInputStream extends InputStream {
    public boolean opened = false;
    public boolean closed = false;
    public final u46 source;
    public final wb1 dataSpec;
    public final byte[] singleByte;

    public WrappedInputStream(u46 source, wb1 dataSpec) {
        this.source = source;
        this.dataSpec = dataSpec;
        this.singleByte = new byte[1];
    }

    @Override
    public final void close() {
        if (!this.closed) {
            this.source.close();
            this.closed = true;
        }
    }

    @Override
    public final int read(byte[] bArr, int i, int i2) {
        // Reads after close are rejected by this z32.N check.
        z32.N(!this.closed);
        if (!this.opened) {
            this.source.b(this.dataSpec);
            this.opened = true;
        }
        int read = this.source.read(bArr, i, i2);
        if (read == -1) {
            return -1;
        }
        return read;
    }

    @Override
    public final int read(byte[] bArr) {
        return read(bArr, 0, bArr.length);
    }

    @Override
    public final int read() {
        byte[] singleByte = this.singleByte;
        if (read(singleByte, 0, singleByte.length) == -1) {
            return -1;
        }
        // Masking maps the signed byte to 0–255, so -1 becomes 255 and cannot be confused with end
        // of stream.
        return singleByte[0] & 255;
    }
}
