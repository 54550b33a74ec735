/*
 * Holds the saved state of a BlobSpecs.animatePulse call: the saved value, the animatable, the
 * label and the result. On resume it stores the result, sets the label's high bit and calls
 * animatePulse again with itself.
 */
package unnamed;

public final class PulseContinuation extends ContinuationBase {
    public float savedValue;
    public Animatable animatable;
    public int label;
    public Object result;

    public PulseContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return BlobSpecs.animatePulse(null, 0.0f, this);
    }
}
