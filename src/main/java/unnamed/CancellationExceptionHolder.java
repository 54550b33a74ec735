/*
 * Carries one CancellationException in a final field so it can be passed around as a single value.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class CancellationExceptionHolder {
    public final CancellationException cancellationException;

    public CancellationExceptionHolder(CancellationException cancellationException) {
        this.cancellationException = cancellationException;
    }
}
