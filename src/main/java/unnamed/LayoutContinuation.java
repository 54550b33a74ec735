/*
 * Continuation for LayoutSolver.measure: on resume it stores the result, sets the sign bit of
 * label to mark a resumption, and calls measure again with nulls for the first two arguments and
 * this object.
 */
package unnamed;

public final class LayoutContinuation extends ContinuationBase {
    public Object result;
    public SolverState solverState;
    public SolverTask tempFlow;
    public int label;
    public final LayoutSolver owner;

    public LayoutContinuation(LayoutSolver owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.measure(null, null, this);
    }
}
