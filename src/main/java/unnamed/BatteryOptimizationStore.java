/*
 * Keeps an integer count in a Connector created with IntCodec, a starting value of 0 and the key
 * "amountOfBatteryOptimizationsRequestedStore". Reads expose the connector's data flow, and writes
 * go through its updateData.
 */
package unnamed;

public final class BatteryOptimizationStore implements SuspendableProducer {
    public final Connector store;

    public BatteryOptimizationStore(CodecWrapper codecWrapper) {
        this.store = codecWrapper.createDeferredTask(IntCodec.INSTANCE, 0, "amountOfBatteryOptimizationsRequestedStore", EmptyList.INSTANCE);
    }

    @Override // unnamed.SuspendableProducer
    public final SuspendFlow getResult() {
        return this.store.data;
    }

    @Override // unnamed.SuspendableProducer
    public final Object produce(SuspendFunction2 suspendFunction2, Continuation continuation) {
        return this.store.updateData(suspendFunction2, continuation);
    }
}
