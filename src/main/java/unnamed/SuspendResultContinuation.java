/*
 * Resume point for SuspendingSource.load: it keeps the resume value, sets the sign bit of label
 * while leaving its low bits, and re-enters load with itself as the continuation.
 */
package unnamed;

public final class SuspendResultContinuation extends ContinuationBase
{
    public final SuspendingSource owner;
    public Object spilled;
    public Object result;
    public int label;

    public SuspendResultContinuation(SuspendingSource source, ContinuationBase completion)
    {
        super(completion);
        owner = source;
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        this.result = obj;
        label |= Integer.MIN_VALUE;
        return owner.load(this);
    }
}
