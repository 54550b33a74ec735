/*
 * Exposes the stream's internal byte array itself, without copying; only the first size() bytes
 * hold written data.
 */
package unnamed;

import java.io.ByteArrayOutputStream;

public final class ByteArrayOutputBuffer extends ByteArrayOutputStream {
   public final byte[] getBuffer() {
      byte[] buf = this.buf;
      buf.getClass();
      return buf;
   }

   public ByteArrayOutputBuffer(int size) {
      super(size);
   }
}
