/*
 * Resume point for ActionTarget.perform: it stores the resume value, sets the sign bit of
 * resultState while keeping its low bits, and calls perform(false, this) with itself.
 */
package unnamed;

public final class ResultContinuation2 extends ContinuationBase
{
    public final ActionTarget owner;
    public Object result;
    public int resultState;
    public boolean flag;

    public ResultContinuation2(ActionTarget actionTarget, ContinuationBase completion)
    {
        super(completion);
        owner = actionTarget;
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        this.result = obj;
        resultState |= Integer.MIN_VALUE;
        return owner.perform(false, this);
    }
}
