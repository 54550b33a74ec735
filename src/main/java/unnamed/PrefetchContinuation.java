/*
 * Resumes its owner JobLambda: it stores the result, sets the sign bit of label, and calls
 * owner.run with null and itself.
 */
package unnamed;

public final class PrefetchContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final JobLambda owner;

    public PrefetchContinuation(JobLambda prefetcher, Continuation continuation) {
        super(continuation);
        this.owner = prefetcher;
    }

    @Override // unnamed.ContinuationBase
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.run(null, this);
    }
}
