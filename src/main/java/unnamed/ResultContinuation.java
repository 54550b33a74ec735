/*
 * Resume state for the suspending TaskCallbackPoster.dispatch: invokeSuspend stores the result,
 * sets the sign bit of label and calls dispatch again with this continuation and two null
 * arguments.
 */
package unnamed;

public final class ResultContinuation extends ContinuationBase
{
    public int label;
    public Object result;
    public final TaskCallbackPoster owner;
    
    public ResultContinuation(final TaskCallbackPoster owner, final ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = owner;
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.dispatch(null, null, this);
    }
}
