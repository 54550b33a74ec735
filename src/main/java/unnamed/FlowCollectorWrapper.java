/*
 * Wraps an upstream flow and keeps a transformer and a collector function alongside it.
 */
package unnamed;

public final class FlowCollectorWrapper implements SuspendFlow {
    public final SuspendFlow upstream;
    public final UnaryFunction transformer;
    public final BinaryFunction collector;

    public FlowCollectorWrapper(SuspendFlow suspendFlow, UnaryFunction unaryFunction, BinaryFunction function) {
        this.upstream = suspendFlow;
        this.transformer = unaryFunction;
        this.collector = function;
    }

    @Override
    public final Object collect(ValueCollector flowCollector, CoroutineContinuation continuation) {
        // The holder starts at the Uninitialized sentinel before the upstream emits anything.
        Object uninitialized = Uninitialized.VALUE;
        final ValueHolder valueHolder = new ValueHolder();
        valueHolder.value = uninitialized;
        // The lambda gets this wrapper, the shared holder and the downstream collector.
        final CollectorLambda collectorLambda = new CollectorLambda(this, valueHolder, flowCollector);
        final Object result = this.upstream.collect(collectorLambda, continuation);
        // Passes the suspension marker back so the caller suspends; otherwise collection ended and
        // Unit is returned.
        if (result == CoroutineMarker.COROUTINE_SUSPENDED) {
            return result;
        }
        return UnitValue.INSTANCE;
    }
}
