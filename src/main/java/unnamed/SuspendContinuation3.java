/*
 * resume saves the resumed value in result, sets the sign bit of label, and calls a62.F with null
 * and this object.
 */
package unnamed;

public final class SuspendContinuation3 extends ContinuationBase {
    public p65 mutex;
    public ActionLambda holder;
    public Object result;
    public int label;

    public SuspendContinuation3(k51 continuation) {
        super(continuation);
    }

    @Override
    public final Object resume(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return a62.F(null, this);
    }
}
