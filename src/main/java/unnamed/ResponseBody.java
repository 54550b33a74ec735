/*
 * Base for an HTTP response body: subclasses supply length, content type and source, and string
 * reads the whole source as text and then closes it. Companion is a ready body over an empty
 * buffer with no content type.
 */
package unnamed;

import java.io.Closeable;
import java.nio.charset.Charset;

public abstract class ResponseBody implements Closeable {
    public static final BufferResponseBody Companion;

    static {
        ByteString empty = ByteString.EMPTY;
        empty.getClass();
        Buffer buffer = new Buffer();
        buffer.write(empty);
        long length = empty.data.length;
        Companion = new BufferResponseBody(null, length, buffer);
    }

    public abstract long contentLength();

    public abstract MediaType contentType();

    public BufferedSource source() {
        // Subclasses that carry raw data must override this method.
        throw new IllegalStateException("Cannot read raw response body of a converted body.");
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public void close() {
        IoUtils.closeQuietly(source());
    }

    /**
     * The charset comes from the content type and falls back to UTF-8 when there is no type or it
     * names none; that charset is passed to readBomAsCharset, whose result decodes the text. The
     * source is closed on both paths. If reading fails, a close error is attached as suppressed
     * and the read error is rethrown.
     */
    public final String string() {
        BufferedSource source = source();
        String result;
        try {
            MediaType contentType = contentType();
            Charset charset = TextCharsets.UTF_8;
            if (contentType != null) {
                charset = MediaType.charset(contentType);
                if (charset == null) {
                    charset = TextCharsets.UTF_8;
                }
            }
            result = source.readString(BomUtils.readBomAsCharset(source, charset));
        } catch (Throwable e) {
            if (source != null) {
                try {
                    source.close();
                } catch (Throwable closeError) {
                    ExceptionUtils.addSuppressed(e, closeError);
                }
            }
            throw sneakyThrow(e);
        }
        try {
            source.close();
        } catch (Throwable closeError) {
            throw sneakyThrow(closeError);
        }
        return result;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
