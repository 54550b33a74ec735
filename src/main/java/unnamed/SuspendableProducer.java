/*
 * Contract for a producer that runs a suspending action and exposes the flow it yields.
 */
package unnamed;

public interface SuspendableProducer {
    Object produce(final SuspendFunction2 action, final Continuation continuation);

    SuspendFlow getResult();
}
