package unnamed;

import java.nio.ByteBuffer;

/**
 * A source that exposes the content length of a resource.
 */
public interface ContentLengthSource {

  /**
   * Returns the length stored under "exo_len", or -1 if none is stored.
   */
  static long getContentLength(ContentLengthSource source) {
    // The source must also be a MetadataHolder. The bytes are read as one big-endian long, and
    // fewer than eight bytes throws BufferUnderflowException.
    byte[] buffer = (byte[]) ((MetadataHolder) source).metadata.get("exo_len");
    return buffer != null ? ByteBuffer.wrap(buffer).getLong() : -1L;
  }
}
