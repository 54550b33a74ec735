/*
 * Resume state for the suspending DeviceContext.process: invokeSuspend stores the result, sets the
 * sign bit of label and calls process again with this continuation.
 */
package unnamed;

public final class FlowContinuation extends ContinuationBase
{
    public int label;
    public Object result;
    public final DeviceContext owner;
    
    public FlowContinuation(final DeviceContext owner, final ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = owner;
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.process(null, this);
    }
}
