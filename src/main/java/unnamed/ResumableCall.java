/*
 * Continuation frame for cv.b: q stores the resumed result, sets labelState's sign bit and calls b
 * again, passing this frame as its continuation.
 */
package unnamed;

import java.io.Serializable;

public final class ResumableCall extends l51 {
    public Object value;
    public int labelState;
    public i92 frame;
    public Serializable tag;
    public final cv owner;

    public ResumableCall(cv deferredCall, k51 continuation) {
        super(continuation);
        this.owner = deferredCall;
    }

    @Override
    public final Object q(Object result) {
        this.value = result;
        this.labelState |= Integer.MIN_VALUE;
        return this.owner.b(null, this);
    }
}
