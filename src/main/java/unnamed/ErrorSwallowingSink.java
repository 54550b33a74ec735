/*
 * Wraps a kf2 sink so that an IOException from writing, flushing or closing goes to
 * errorHandler.report instead of reaching the caller. The first such failure sets hasFailed, which
 * all three methods share.
 */
package unnamed;

import java.io.IOException;

public final class ErrorSwallowingSink extends kf2 {

    public final ErrorHandler errorHandler;
    public boolean hasFailed;

    public ErrorSwallowingSink(xv5 delegate, ErrorHandler errorHandler) {
        super(delegate);
        this.errorHandler = errorHandler;
    }

    @Override
    public final void G(rj0 source, long byteCount) {
        // After any failure, including one from flush or close, writes no longer reach m and the
        // byte count is handed to source.L instead.
        if (hasFailed) {
            source.L(byteCount);
            return;
        }
        try {
            // The delegate declares no checked exceptions; this keeps the IOException catch legal.
            if (false) {
                throw (IOException) null;
            }
            m.G(source, byteCount);
        } catch (IOException e) {
            hasFailed = true;
            errorHandler.report(e);
        }
    }

    @Override
    public final void close() {
        // Close and flush still call through when hasFailed is already set; only G checks the
        // flag.
        try {
            if (false) {
                throw (IOException) null;
            }
            super.close();
        } catch (IOException e) {
            hasFailed = true;
            errorHandler.report(e);
        }
    }

    @Override
    public final void flush() {
        try {
            if (false) {
                throw (IOException) null;
            }
            super.flush();
        } catch (IOException e) {
            hasFailed = true;
            errorHandler.report(e);
        }
    }
}
