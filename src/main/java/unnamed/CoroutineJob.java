/*
 * Contract for a cancellable unit of work. It can be started, cancelled with a cause, queried for
 * its active, completed and cancelled states, awaited, and given completion handlers or child
 * registrations.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public interface CoroutineJob extends CoroutineContextElement {
    boolean isCompleted();

    HandlerRegistration attachHandler(UnaryCallback handler);

    Object awaitResult(ResumeHandle continuation);

    boolean isActive();

    void cancelWith(CancellationException cancellationException);

    ChildRegistration registerChild(CancellableTask cancellableTask);

    boolean isCancelled();

    CancellationException getCancellationException();

    HandlerRegistration invokeHandler(boolean useFastPath, boolean allowCoalesce, CompletionCallback handler);

    boolean start();
}
