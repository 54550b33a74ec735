/*
 * Wraps a FileOutputStream so that writes and flushes pass straight through while close leaves the
 * file stream open.
 */
package unnamed;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class SafeFileOutput extends OutputStream {
  public final FileOutputStream fileStream;

  public SafeFileOutput(FileOutputStream fileStream) {
    this.fileStream = fileStream;
  }

  @Override
  public final void write(int b) throws IOException {
    fileStream.write(b);
  }

  @Override
  public final void write(byte[] b) throws IOException {
    // getClass throws on a null array before anything is written.
    b.getClass();

    fileStream.write(b);
  }

  @Override
  public final void write(byte[] b, int off, int len) throws IOException {
    b.getClass();

    fileStream.write(b, off, len);
  }

  @Override
  public final void flush() throws IOException {
    fileStream.flush();
  }

  /**
   * Closing this wrapper, for example in try-with-resources, keeps fileStream usable, so whoever
   * holds fileStream has to close it.
   */
  @Override
  public final void close() {
    // Don't close the underlying stream
  }
}
