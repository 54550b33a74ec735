/*
 * Turns a prefetch call for an item index into a PrefetchRequest handed to the current state's
 * executor. The returned handle is that request, or an empty handle when no state is set.
 */
package unnamed;

public final class PrefetchScheduler {
    public final SuspendFunction1 callback;
    public PrefetchState state;
    public int counter;
    /**
     * One metrics object is shared by every request this scheduler creates.
     */
    public final PrefetchMetrics metrics = new PrefetchMetrics((byte) 12);
    public int firstIndex = -1;
    public int lastIndex = -1;

    public PrefetchScheduler(SuspendFunction1 callback) {
        this.callback = callback;
    }

    /**
     * constraints is a packed long wrapped in Constraints. urgent matters only for a
     * HandlerPrefetchExecutor, where the request is queued with 1 instead of 0 as the first
     * QueuedRequest value.
     */
    public final PrefetchHandle schedulePrefetch(int index, long constraints, boolean urgent, SuspendFunction1 onComplete) {
        PrefetchState prefetchState = this.state;
        if (prefetchState == null) {
            return EmptyPrefetchHandle.INSTANCE;
        }
        PrefetchExecutor executor = (PrefetchExecutor) prefetchState.executor;
        PrefetchRequest request = new PrefetchRequest(prefetchState, index, this.metrics, onComplete);
        request.constraints = new Constraints(constraints);
        if (!(executor instanceof HandlerPrefetchExecutor)) {
            executor.schedule(request);
        } else if (urgent) {
            final HandlerPrefetchExecutor handlerExecutor = (HandlerPrefetchExecutor) executor;
            handlerExecutor.queue.add(new QueuedRequest(1, request));
            // The executor is posted to its view only while its scheduled flag is clear, so calls
            // made while the flag is set only add to the queue.
            if (!handlerExecutor.scheduled) {
                handlerExecutor.scheduled = true;
                handlerExecutor.view.post(handlerExecutor);
            }
        } else {
            final HandlerPrefetchExecutor handlerExecutor2 = (HandlerPrefetchExecutor) executor;
            handlerExecutor2.queue.add(new QueuedRequest(0, request));
            if (!handlerExecutor2.scheduled) {
                handlerExecutor2.scheduled = true;
                handlerExecutor2.view.post(handlerExecutor2);
            }
        }
        Tracing.counter(index, "compose:lazy:schedule_prefetch:index");
        return request;
    }
}
