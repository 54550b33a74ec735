/*
 * Holds an animated value in a MutableValueState, together with a velocity kept in vector form,
 * frame times and a running flag. The TypeConverter links the two forms. toVector builds the
 * velocity vector from the initial value when none is given, and fromVector turns the vector back
 * into a value on every getVelocity call.
 */
package unnamed;

public final class AnimationState implements FractionState {
    public final TypeConverter typeConverter;
    public final MutableValueState valueState;
    public AnimVector velocityVector;
    public long lastFrameTimeNanos;
    public long finishedTimeNanos;
    public boolean isRunning;

    public AnimationState(TypeConverter typeConverter, Object initialValue, AnimVector initialVelocity, long lastFrameTimeNanos, long finishedTimeNanos, boolean isRunning) {
        this.typeConverter = typeConverter;
        this.valueState = DispatchHelper.createState(initialValue);
        AnimVector vector;
        // A supplied velocity goes through WidgetSupport.copyVector. Otherwise toVector turns the
        // initial value into a vector, which is reset before it serves as the velocity.
        if (initialVelocity != null) {
            vector = WidgetSupport.copyVector(initialVelocity);
        } else {
            vector = (AnimVector) typeConverter.toVector.invoke(initialValue);
            vector.reset();
        }
        this.velocityVector = vector;
        this.lastFrameTimeNanos = lastFrameTimeNanos;
        this.finishedTimeNanos = finishedTimeNanos;
        this.isRunning = isRunning;
    }

    public final Object getVelocity() {
        return this.typeConverter.fromVector.invoke(this.velocityVector);
    }

    @Override
    public final Object getValue() {
        return this.valueState.getValue();
    }

    @Override
    public final String toString() {
        Object value = this.valueState.getValue();
        Object velocity = getVelocity();
        boolean running = this.isRunning;
        long lastFrame = this.lastFrameTimeNanos;
        long finished = this.finishedTimeNanos;
        StringBuilder sb = new StringBuilder("AnimationState(value=");
        sb.append(value);
        sb.append(", velocity=");
        sb.append(velocity);
        sb.append(", isRunning=");
        sb.append(running);
        sb.append(", lastFrameTimeNanos=");
        sb.append(lastFrame);
        sb.append(", finishedTimeNanos=");
        sb.append(finished);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Bit 4 of mask discards the given velocity, so the velocity is derived from the value
     * instead. Both times start at Long.MIN_VALUE and the state is not running. For example, mask
     * 4 ignores initialVelocity, while mask 0 keeps it.
     */
    public AnimationState(TypeConverter typeConverter, Object initialValue, AnimVector initialVelocity, int mask) {
        this(typeConverter, initialValue, (mask & 4) != 0 ? null : initialVelocity, Long.MIN_VALUE, Long.MIN_VALUE, false);
    }
}
