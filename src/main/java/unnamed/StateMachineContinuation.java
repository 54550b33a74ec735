/*
 * Continuation for RemoteFetcher.fetch: on resume it stores the result, sets the sign bit of label
 * to mark a resumption, and calls fetch again with this object.
 */
package unnamed;

public final class StateMachineContinuation extends ContinuationBase {
    public Object result;
    public final RemoteFetcher owner;
    public FetchLock tempState;
    public int label;

    public StateMachineContinuation(RemoteFetcher owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetch(this);
    }
}
