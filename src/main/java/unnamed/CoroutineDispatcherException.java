/*
 * Exception raised when a coroutine dispatcher throws; the message names the dispatcher and
 * context, and getCause returns the stored original throwable.
 */
package unnamed;

public final class CoroutineDispatcherException extends Exception {
    public final Throwable cause;

    public CoroutineDispatcherException(Throwable cause, kotlinx.coroutines.CoroutineDispatcher dispatcher, kotlin.coroutines.CoroutineContext coroutineContext) {
        super("Coroutine dispatcher " + dispatcher + " threw an exception, context = " + coroutineContext, cause);
        this.cause = cause;
    }

    @Override // java.lang.Throwable
    public final Throwable getCause() {
        return this.cause;
    }
}
