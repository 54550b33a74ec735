/*
 * A Timeout that hands every overridden call to a replaceable delegate, so the effective deadline
 * and timeout live in the delegate rather than in this object.
 */
package unnamed;

import java.io.InterruptedIOException;

public final class ForwardingTimeout extends Timeout {
    /**
     * Public and non-final, so callers can swap the target, and later calls then go to the new
     * delegate.
     */
    public Timeout delegate;

    public ForwardingTimeout(Timeout timeout) {
        super();
        this.delegate = timeout;
    }

    @Override
    public final Timeout clearTimeout() {
        // Returns the delegate's result rather than this wrapper, so chained calls continue on the
        // delegate.
        return this.delegate.clearTimeout();
    }

    @Override
    public final Timeout clearDeadline() {
        return this.delegate.clearDeadline();
    }

    @Override
    public final long deadlineNanoTime() {
        return this.delegate.deadlineNanoTime();
    }

    @Override
    public final Timeout deadlineNanoTime(long j) {
        return this.delegate.deadlineNanoTime(j);
    }

    @Override
    public final boolean hasDeadline() {
        return this.delegate.hasDeadline();
    }

    @Override
    public final void throwIfReached() throws InterruptedIOException {
        this.delegate.throwIfReached();
    }

    @Override
    public final Timeout timeout(long j) {
        return this.delegate.timeout(j);
    }
}
