/*
 * Resume point for TransitionState.animateTo: it keeps the resume value and re-enters animateTo
 * with itself.
 */
package unnamed;

public final class FloatContinuation extends ContinuationBase
{
    public final TransitionState owner;
    public Object result;
    public int label;
    public float savedStart;
    public float savedEnd;

    public FloatContinuation(TransitionState transitionState, ContinuationBase completion)
    {
        super(completion);
        this.owner = transitionState;
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        this.result = obj;
        // Only the sign bit is set; the low bits of label keep their stored value.
        label |= Integer.MIN_VALUE;
        return owner.animateTo(null, this);
    }
}
